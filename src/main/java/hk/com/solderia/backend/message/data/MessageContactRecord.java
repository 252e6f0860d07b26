/*
 * Contact summary from the server. lastMessageTime is in epoch milliseconds, since
 * MessageContactService turns it into a Date.
 */
package hk.com.solderia.backend.message.data;

import lombok.*;

@Getter
public class MessageContactRecord {

    private String contactKey;

    private String centerKey;

    private String name;

    private long lastMessageTime;

    private Type type;

    private String sender;

    private String recipient;

    @Setter
    private boolean receiveParentMessage;
}
