/*
 * Fetches message contacts for a set of centers and turns each into display content with a
 * formatted time. It also holds the contact the user has selected. The message screens and
 * iParentMessageService read that contact, so it must be set before they run.
 */
package hk.com.solderia.backend.message.service;

import android.content.Context;

import com.annimon.stream.Stream;
import com.google.gson.reflect.TypeToken;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.*;
import hk.com.solderia.backend.database.repository.*;
import hk.com.solderia.backend.message.communication.request.RetrieveMessageContactListRequest;
import hk.com.solderia.backend.message.data.*;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.*;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.text.*;
import java.util.*;

import lombok.*;

public class MessageContactService<C extends AbstractCenterRecord, S extends ParentStudentRecord> {

    protected final CenterService<C> centerService;

    protected final StudentService<S, C> studentService;

    private final BackendServerHttpCommunicationService communicationService;

    /**
     * The selected contact is null until set. Callers such as getAvailableSenders dereference it,
     * so MainActivity sets it before it shows the detail fragment.
     */
    @Getter
    @Setter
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

    /**
     * Center keys keep the order of the centers list. This method is protected so subclasses can
     * build a different request.
     */
    protected RetrieveMessageContactListRequest getRetrieveMessageContactListRequest(List<C> centers) {
        return new RetrieveMessageContactListRequest(Stream.of(centers).map(AbstractCenterRecord::getCenterKey).toList());
    }

    public Single<List<MessageContact>> getMessageContactContent(List<C> centers) {
        // The anonymous TypeToken subclass keeps the List<MessageContact> element type for Gson.
        return communicationService.post("contacts", getRetrieveMessageContactListRequest(centers), new TypeToken<List<MessageContact>>() {
        }.getType());
    }

    /**
     * Both dates are compared as yyyyMMdd strings in the default time zone. A last message at
     * 09:15 on the same day as today uses timeFormatter, for example "9:15 AM". One from the day
     * before uses dateFormatter.
     */
    public MessageContactContent getMessageContactContent(Context context, MessageContact messageContact, Locale currentLocale, Date today, DateFormat timeFormatter, DateFormat dateFormatter) {
        Date time = new Date(messageContact.getLastMessageTime());
        DateFormat day = new SimpleDateFormat("yyyyMMdd", currentLocale);
        boolean isToday = day.format(time).equals(day.format(today));
        return new MessageContactContent(messageContact, (isToday ? timeFormatter : dateFormatter).format(time));
    }

    /**
     * A new contact has no last message yet, so its time string is empty.
     */
    public MessageContactContent getNewMessageContactContent(MessageContactRecord messageContact, Locale locale) {
        return new MessageContactContent(messageContact, "");
    }
}
