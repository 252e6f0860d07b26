package hk.com.solderia.backend.authentication.services;

import com.google.gson.reflect.TypeToken;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;

import io.reactivex.Completable;

import java.util.List;
import java.util.Map;

/**
 * Loads the account's data from the server into the center, student and language services.
 */
public class AccountService<C extends AbstractCenterRecord, S extends ParentStudentRecord> {

    private static class Account<C, S> {
        List<C> centers;
        List<S> students;
        Map<String, Map<String, String>> titles;
    }

    private final BackendServerHttpCommunicationService communicationService;

    private final CenterService<C> centerService;

    private final StudentService<S, C> studentService;

    private final LanguageService languageService;

    private final TypeToken<?> accountType;

    public AccountService(BackendServerHttpCommunicationService communicationService, CenterService<C> centerService,
                          StudentService<S, C> studentService, LanguageService languageService,
                          Class<C> centerClass, Class<S> studentClass) {
        this.communicationService = communicationService;
        this.centerService = centerService;
        this.studentService = studentService;
        this.languageService = languageService;
        this.accountType = TypeToken.getParameterized(Account.class, centerClass, studentClass);
    }

    public Completable load() {
        return communicationService.<Account<C, S>>post("account", new Object(), accountType.getType())
                .doOnSuccess(account -> {
                    centerService.setCenters(account.centers);
                    studentService.setStudents(account.students);
                    languageService.setTitles(account.titles);
                })
                .ignoreElement();
    }
}
