/*
 * Base fragment that gets its dependencies from the application and records its activity as the
 * front one. The host must be an AppCompatActivity, and its application must extend
 * CustomBackendApplication, or the casts fail.
 */
package hk.com.solderia.backend.fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.data.*;
import hk.com.solderia.backend.util.ActivityUtils;

import org.slf4j.*;

public abstract class AbstractBaseFragment<A extends CustomBackendApplication<C, S>, C extends AbstractCenterRecord, S extends ParentStudentRecord> extends Fragment {

    /**
     * The logger is named after the runtime subclass, not this base class.
     */
    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());

    protected AppCompatActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
        ((CustomBackendApplication<?, ?>) activity.getApplication()).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ActivityUtils.hideKeyboard acts on whichever activity was set here last.
        ActivityUtils.setFrontActivity(activity);
    }
}
