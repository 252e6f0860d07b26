package hk.com.solderia.backend.message.service;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.message.data.AbstractMessage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The messages of a contact on the server: list, send and delete. A sent message goes out as the
 * student whose key is the sender.
 */
public class MessageService<C extends AbstractCenterRecord, S extends ParentStudentRecord, M extends AbstractMessage> {

    private final BackendServerHttpCommunicationService communicationService;

    private final Class<M> messageClass;

    private String sender;

    public MessageService(BackendServerHttpCommunicationService communicationService, Class<M> messageClass) {
        this.communicationService = communicationService;
        this.messageClass = messageClass;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public Single<List<M>> getMessages(String contactKey) {
        final JsonObject request = new JsonObject();
        request.addProperty("contactKey", contactKey);
        return communicationService.post("messages", request, TypeToken.getParameterized(List.class, messageClass).getType());
    }

    public Single<M> send(String contactKey, String message, String replyMessageKey) {
        final JsonObject request = new JsonObject();
        request.addProperty("contactKey", contactKey);
        request.addProperty("sender", sender);
        request.addProperty("message", message);
        request.addProperty("replyMessageKey", replyMessageKey);
        return communicationService.post("send", request, messageClass);
    }

    public Completable delete(M message) {
        final JsonObject request = new JsonObject();
        request.addProperty("inboxMessageKey", message.getInboxMessageKey());
        return communicationService.post("delete", request, JsonObject.class).ignoreElement();
    }
}
