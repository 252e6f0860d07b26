package hk.com.solderia.backend.message.communication.request;

import java.util.List;

/**
 * Asks the server for the message contacts of the given centers.
 */
public class RetrieveMessageContactListRequest {

    private final List<String> centerKeys;

    private boolean showSystemMessage;

    public RetrieveMessageContactListRequest(List<String> centerKeys) {
        this.centerKeys = centerKeys;
    }

    public void setShowSystemMessage(boolean showSystemMessage) {
        this.showSystemMessage = showSystemMessage;
    }
}
