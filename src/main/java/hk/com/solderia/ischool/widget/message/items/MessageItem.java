/*
 * Shows one message as a list row with its text and a more button. Tapping the button calls the
 * listener with the row's current adapter position and the wrapped message. Each item wraps its
 * message in a MessageContent at construction.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.*;
import eu.davidea.viewholders.FlexibleViewHolder;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.ischool.ui.R;

import java.util.List;

import lombok.Getter;

public class MessageItem<M extends AbstractMessage> extends AbstractFlexibleItem<FlexibleViewHolder> {

    @Getter
    private final MessageContent<M> messageContent;

    private final OnClickViewMoreListener<M> onClickViewMoreListener;

    public MessageItem(M message, OnClickViewMoreListener<M> onClickViewMoreListener) {
        this.messageContent = new MessageContent<>(message);
        this.onClickViewMoreListener = onClickViewMoreListener;
    }

    /**
     * Identity equality: two items holding the same message are still distinct, so the adapter
     * tracks each instance separately.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_message;
    }

    @Override
    public FlexibleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new FlexibleViewHolder(view, adapter) {
        };
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FlexibleViewHolder holder, int position, List<Object> payloads) {
        ((TextView) holder.itemView.findViewById(R.id.text)).setText(messageContent.getMessageItem().getMessage());
        // The position is read when the click happens, not at bind time, so it stays correct after
        // rows above are inserted or removed.
        holder.itemView.findViewById(R.id.more).setOnClickListener(v -> onClickViewMoreListener.onClickViewMore(holder.getBindingAdapterPosition(), messageContent));
    }
}
