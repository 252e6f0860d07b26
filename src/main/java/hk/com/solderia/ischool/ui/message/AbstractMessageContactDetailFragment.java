/*
 * Screen showing one contact's conversation. Once its view exists, it loads the selected contact's
 * messages from the server and fills the adapter. It also lets the user send, reply to or delete
 * messages and pick media. Subclasses supply the services and rules through the abstract getters.
 * Every network result is observed on the main thread, and its subscription is kept in one
 * CompositeDisposable that is cleared when the view goes away.
 */
package hk.com.solderia.ischool.ui.message;

import android.os.Bundle;
import android.view.*;

import androidx.annotation.*;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.bumptech.glide.*;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.*;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.service.*;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.ischool.ui.databinding.FragmentMessageContactDetailBinding;
import hk.com.solderia.ischool.widget.message.MessageEditor;
import hk.com.solderia.ischool.widget.message.items.*;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.*;

import okhttp3.OkHttpClient;

public abstract class AbstractMessageContactDetailFragment<A extends CustomBackendApplication<C, S>, C extends AbstractCenterRecord, S extends ParentStudentRecord, M extends AbstractMessage>
        extends AbstractBaseFragment<A, C, S>
        implements OnBackCallback {

    /**
     * The binding is null outside the interval between onCreateView and onDestroyView.
     */
    protected FragmentMessageContactDetailBinding binding;

    protected View.OnClickListener avatarOnClickListener;

    /**
     * This list holds the same items as the adapter, kept in step by the load, send and delete
     * handlers. It stays null until the first load succeeds.
     */
    protected List<MessageItem<M>> messageItems;

    protected RequestManager requestManager;

    private FlexibleAdapter<MessageItem<M>> adapter;

    /**
     * This is the message the next send replies to. It is cleared only after a send succeeds.
     */
    private M replyMessage;

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract MessageService<C, S, M> getMessageService();

    protected abstract MessageContactService<C, S> getMessageContactService();

    protected abstract CenterService<C> getCenterService();

    protected abstract OkHttpClient getOKHttpClient();

    protected abstract FileType.IFileType getIFileType();

    public abstract ILocalization getLocalization();

    protected abstract OnClickViewMoreListener<M> getOnClickViewMoreListener();

    protected abstract boolean isEnableSendMessage();

    protected abstract boolean isEnableDeleteMessage(M message);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the view itself, so the binding inflates without
        // attaching.
        binding = FragmentMessageContactDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestManager = Glide.with(this);
        // The adapter starts with no items; load fills it.
        adapter = new FlexibleAdapter<>(null);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        binding.list.setAdapter(adapter);
        setMessageEditor(binding.messageEditor);
        // Failures are only logged, and the list stays empty.
        disposables.add(load().subscribe(() -> {
        }, e -> LOGGER.error("Load messages failed", e)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the subscriptions first stops late results from reaching an adapter whose view
        // is gone.
        disposables.clear();
        binding = null;
    }

    protected C getMessageContactCenter() {
        // This is null when no loaded center has the contact's center key.
        return getCenterService().getCenter(getMessageContactService().getSelectContact().getCenterKey());
    }

    protected Completable load() {
        return getMessageService().getMessages(getMessageContactService().getSelectContact().getMessageContact().getContactKey())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(messages -> {
                    messageItems = Stream.of(messages).map(this::toItem).toList();
                    // The adapter gets its own copy, so later adds and removals have to change
                    // both lists.
                    adapter.updateDataSet(new ArrayList<>(messageItems));
                })
                .ignoreElement();
    }

    private MessageItem<M> toItem(M message) {
        return new MessageItem<>(message, getOnClickViewMoreListener());
    }

    protected void setMessageEditor(MessageEditor messageEditor) {
        messageEditor.setOnSendListener(text -> disposables.add(getMessageService()
                .send(getMessageContactService().getSelectContact().getMessageContact().getContactKey(), text, replyMessage == null ? null : replyMessage.getInboxMessageKey())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    replyMessage = null;
                    MessageItem<M> item = toItem(message);
                    messageItems.add(item);
                    adapter.addItem(item);
                }, e -> LOGGER.error("Send failed", e))));
        // The request code is the option's ordinal: Camera 0, Gallery 1, CameraVideo 2,
        // VideoGallery 3.
        messageEditor.setFileTypes(getIFileType(), fileType -> startActivityForResult(fileType.getIntent(), fileType.ordinal()));
    }

    protected void onDeleteMessage(int position, M message) {
        disposables.add(getMessageService().delete(message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The item is read from the adapter before it is removed there. After
                    // removeItem, the same position would hold the next message.
                    messageItems.remove(adapter.getItem(position));
                    adapter.removeItem(position);
                }, e -> LOGGER.error("Delete failed", e)));
    }

    protected void onReplyMessage(MessageContent<M> item) {
        // The reply target is only stored here; the next send uses it.
        replyMessage = item.getMessageItem();
    }

    @Override
    public void onBackPress() {
        // Back closes the whole host activity instead of popping this fragment.
        activity.finish();
    }
}
