/*
 * Center record carrying per-center flags for video, voice and parent-sent messages. Gson fills it
 * from the account response.
 */
package hk.com.solderia.backend.data.iparent;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import lombok.Getter;

@Getter
public class CenterRecord extends AbstractCenterRecord {

    private boolean enableVideoMessage;

    private boolean enableParentSendVideoMessage;

    private boolean enableVoiceMessage;

    private boolean enableParentSendVoiceMessage;

    private boolean enableParentSendMessage;
}
