/*
 * Callback that receives the adapter position and the wrapped message of a row whose view-more
 * control was tapped.
 */
package hk.com.solderia.ischool.widget.message.items;

import hk.com.solderia.backend.message.data.AbstractMessage;

public interface OnClickViewMoreListener<M extends AbstractMessage> {

    void onClickViewMore(int position, MessageContent<M> item);

}
