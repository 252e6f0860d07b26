/*
 * Lets a fragment take over the back button from its activity.
 */
package hk.com.solderia.backend.callback;

public interface OnBackCallback {

    void onBackPress();

}
