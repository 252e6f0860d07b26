package hk.com.solderia.backend;

import android.app.Application;

import androidx.fragment.app.Fragment;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

/**
 * Application of an app built on the backend library. It fills a fragment's injected fields when
 * the fragment attaches.
 */
public abstract class CustomBackendApplication<C extends AbstractCenterRecord, S extends ParentStudentRecord> extends Application {

    public abstract void inject(Fragment fragment);

}
