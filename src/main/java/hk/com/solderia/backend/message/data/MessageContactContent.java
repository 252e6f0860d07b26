package hk.com.solderia.backend.message.data;

/**
 * What a contact row shows: the contact, the time of its last message and, with several students,
 * the student's name in its colour.
 */
public class MessageContactContent {

    private final MessageContactRecord messageContact;

    private final String time;

    private String recipientName;

    private int receiptNameColor;

    public MessageContactContent(MessageContactRecord messageContact, String time) {
        this.messageContact = messageContact;
        this.time = time;
    }

    public MessageContactRecord getMessageContact() {
        return messageContact;
    }

    public String getCenterKey() {
        return messageContact.getCenterKey();
    }

    public String getTime() {
        return time;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public int getReceiptNameColor() {
        return receiptNameColor;
    }

    public void setReceiptNameColorColor(int receiptNameColor) {
        this.receiptNameColor = receiptNameColor;
    }
}
