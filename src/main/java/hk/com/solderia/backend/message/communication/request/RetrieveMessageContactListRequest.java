/*
 * Body of the contacts request: the center keys and whether to show system messages.
 */
package hk.com.solderia.backend.message.communication.request;

import java.util.List;

import lombok.*;

@RequiredArgsConstructor
public class RetrieveMessageContactListRequest {

    private final List<String> centerKeys;

    /**
     * This defaults to false unless a caller sets it.
     */
    @Setter
    private boolean showSystemMessage;
}
