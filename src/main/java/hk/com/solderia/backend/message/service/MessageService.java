/*
 * Reads, sends and deletes messages of one contact through the backend. Each call builds a small
 * JSON object and posts it to its own path. messageClass tells Gson which concrete message type to
 * build.
 */
package hk.com.solderia.backend.message.service;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.*;
import hk.com.solderia.backend.message.data.AbstractMessage;

import io.reactivex.*;

import java.util.List;

import lombok.*;

@RequiredArgsConstructor
public class MessageService<C extends AbstractCenterRecord, S extends ParentStudentRecord, M extends AbstractMessage> {

    private final BackendServerHttpCommunicationService communicationService;

    private final Class<M> messageClass;

    @Getter
    @Setter
    private String sender;

    public Single<List<M>> getMessages(String contactKey) {
        JsonObject request = new JsonObject();
        request.addProperty("contactKey", contactKey);
        // The list type is rebuilt at runtime so Gson creates M objects instead of maps.
        return communicationService.post("messages", request, TypeToken.getParameterized(List.class, messageClass).getType());
    }

    public Single<M> send(String contactKey, String message, String replyMessageKey) {
        JsonObject request = new JsonObject();
        request.addProperty("contactKey", contactKey);
        request.addProperty("sender", sender);
        request.addProperty("message", message);
        // A null reply key means the message is not a reply.
        request.addProperty("replyMessageKey", replyMessageKey);
        return communicationService.post("send", request, messageClass);
    }

    public Completable delete(M message) {
        JsonObject request = new JsonObject();
        request.addProperty("inboxMessageKey", message.getInboxMessageKey());
        // The reply body is parsed and then dropped, so success means only that the server
        // answered 2xx.
        return communicationService.post("delete", request, JsonObject.class).ignoreElement();
    }
}
