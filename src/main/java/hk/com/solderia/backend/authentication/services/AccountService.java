/*
 * Loads the signed-in account from the server and spreads it over the shared services. One POST to
 * "account" returns the centers, students and titles in a single response. The map step stores
 * them in the center, student and language services before it passes the centers downstream, so
 * any later step in the same chain already sees the filled services. Each subscription sends a new
 * request and replaces what was stored before.
 */
package hk.com.solderia.backend.authentication.services;

import com.google.gson.reflect.TypeToken;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.*;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.*;

import io.reactivex.Single;

import java.util.*;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class AccountService<C extends AbstractCenterRecord, S extends ParentStudentRecord> {

    /**
     * Gson fills these fields from the response JSON by field name.
     */
    private static class Account<C, S> {
        List<C> centers;
        List<S> students;
        Map<String, Map<String, String>> titles;
    }

    private final BackendServerHttpCommunicationService communicationService;

    private final CenterService<C> centerService;

    private final StudentService<S, C> studentService;

    private final LanguageService languageService;

    private final Class<C> centerClass;

    private final Class<S> studentClass;

    /**
     * Loads the account's data into the services and answers its centers.
     */
    public Single<List<C>> load() {
        // Erasure would leave Gson with only raw lists here, so getParameterized rebuilds
        // Account<C, S> from the class objects. That way the lists hold real center and student
        // records.
        return communicationService.<Account<C, S>>post("account", new Object(), TypeToken.getParameterized(Account.class, centerClass, studentClass).getType())
                .map(account -> {
                    centerService.setCenters(account.centers);
                    studentService.setStudents(account.students);
                    languageService.setTitles(account.titles);
                    return account.centers;
                });
    }
}
