package hk.com.solderia.backend.message.data;

import lombok.*;

@Getter
@RequiredArgsConstructor
public class MessageContactContent {

    private final MessageContactRecord messageContact;

    private final String time;

    @Setter
    private String recipientName;

    private int receiptNameColor;

    public String getCenterKey() {
        return messageContact.getCenterKey();
    }

    public void setReceiptNameColorColor(int receiptNameColor) {
        this.receiptNameColor = receiptNameColor;
    }
}
