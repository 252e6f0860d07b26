/*
 * Pairs a contact record with its display time. The recipient name and color are set later by
 * callers.
 */
package hk.com.solderia.backend.message.data;

import lombok.*;

@Getter
@RequiredArgsConstructor
public class MessageContactContent {

    private final MessageContactRecord messageContact;

    private final String time;

    @Setter
    private String recipientName;

    @Setter
    private int recipientNameColor;

    /**
     * This is a shortcut to the wrapped contact's center key.
     */
    public String getCenterKey() {
        return messageContact.getCenterKey();
    }
}
