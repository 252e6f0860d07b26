package hk.com.solderia.backend.system.services;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's students, in the account's order.
 */
public class StudentService<S extends ParentStudentRecord, C extends AbstractCenterRecord> {

    private List<S> students = new ArrayList<>();

    public void setStudents(List<S> students) {
        this.students = students;
    }

    public List<S> getStudents() {
        return students;
    }

    public boolean isSingle() {
        return students.size() == 1;
    }

    public Optional<S> getStudent(String studentKey) {
        return Stream.of(students).filter(student -> student.getStudentkey().equals(studentKey)).findFirst();
    }

    public int getIndexOfStudent(S student) {
        return students.indexOf(student);
    }
}
