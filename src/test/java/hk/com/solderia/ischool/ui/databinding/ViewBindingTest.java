/*
 * Checks generated view bindings on inflated layouts. Their fields must point at the views with
 * matching ids, and bind must report a missing required view by its full resource name.
 */
package hk.com.solderia.ischool.ui.databinding;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import hk.com.solderia.ischool.ui.R;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void viewerBindsItsPager() {
        ActivityFullScreenImageViewerBinding binding = ActivityFullScreenImageViewerBinding.inflate(activity.getLayoutInflater());
        assertSame(binding.viewPager, binding.getRoot().findViewById(R.id.view_pager));
    }

    @Test
    public void itemBindsItsViewsInTheParentOrNamesTheMissingOne() throws Exception {
        FrameLayout parent = new FrameLayout(activity);
        FullscreenImageItemBinding binding = FullscreenImageItemBinding.inflate(activity.getLayoutInflater(), parent);
        // Inflating into a parent returns the parent itself as root, so the layout's views sit
        // directly inside it.
        assertSame(parent, binding.getRoot());
        // Each of the 13 public fields must be the very view found under the parent by that
        // field's own id.
        assertEquals(13, FullscreenImageItemBinding.class.getFields().length);
        for (Field field : FullscreenImageItemBinding.class.getFields()) {
            assertSame(field.get(binding), parent.findViewById(((View) field.get(binding)).getId()));
        }
        // An empty FrameLayout lacks every view, and the message names btn_cancel, the one bind
        // reports as missing.
        assertEquals("Missing required view with ID: hk.com.solderia.iparent:id/btn_cancel",
                assertThrows(NullPointerException.class, () -> FullscreenImageItemBinding.bind(new FrameLayout(activity))).getMessage());
    }
}
