/*
 * Keeps the account's students, replaced as a whole when the account loads. It answers lookups by
 * key and by position.
 */
package hk.com.solderia.backend.system.services;

import com.annimon.stream.*;

import hk.com.solderia.backend.data.*;

import java.util.ArrayList;
import java.util.List;

import lombok.*;

public class StudentService<S extends ParentStudentRecord, C extends AbstractCenterRecord> {

    @Getter
    @Setter
    private List<S> students = new ArrayList<>();

    public boolean isSingle() {
        // This is true only for exactly one student.
        return students.size() == 1;
    }

    public Optional<S> getStudent(String studentKey) {
        // The Optional is empty when no student has the key.
        return Stream.of(students).filter(student -> student.getStudentkey().equals(studentKey)).findFirst();
    }

    public int getIndexOfStudent(S student) {
        // This gives -1 when the student is not in the list.
        return students.indexOf(student);
    }
}
