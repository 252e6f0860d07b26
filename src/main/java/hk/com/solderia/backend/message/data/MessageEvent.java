package hk.com.solderia.backend.message.data;

import hk.com.solderia.backend.data.AbstractCenterRecord;

/**
 * A change to the messages of a center, published to whoever shows them.
 */
public class MessageEvent<C extends AbstractCenterRecord> {
}
