package hk.com.solderia.backend.message.data.iparent;

import hk.com.solderia.backend.message.data.AbstractMessage;

/**
 * A message of a parent's thread.
 */
public class iParentMessage extends AbstractMessage {
}
