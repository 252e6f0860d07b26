/*
 * Message service for the parent app. It adds sender choice: the senders are the students of the
 * selected contact's center. It reads the selected contact from the shared contact service on
 * every call, so a contact must be selected first.
 */
package hk.com.solderia.iparent.messages;

import com.annimon.stream.*;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.data.iparent.iParentMessage;
import hk.com.solderia.backend.message.service.*;
import hk.com.solderia.backend.system.services.StudentService;

import java.util.List;

public class iParentMessageService extends MessageService<CenterRecord, ParentStudentRecord, iParentMessage> {

    private final MessageContactService<CenterRecord, ParentStudentRecord> messageContactService;

    private final StudentService<ParentStudentRecord, CenterRecord> studentService;

    public iParentMessageService(BackendServerHttpCommunicationService communicationService,
            MessageContactService<CenterRecord, ParentStudentRecord> messageContactService,
            StudentService<ParentStudentRecord, CenterRecord> studentService) {
        super(communicationService, iParentMessage.class);
        this.messageContactService = messageContactService;
        this.studentService = studentService;
    }

    public List<ParentStudentRecord> getAvailableSenders() {
        String centerKey = messageContactService.getSelectContact().getCenterKey();
        // The list is empty when no student belongs to that center.
        return Stream.of(studentService.getStudents()).filter(student -> centerKey.equals(student.getCenterKey())).toList();
    }

    public Optional<ParentStudentRecord> getFirstAvailableStudent() {
        // The first sender is returned in the student service's order, or an empty Optional when
        // there is none.
        return Stream.of(getAvailableSenders()).findFirst();
    }

    public Optional<ParentStudentRecord> getAvailableSender(String studentKey) {
        // This gives an empty Optional when the student exists but belongs to another center.
        return Stream.of(getAvailableSenders()).filter(student -> student.getStudentkey().equals(studentKey)).findFirst();
    }
}
