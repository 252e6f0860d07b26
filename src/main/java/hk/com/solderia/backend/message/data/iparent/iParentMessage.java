/*
 * Concrete message type that iParentMessageService asks Gson to build.
 */
package hk.com.solderia.backend.message.data.iparent;

import hk.com.solderia.backend.message.data.AbstractMessage;

public class iParentMessage extends AbstractMessage {
}
