package hk.com.solderia.backend.message.service;

import android.content.Context;

import com.annimon.stream.Stream;
import com.google.gson.reflect.TypeToken;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.MessageContactRepository;
import hk.com.solderia.backend.message.communication.request.RetrieveMessageContactListRequest;
import hk.com.solderia.backend.message.data.MessageContact;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContactRecord;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The account's message contacts: the list from the server, each row's content and the selected
 * contact.
 */
public class MessageContactService<C extends AbstractCenterRecord, S extends ParentStudentRecord> {

    protected final CenterService<C> centerService;

    protected final StudentService<S, C> studentService;

    private final BackendServerHttpCommunicationService communicationService;

    private MessageContactContent selectContact;

    public MessageContactService(
            CustomBackendApplication<C, S> application,
            CenterService<C> centerService,
            BackendServerHttpCommunicationService communicationService,
            AccountService<C, ?> accountService,
            ILocalization localization,
            SystemInfoService<?> systemInfoService,
            InstructorService<C> instructorService,
            StudentService<S, C> studentService,
            MessageContactRepository messageContactRepository,
            LastUpdateTimeRepository lastUpdateTimeRepository,
            PublishSubject<MessageEvent<C>> messageEventSubject
    ) {
        this.centerService = centerService;
        this.communicationService = communicationService;
        this.studentService = studentService;
    }

    protected RetrieveMessageContactListRequest getRetrieveMessageContactListRequest(List<C> centers) {
        return new RetrieveMessageContactListRequest(Stream.of(centers).map(AbstractCenterRecord::getCenterKey).toList());
    }

    public Single<List<MessageContact>> getMessageContactContent(List<C> centers) {
        return communicationService.post("contacts", getRetrieveMessageContactListRequest(centers), new TypeToken<List<MessageContact>>() {
        }.getType());
    }

    public MessageContactContent getMessageContactContent(Context context, MessageContact messageContact, Locale currentLocale, Date today, DateFormat timeFormatter, DateFormat dateFormatter) {
        final Date time = new Date(messageContact.getLastMessageTime());
        final DateFormat day = new SimpleDateFormat("yyyyMMdd", currentLocale);
        final boolean isToday = day.format(time).equals(day.format(today));
        return new MessageContactContent(messageContact, (isToday ? timeFormatter : dateFormatter).format(time));
    }

    public MessageContactContent getNewMessageContactContent(MessageContactRecord messageContact, Locale locale) {
        return new MessageContactContent(messageContact, "");
    }

    public MessageContactContent getSelectContact() {
        return selectContact;
    }

    public void setSelectContact(MessageContactContent selectContact) {
        this.selectContact = selectContact;
    }
}
