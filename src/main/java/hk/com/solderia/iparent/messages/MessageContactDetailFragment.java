/*
 * Runs the parent app's conversation screen on top of the shared contact-detail fragment,
 * supplying its injected services and deciding which student messages are sent as. Once the base
 * load completes, it picks the sender from the newest relevant message in the conversation, or
 * falls back to the first available student. When more than one sender is available, tapping the
 * avatar opens a bottom sheet for switching sender. Text is localized against the selected
 * contact's center, or else the selected center. Whether sending and deleting are allowed decides
 * if the editor is shown and which actions the view-more sheet offers.
 */
package hk.com.solderia.iparent.messages;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContactRecord;
import hk.com.solderia.backend.message.data.iparent.iParentMessage;
import hk.com.solderia.backend.message.service.MessageContactService;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.message.AbstractMessageContactDetailFragment;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.message.MessageEditor;
import hk.com.solderia.ischool.widget.message.items.OnClickViewMoreListener;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class MessageContactDetailFragment extends AbstractMessageContactDetailFragment<IParentApplication, CenterRecord, ParentStudentRecord, iParentMessage> implements OnBackCallback {

    @Inject
    iParentMessageService messageService;

    @Inject
    iParentMessageContactService messageContactService;

    @Inject
    OkHttpClient okHttpClient;

    @Inject
    LanguageService languageService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    SystemInfoService systemInfoService;

    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;

    @Override
    protected MessageService<CenterRecord, ParentStudentRecord, iParentMessage> getMessageService() {
        return messageService;
    }

    @Override
    protected MessageContactService<CenterRecord, ParentStudentRecord> getMessageContactService() {
        return messageContactService;
    }

    @Override
    protected CenterService<CenterRecord> getCenterService() {
        return centerService;
    }

    @Override
    protected OkHttpClient getOKHttpClient() {
        return okHttpClient;
    }

    @Override
    protected FileType.IFileType getIFileType() {
        // Video types are allowed only when the contact's center enables both video messages and
        // parent video sending; all other file types pass. For example, a center with video on but
        // parent video sending off returns false for CameraVideo.
        return fileType -> {
            if (fileType == FileType.CameraVideo || fileType == FileType.VideoGallery) {
                final CenterRecord center = getMessageContactCenter();
                return (center.isEnableVideoMessage() && center.isEnableParentSendVideoMessage());
            } else {
                return true;
            }
        };
    }

    /**
     * Assigned in onAttach, so getLocalization returns null and setAvatar's hint lookup has
     * nothing to use before the fragment is attached.
     */
    private ILocalization localization;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The center key supplier prefers the selected contact's center key and uses the center
        // service's selected center key when no contact is selected.
        localization = new Localization(
                languageService,
                () -> Optional.ofNullable(messageContactService.getSelectContact()).map(MessageContactContent::getCenterKey).orElse(centerService.getSelectCenterKey()));
    }

    @Override
    public ILocalization getLocalization() {
        return localization;
    }

    @Override
    protected Completable load() {
        // Sender selection is chained after the base load, so it reads messageItems and the
        // contact center as they stand once that load has completed.
        return super.load()
                .doOnComplete(() -> {
                    CenterRecord center = getMessageContactCenter();

                    // With one or no available sender, no picker listener is assigned here and the
                    // first available student, if any, becomes the sender.
                    if (messageService.getAvailableSenders().size() > 1) {
                        // Assigned before any setAvatar call in this block, so the avatar shown
                        // below carries this listener.
                        avatarOnClickListener = v -> {

                            final RecyclerViewBottomSheetDialog<ParentStudentRecord> dialog = new RecyclerViewBottomSheetDialog<>(activity, R.drawable.message_type_filter_divider, systemInfoService.getColorScheme().getMessageBubbleBackground().getColor());
                            dialog.getRecyclerView().setBackgroundColor(systemInfoService.getColorScheme().getMessageBubbleBackground().getColor());
                            dialog.setTitle(getLocalization().getTitle("Sender"));

                            List<CheckableImageItem<ParentStudentRecord>> items = new ArrayList<>();
                            // Stays null when the current sender key matches none of the listed
                            // students, and null is then passed to setItems as the selection.
                            ParentStudentRecord selectedSender = null;
                            for (ParentStudentRecord student : messageService.getAvailableSenders()) {
                                CheckableImageItem<ParentStudentRecord> item = new CheckableImageItem<>(requestManager, student, ServerImageHelper.getStudentImageURL(
                                        activity,
                                        center,
                                        student,
                                        ServerImageHelper.getPlaceholderImage(student, R.drawable.ic_boyimage, R.drawable.ic_girlimage)
                                ), R.drawable.ic_boyimage, LanguageUtils.getStudentName(student));
                                item.setRadius(0);
                                items.add(item);
                                if (TextUtils.equals(messageService.getSender(), student.getStudentkey())) {
                                    selectedSender = student;
                                }
                            }
                            // Choosing a student stores its key as the sender and refreshes
                            // avatar, voice option and hint for that student.
                            dialog.setItems(items, selectedSender, selected -> {
                                messageService.setSender(selected.getStudentkey());
                                setAvatar(binding.messageEditor, center, selected);
                            });
                            dialog.show();
                        };

                        // Shared fallback for every branch below; it does nothing when no student
                        // is available.
                        Runnable selectFirstAvailableSender = () ->
                                messageService.getFirstAvailableStudent()
                                        .ifPresent(s -> {
                                            LOGGER.debug("Select First Available Student[name={}, key={}] as Sender", LanguageUtils.getStudentName(s), s.getStudentkey());
                                            setAvatar(binding.messageEditor, center, s);
                                        });

                        // A null or empty message list goes straight to the fallback.
                        Optional.ofNullable(messageItems)
                                .filterNot(List::isEmpty)
                                .ifPresentOrElse(items -> {
                                    // Uses the first non-broadcast message, or the first item when
                                    // every message is a broadcast. For example, items [broadcast,
                                    // direct A, direct B] pick direct A.
                                    final iParentMessage message = Stream.of(items).filter(item -> !item.getMessageContent().getMessageItem().isBroadcastMessageFlag())
                                            .findFirst().orElse(items.get(0))
                                            .getMessageContent().getMessageItem();

                                    LOGGER.debug("Message[key={}, type={}, sender={}, received={}, associateid={}]", message.getInboxMessageKey(), message.getType(), message.getSender(), message.getRecipient(), message.getAssociateID());

                                    Consumer<ParentStudentRecord> setAvatar = sender -> setAvatar(binding.messageEditor, center, sender);

                                    // Center-sent and received messages match the student by
                                    // associate ID, while other sent messages match by the sender
                                    // field; an unmatched ID or any other message type falls back
                                    // to the first available student.
                                    if (message.getType() == AbstractMessage.Type.Sent && message.isSendByCenter()) {
                                        LOGGER.debug("Select Sender with associateid={}", message.getAssociateID());
                                        messageService
                                                .getAvailableSender(message.getAssociateID())
                                                .ifPresentOrElse(
                                                        setAvatar,
                                                        selectFirstAvailableSender
                                                );
                                    } else if (message.getType() == AbstractMessage.Type.Sent) {
                                        LOGGER.debug("Select Sender with sender={}", message.getSender());
                                        messageService
                                                .getAvailableSender(message.getSender())
                                                .ifPresentOrElse(
                                                        setAvatar,
                                                        selectFirstAvailableSender
                                                );
                                    } else if (message.getType() == AbstractMessage.Type.Received) {
                                        LOGGER.debug("Select Sender with associateid={}", message.getAssociateID());
                                        messageService
                                                .getAvailableSender(message.getAssociateID())
                                                .ifPresentOrElse(
                                                        setAvatar,
                                                        selectFirstAvailableSender
                                                );
                                    } else {
                                        selectFirstAvailableSender.run();
                                    }
                                }, selectFirstAvailableSender);
                    } else {
                        // No conversation history is consulted here; the first available student
                        // is simply used.
                        messageService.getFirstAvailableStudent()
                                .ifPresent(s -> setAvatar(binding.messageEditor, center, s));
                    }
                });
    }

    @Override
    protected void setMessageEditor(MessageEditor messageEditor) {
        super.setMessageEditor(messageEditor);
        // The editor is removed from the layout entirely when sending is not allowed, rather than
        // shown disabled.
        messageEditor.setVisibility(isEnableSendMessage() ? View.VISIBLE : View.GONE);
        messageEditor.setActiveColor(systemInfoService.getColorScheme().getMainColor().getColor());
    }

    /**
     * Builds the student's image URL with a placeholder chosen by ServerImageHelper from the boy
     * and girl drawables, then updates the editor's avatar, voice switch and hint for that
     * student.
     */
    private void setAvatar(MessageEditor messageEditor, CenterRecord center, ParentStudentRecord student) {
        final String url = ServerImageHelper.getStudentImageURL(
                activity,
                center,
                student,
                ServerImageHelper.getPlaceholderImage(student, R.drawable.ic_boyimage, R.drawable.ic_girlimage)
        );

        LOGGER.debug("Select Student[name={}, key={}, url={}] as Sender", LanguageUtils.getStudentName(student), student.getStudentkey(), url);
        // The sender is stored here, so every path that shows an avatar also changes which student
        // messages go out as.
        messageService.setSender(student.getStudentkey());
        // Uses whatever avatarOnClickListener holds now, so the picker is attached only when load
        // assigned it before this call.
        messageEditor.setAvatar(url, avatarOnClickListener);
        // Voice input needs both the center's voice messaging and its parent voice sending
        // setting.
        messageEditor.setEnableVoice(center.isEnableVoiceMessage() && center.isEnableParentSendVoiceMessage());
        // Families with more than one student get a "Message as <first name>" hint; otherwise the
        // hint is blank.
        if (!studentService.isSingle()) {
            messageEditor.setHint(localization.getTitle("Message as %@1", student.getFirstname()));
        } else {
            messageEditor.setHint("");
        }
    }

    @Override
    protected OnClickViewMoreListener<iParentMessage> getOnClickViewMoreListener() {
        // Builds a sheet of the actions allowed for this message: Reply only when sending is
        // enabled and Delete when isEnableDeleteMessage allows it.
        return (position, item) -> {
            LOGGER.info("onClick viewMore");
            final iParentMessage message = item.getMessageItem();
            final RecyclerViewBottomSheetDialog<String> dialog = new RecyclerViewBottomSheetDialog<>(activity, R.color.gray_divider, ContextCompat.getColor(activity, R.color.clear_color), BottomSheetBehavior.PEEK_HEIGHT_AUTO);
            dialog.setTitle(getLocalization().getTitle("Action"));
            List<CheckableImageItem<String>> actions = new ArrayList<>();
            if (isEnableSendMessage()) {
                actions.add(new CheckableImageItem<>(null, "Reply", null, -1, getLocalization().getTitle("Reply")));
            }
            if (isEnableDeleteMessage(message)) {
                actions.add(new CheckableImageItem<>(null, "Delete", null, -1, getLocalization().getTitle("Delete")));
            }
            // Actions are matched on their fixed key strings, not on the localized titles shown,
            // so translation does not affect dispatch.
            dialog.setItems(actions, null, action -> {
                if ("Delete".equals(action)) {
                    onDeleteMessage(position, message);
                } else if ("Reply".equals(action)) {
                    onReplyMessage(item);
                }
            });
            dialog.show();
        };
    }

    @Override
    protected boolean isEnableSendMessage() {
        // All three must hold: the center allows parent messages, the selected contact accepts
        // them, and the first available student may send. A missing contact or no available
        // student yields false.
        return getMessageContactCenter().isEnableParentSendMessage()
                && Optional.ofNullable(messageContactService.getSelectContact())
                .map(MessageContactContent::getMessageContact)
                .map(MessageContactRecord::isReceiveParentMessage)
                .orElse(false)
                && messageService
                .getFirstAvailableStudent()
                .map(ParentStudentRecord::isSendMessage)
                .orElse(false);
    }

    @Override
    protected boolean isEnableDeleteMessage(iParentMessage message) {
        // Delete is offered for every message regardless of type or sender.
        return true;
    }
}
