/*
 * Application for the parent app. It builds every shared service once in onCreate, wiring them by
 * hand so that they share the same center, student and language services. It then hands them to a
 * Dagger component, which injects them into MainActivity and the message detail fragment. Loading
 * the account fills those shared services, and the message services read them afterward. Injection
 * works only after onCreate has built the component.
 */
package hk.com.solderia.iparent;

import androidx.fragment.app.Fragment;

import dagger.*;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.*;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.*;
import hk.com.solderia.backend.system.services.*;
import hk.com.solderia.iparent.messages.*;

import io.reactivex.subjects.PublishSubject;

import okhttp3.OkHttpClient;

public class IParentApplication extends CustomBackendApplication<CenterRecord, ParentStudentRecord> {

    /**
     * Dagger generates DaggerIParentApplication_ServiceComponent from this interface. Every
     * binding is a supplied instance, so injection always hands out the objects built in onCreate.
     */
    @Component
    interface ServiceComponent {

        void inject(MainActivity activity);

        void inject(MessageContactDetailFragment fragment);

        @Component.Factory
        interface Factory {

            /**
             * Each parameter binds its own instance to its exact type, and the injection targets
             * ask for those types.
             */
            ServiceComponent create(@BindsInstance OkHttpClient okHttpClient, @BindsInstance LanguageService languageService,
                    @BindsInstance CenterService<CenterRecord> centerService, @BindsInstance StudentService<ParentStudentRecord, CenterRecord> studentService,
                    @BindsInstance SystemInfoService systemInfoService, @BindsInstance AccountService<CenterRecord, ParentStudentRecord> accountService,
                    @BindsInstance iParentMessageContactService messageContactService, @BindsInstance iParentMessageService messageService);

        }
    }

    /**
     * The component stays null until onCreate runs.
     */
    private ServiceComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpClient okHttpClient = new OkHttpClient();
        BackendServerHttpCommunicationService communicationService = new BackendServerHttpCommunicationService(this, okHttpClient);
        LanguageService languageService = new LanguageService();
        CenterService<CenterRecord> centerService = new CenterService<>();
        StudentService<ParentStudentRecord, CenterRecord> studentService = new StudentService<>();
        // The account service is given these same center and student services, so loading the
        // account fills the instances that everything else reads.
        SystemInfoService<CenterRecord> systemInfoService = new SystemInfoService<>();
        AccountService<CenterRecord, ParentStudentRecord> accountService = new AccountService<>(communicationService, centerService, studentService,
                languageService, CenterRecord.class, ParentStudentRecord.class);
        iParentMessageContactService messageContactService = new iParentMessageContactService(this, centerService, communicationService, accountService,
                new Localization(languageService, centerService::getSelectCenterKey), systemInfoService, new InstructorService<>(), studentService,
                new MessageContactRepository(), new LastUpdateTimeRepository(), PublishSubject.create());
        component = DaggerIParentApplication_ServiceComponent.factory().create(okHttpClient, languageService, centerService, studentService, systemInfoService,
                accountService, messageContactService, new iParentMessageService(communicationService, messageContactService, studentService));
    }

    public void inject(MainActivity activity) {
        component.inject(activity);
    }

    @Override
    public void inject(Fragment fragment) {
        // Only the message detail fragment has an injection method; other fragments are left as
        // they are.
        if (fragment instanceof MessageContactDetailFragment) {
            component.inject((MessageContactDetailFragment) fragment);
        }
    }
}
