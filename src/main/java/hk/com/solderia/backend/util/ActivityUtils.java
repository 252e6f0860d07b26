/*
 * Remembers the current front activity and hides the soft keyboard in it.
 */
package hk.com.solderia.backend.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

public final class ActivityUtils {

    /**
     * A weak reference lets a finished activity be collected even though this static field still
     * points at it.
     */
    private static WeakReference<Activity> front = new WeakReference<>(null);

    private ActivityUtils() {
    }

    public static void setFrontActivity(Activity activity) {
        front = new WeakReference<>(activity);
    }

    public static void hideKeyboard() {
        Activity activity = front.get();
        View focus = activity == null ? null : activity.getCurrentFocus();
        // If there is no live activity or no focused view, nothing happens.
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
