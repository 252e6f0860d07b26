/*
 * Checks the filterable list fragment built from a list of values. It covers the item count,
 * dividers, search filtering with a localized hint, and a single selection handed to a listener
 * both on tap and on the home button, also after recreation. show places a new fragment in the
 * activity and returns its list. handed records every list the listener receives.
 */
package hk.com.solderia.ischool.widget.recycleview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.OptionalInt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import hk.com.solderia.backend.system.localization.*;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class FilterableRecyclerViewFragmentTest {

    /**
     * Kept so a test can recreate the activity, after which activity is reassigned.
     */
    private final ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();

    private AppCompatActivity activity = controller.get();

    private final List<List<String>> handed = new ArrayList<>();

    private RecyclerView show(List<String> values, boolean listen, OptionalInt selected) {
        // Runs AsyncTask work inline, so results are ready without waiting on background threads.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LanguageService languageService = new LanguageService();
        // Center C1 maps the Search title to Find, and the Localization always names C1, so the
        // search hint reads Find.
        languageService.setTitles(Collections.singletonMap("C1", Collections.singletonMap("Search", "Find")));
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, FilterableRecyclerViewFragment.create(new Localization(languageService, () -> "C1"),
                values, value -> new CheckableImageItem<>(null, value, null, -1, value), CheckableImageItem::getValue, selected, listen ? handed::add : null)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.list);
    }

    @Test
    public void listsTheItemsWithDividersAndNoSelectionWithoutListener() {
        // Null values give an empty list.
        assertEquals(0, show(null, false, OptionalInt.empty()).getAdapter().getItemCount());
        RecyclerView list = show(Arrays.asList("Apple", "Banana", "Cherry"), false, OptionalInt.of(1));
        assertEquals(3, list.getChildCount());
        assertTrue(list.getItemDecorationAt(0) instanceof DividerItemDecoration);
        // Without a listener, neither the preselection of row 1 nor a tap on it activates the row.
        list.getChildAt(1).performClick();
        assertFalse(list.getChildAt(1).isActivated());
    }

    @Test
    public void searchFiltersTheTitlesIgnoringCase() {
        RecyclerView list = show(Arrays.asList("Apple", "Banana", "Cherry"), false, OptionalInt.empty());
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        SearchView search = (SearchView) menu.findItem(R.id.search).getActionView();
        assertEquals("Find", search.getQueryHint());
        // "AN" matches only Banana, ignoring case. kiwi matches nothing, whether or not the query
        // is submitted. Closing the search brings all three back.
        search.setQuery("AN", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("kiwi", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        search.findViewById(R.id.search_close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void tapSelectsOneAloneAndHandsItOnLikeHomeAlsoAfterRotation() {
        show(Arrays.asList("Apple", "Banana", "Cherry"), true, OptionalInt.of(2));
        // Recreation keeps row 2 selected. Tapping row 1 moves the selection, since only one row
        // may be selected.
        activity = controller.recreate().get();
        RecyclerView list = activity.findViewById(R.id.list);
        assertTrue(list.getChildAt(2).isActivated());
        list.getChildAt(1).performClick();
        assertFalse(list.getChildAt(2).isActivated());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        // The tap and the home item each hand over the current selection, so Banana arrives twice.
        assertEquals(Arrays.asList(Collections.singletonList("Banana"), Collections.singletonList("Banana")), handed);
    }
}
