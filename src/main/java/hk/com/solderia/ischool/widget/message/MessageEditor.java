/*
 * Builds a message composer in code: a row of attachment buttons above a row holding an avatar, a
 * text field, an optional voice button and a send button. Callers configure it after construction.
 * setFileTypes rebuilds the attachment row on each call. setOnSendListener wires the send button
 * so it hands over trimmed, non-empty text.
 */
package hk.com.solderia.ischool.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.*;

import com.annimon.stream.function.Consumer;
import com.bumptech.glide.Glide;

import hk.com.solderia.backend.util.FileType;

public class MessageEditor extends LinearLayout {

    private final LinearLayout attachments;

    private final ImageView avatar;

    private final EditText input;

    private final Button voice;

    private final Button send;

    public MessageEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        attachments = new LinearLayout(context);
        addView(attachments);
        LinearLayout row = new LinearLayout(context);
        // Converts 40 dp to pixels so the avatar keeps its physical size; at density 2.0 this
        // gives an 80 px square.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        avatar = new ImageView(context);
        row.addView(avatar, new LayoutParams(size, size));
        input = new EditText(context);
        // Zero width with weight 1 lets the text field take whatever width the avatar and buttons
        // leave.
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        voice = new Button(context);
        voice.setText("Voice");
        // Hidden until setEnableVoice(true). GONE also takes it out of the row's layout.
        voice.setVisibility(GONE);
        row.addView(voice);
        send = new Button(context);
        send.setText("Send");
        row.addView(send);
        addView(row);
    }

    public void setActiveColor(int color) {
        send.setTextColor(color);
    }

    public void setAvatar(String url, View.OnClickListener onClickListener) {
        Glide.with(avatar).load(url).circleCrop().into(avatar);
        avatar.setOnClickListener(onClickListener);
    }

    public void setEnableVoice(boolean enable) {
        voice.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    public void setFileTypes(FileType.IFileType allowFileType, Consumer<FileType> onPick) {
        // Clears earlier buttons so repeated calls replace them rather than add to them. One
        // equal-width button is added per allowed type, in the enum's declaration order, labelled
        // with the constant's name.
        attachments.removeAllViews();
        for (FileType fileType : FileType.values()) {
            if (allowFileType.isAllow(fileType)) {
                Button button = new Button(getContext());
                button.setText(fileType.name());
                button.setOnClickListener(v -> onPick.accept(fileType));
                attachments.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    public void setOnSendListener(Consumer<String> onSend) {
        send.setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty, so it is ignored. The field is
            // cleared before the callback runs.
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                input.setText("");
                onSend.accept(text);
            }
        });
    }
}
