/*
 * Base application that fragments ask to inject their dependencies, typed by the center record and
 * student record classes it works with.
 */
package hk.com.solderia.backend;

import android.app.Application;

import androidx.fragment.app.Fragment;

import hk.com.solderia.backend.data.*;

public abstract class CustomBackendApplication<C extends AbstractCenterRecord, S extends ParentStudentRecord> extends Application {

    public abstract void inject(Fragment fragment);

}
