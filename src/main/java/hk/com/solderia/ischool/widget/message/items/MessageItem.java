package hk.com.solderia.ischool.widget.message.items;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.ischool.ui.R;

import java.util.List;

/**
 * A row of a thread: the message's text, at the end when it was sent, and its "more" control.
 */
public class MessageItem<M extends AbstractMessage> extends AbstractFlexibleItem<FlexibleViewHolder> {

    private final MessageContent<M> messageContent;

    private final OnClickViewMoreListener<M> onClickViewMoreListener;

    public MessageItem(M message, OnClickViewMoreListener<M> onClickViewMoreListener) {
        this.messageContent = new MessageContent<>(message);
        this.onClickViewMoreListener = onClickViewMoreListener;
    }

    public MessageContent<M> getMessageContent() {
        return messageContent;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageItem && ((MessageItem<?>) o).messageContent.getMessageItem() == messageContent.getMessageItem();
    }

    @Override
    public int hashCode() {
        return messageContent.getMessageItem().hashCode();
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
        final TextView text = holder.itemView.findViewById(R.id.text);
        text.setText(messageContent.getMessageItem().getMessage());
        text.setGravity(messageContent.getMessageItem().getType() == AbstractMessage.Type.Sent ? Gravity.END : Gravity.START);
        holder.itemView.findViewById(R.id.more).setOnClickListener(v -> onClickViewMoreListener.onClickViewMore(holder.getBindingAdapterPosition(), messageContent));
    }
}
