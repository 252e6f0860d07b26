package hk.com.solderia.backend.callback;

/**
 * Implemented by a fragment that handles the back press of the activity showing it.
 */
public interface OnBackCallback {

    void onBackPress();

}
