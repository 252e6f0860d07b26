package hk.com.solderia.backend.data.iparent;

import hk.com.solderia.backend.data.AbstractCenterRecord;

/**
 * A center of the parent's account with its message settings.
 */
public class CenterRecord extends AbstractCenterRecord {

    private boolean enableVideoMessage;

    private boolean enableParentSendVideoMessage;

    private boolean enableVoiceMessage;

    private boolean enableParentSendVoiceMessage;

    private boolean enableParentSendMessage;

    public boolean isEnableVideoMessage() {
        return enableVideoMessage;
    }

    public boolean isEnableParentSendVideoMessage() {
        return enableParentSendVideoMessage;
    }

    public boolean isEnableVoiceMessage() {
        return enableVoiceMessage;
    }

    public boolean isEnableParentSendVoiceMessage() {
        return enableParentSendVoiceMessage;
    }

    public boolean isEnableParentSendMessage() {
        return enableParentSendMessage;
    }
}
