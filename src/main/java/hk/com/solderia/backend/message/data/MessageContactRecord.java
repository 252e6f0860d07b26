package hk.com.solderia.backend.message.data;

/**
 * A message contact: one thread of a center, with its last message.
 */
public class MessageContactRecord {

    private String contactKey;

    private String centerKey;

    private String name;

    private String lastMessage;

    private long lastMessageTime;

    private Type type;

    private String sender;

    private String recipient;

    private boolean receiveParentMessage;

    public String getContactKey() {
        return contactKey;
    }

    public String getCenterKey() {
        return centerKey;
    }

    public String getName() {
        return name;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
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

    public boolean isReceiveParentMessage() {
        return receiveParentMessage;
    }

    public void setReceiveParentMessage(boolean receiveParentMessage) {
        this.receiveParentMessage = receiveParentMessage;
    }
}
