/*
 * Holds one message, fixed at construction, as the payload given to view-more listeners.
 */
package hk.com.solderia.ischool.widget.message.items;

import hk.com.solderia.backend.message.data.AbstractMessage;

import lombok.*;

@Getter
@RequiredArgsConstructor
public class MessageContent<M extends AbstractMessage> {

    private final M messageItem;
}
