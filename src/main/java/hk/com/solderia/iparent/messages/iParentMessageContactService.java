/*
 * Adapts the shared contact service for the parent app. The contact-list request also asks for
 * system messages. Each contact's flag for accepting parent messages is overwritten from its
 * center's setting, both for fetched lists and for newly built contacts. When the account has more
 * than one student, each contact's display content gets that student's name and a per-student
 * colour.
 */
package hk.com.solderia.iparent.messages;

import android.content.Context;
import android.graphics.Color;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.MessageContactRepository;
import hk.com.solderia.backend.message.ColorCode;
import hk.com.solderia.backend.message.communication.request.RetrieveMessageContactListRequest;
import hk.com.solderia.backend.message.data.MessageContact;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContactRecord;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.message.data.Type;
import hk.com.solderia.backend.message.service.MessageContactService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.LanguageUtils;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class iParentMessageContactService extends MessageContactService<CenterRecord, ParentStudentRecord> {
    /**
     * Passes every dependency to the base class unchanged; it adds no state of its own.
     */
    public iParentMessageContactService(
            CustomBackendApplication<CenterRecord, ParentStudentRecord> application,
            CenterService<CenterRecord> centerService,
            BackendServerHttpCommunicationService communicationService,
            AccountService<CenterRecord, ?> accountService,
            ILocalization localization,
            SystemInfoService<?> systemInfoService,
            InstructorService<CenterRecord> instructorService,
            StudentService<ParentStudentRecord, CenterRecord> studentService,
            MessageContactRepository messageContactRepository,
            LastUpdateTimeRepository lastUpdateTimeRepository,
            PublishSubject<MessageEvent<CenterRecord>> messageEventSubject
    ) {
        super(
                application,
                centerService,
                communicationService,
                accountService,
                localization,
                systemInfoService,
                instructorService,
                studentService,
                messageContactRepository,
                lastUpdateTimeRepository,
                messageEventSubject
        );
    }

    @Override
    protected RetrieveMessageContactListRequest getRetrieveMessageContactListRequest(List<CenterRecord> centers) {
        final RetrieveMessageContactListRequest request = super.getRetrieveMessageContactListRequest(centers);
        // Keeps the base request settings and adds system messages to the retrieved list.
        request.setShowSystemMessage(true);
        return request;
    }

    @Override
    public Single<List<MessageContact>> getMessageContactContent(List<CenterRecord> centers) {
        // After the base fetch, each contact's receive-parent-message flag is replaced by its
        // center's enableParentSendMessage setting, keeping list order. It expects getCenter to
        // return a center for every contact's key.
        return super.getMessageContactContent(centers)
                .map(messageContacts -> Stream.of(messageContacts).map(messageContact -> {
                    messageContact.setReceiveParentMessage(centerService.getCenter(messageContact.getCenterKey()).isEnableParentSendMessage());
                    return messageContact;
                }).toList());
    }

    @Override
    public MessageContactContent getMessageContactContent(Context context, MessageContact messageContact, Locale currentLocale, Date today, DateFormat timeFormatter, DateFormat dateFormatter) {
        MessageContactContent content = super.getMessageContactContent(context, messageContact, currentLocale, today, timeFormatter, dateFormatter);

        // For a sent item the related student is the recipient; for any other type it is the
        // sender.
        Optional<ParentStudentRecord> parentStudentRecord = studentService.getStudent(messageContact.getType() == Type.Sent ? messageContact.getRecipient() : messageContact.getSender());
        // The label is added only when that student is known and studentService does not report a
        // single student.
        if (parentStudentRecord.isPresent() && !studentService.isSingle()) {
            String recipient = parentStudentRecord
                    .map(LanguageUtils::getStudentName)
                    .map(name -> messageContact.getType() == Type.Sent ? String.format("@%s", name) : String.format("%s:", name))
                    .orElse("");
            int index = studentService.getIndexOfStudent(parentStudentRecord.get());
            content.setRecipientName(recipient);
            // Colour is picked by the student's index in ColorCode.MessageContactColor, so index 1
            // gives the second colour. Any index outside the array, including -1, gives black.
            content.setRecipientNameColor(index >= 0 && index < ColorCode.MessageContactColor.length ? ColorCode.MessageContactColor[index].getColor() : Color.BLACK);
        }

        return content;
    }

    @Override
    public MessageContactContent getNewMessageContactContent(MessageContactRecord messageContact, Locale locale) {
        // Sets the same center-based flag as the list path before the base builds the content, so
        // a new contact's content reflects the center's setting.
        messageContact.setReceiveParentMessage(centerService.getCenter(messageContact.getCenterKey()).isEnableParentSendMessage());
        return super.getNewMessageContactContent(messageContact, locale);
    }
}
