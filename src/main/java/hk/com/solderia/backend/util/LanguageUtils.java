/*
 * Formats a student's display name as first name, a space, then last name.
 */
package hk.com.solderia.backend.util;

import hk.com.solderia.backend.data.ParentStudentRecord;

public final class LanguageUtils {

    private LanguageUtils() {
    }

    public static String getStudentName(ParentStudentRecord student) {
        return student.getFirstname() + " " + student.getLastname();
    }
}
