package hk.com.solderia.backend.message.data;

import lombok.Getter;

@Getter
public abstract class AbstractMessage {

    public enum Type {
        Sent, Received
    }

    private String inboxMessageKey;

    private Type type;

    private String sender;

    private String recipient;

    /**
     * The student a message from or to the center is about.
     */
    private String associateID;

    private boolean sendByCenter;

    private boolean broadcastMessageFlag;

    private String message;

    /**
     * The key of the message this one replies to, if any.
     */
    private String replyMessageKey;
}
