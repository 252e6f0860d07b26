package hk.com.solderia.iparent;

import androidx.fragment.app.Fragment;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.MessageContactRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment;
import hk.com.solderia.iparent.messages.iParentMessageContactService;
import hk.com.solderia.iparent.messages.iParentMessageService;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The parent app. Its services are built once, on first use, and injected into its screens.
 */
public class IParentApplication extends CustomBackendApplication<CenterRecord, ParentStudentRecord> {

    @Singleton
    @Component(modules = ServiceModule.class)
    interface ServiceComponent {

        void inject(MainActivity activity);

        void inject(MessageContactDetailFragment fragment);

    }

    @Module
    static class ServiceModule {

        private final IParentApplication application;

        ServiceModule(IParentApplication application) {
            this.application = application;
        }

        @Provides
        @Singleton
        OkHttpClient okHttpClient() {
            return new OkHttpClient();
        }

        @Provides
        @Singleton
        BackendServerHttpCommunicationService communicationService(OkHttpClient client) {
            return new BackendServerHttpCommunicationService(application, client);
        }

        @Provides
        @Singleton
        CenterService<CenterRecord> centerService() {
            return new CenterService<>();
        }

        @Provides
        @Singleton
        StudentService<ParentStudentRecord, CenterRecord> studentService() {
            return new StudentService<>();
        }

        @Provides
        @Singleton
        LanguageService languageService() {
            return new LanguageService();
        }

        @Provides
        @Singleton
        SystemInfoService systemInfoService() {
            return new SystemInfoService<CenterRecord>();
        }

        @Provides
        @Singleton
        AccountService<CenterRecord, ParentStudentRecord> accountService(BackendServerHttpCommunicationService communicationService, CenterService<CenterRecord> centerService,
                                                                         StudentService<ParentStudentRecord, CenterRecord> studentService, LanguageService languageService) {
            return new AccountService<>(communicationService, centerService, studentService, languageService, CenterRecord.class, ParentStudentRecord.class);
        }

        @Provides
        @Singleton
        iParentMessageContactService messageContactService(BackendServerHttpCommunicationService communicationService, CenterService<CenterRecord> centerService,
                                                           StudentService<ParentStudentRecord, CenterRecord> studentService, LanguageService languageService,
                                                           AccountService<CenterRecord, ParentStudentRecord> accountService, SystemInfoService systemInfoService) {
            return new iParentMessageContactService(application, centerService, communicationService, accountService,
                    new Localization(languageService, centerService::getSelectCenterKey), systemInfoService, new InstructorService<>(),
                    studentService, new MessageContactRepository(), new LastUpdateTimeRepository(), PublishSubject.create());
        }

        @Provides
        @Singleton
        iParentMessageService messageService(BackendServerHttpCommunicationService communicationService, iParentMessageContactService messageContactService,
                                             StudentService<ParentStudentRecord, CenterRecord> studentService) {
            return new iParentMessageService(communicationService, messageContactService, studentService);
        }
    }

    private ServiceComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerIParentApplication_ServiceComponent.builder().serviceModule(new ServiceModule(this)).build();
    }

    public void inject(MainActivity activity) {
        component.inject(activity);
    }

    @Override
    public void inject(Fragment fragment) {
        if (fragment instanceof MessageContactDetailFragment) {
            component.inject((MessageContactDetailFragment) fragment);
        }
    }
}
