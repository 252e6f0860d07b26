package hk.com.solderia.backend.message.data;

/**
 * A message of a contact's thread, as the server sends it.
 */
public abstract class AbstractMessage {

    public enum Type {
        Sent, Received
    }

    private String inboxMessageKey;

    private Type type;

    private String sender;

    private String recipient;

    private String associateID;

    private boolean sendByCenter;

    private boolean broadcastMessageFlag;

    private String message;

    private String replyMessageKey;

    public String getInboxMessageKey() {
        return inboxMessageKey;
    }

    public Type getType() {
        return type;
    }

    public String getSender() {
        return sender;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getAssociateID() {
        return associateID;
    }

    public boolean isSendByCenter() {
        return sendByCenter;
    }

    public boolean isBroadcastMessageFlag() {
        return broadcastMessageFlag;
    }

    public String getMessage() {
        return message;
    }

    public String getReplyMessageKey() {
        return replyMessageKey;
    }
}
