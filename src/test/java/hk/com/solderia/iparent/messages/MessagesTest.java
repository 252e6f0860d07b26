/*
 * Drives the message screen against the seeded server. It covers which contact opens, which
 * student the parent writes as, the sender picker, the attachment buttons, reply and delete, and
 * how contact rows are named and coloured. Helpers open a contact, read visible texts, send text
 * through the editor, and tap views that open bottom-sheet dialogs. Expected strings come from the
 * seed file and list visible texts in depth-first order.
 */
package hk.com.solderia.iparent.messages;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import hk.com.solderia.backend.message.data.*;
import hk.com.solderia.iparent.*;
import hk.com.solderia.ischool.ui.databinding.FragmentMessageContactDetailBinding;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.*;

public class MessagesTest extends ServerTest {

    private MessageContactDetailFragment fragment;

    /**
     * The message editor of the open fragment, replaced on each open call.
     */
    private View editor;

    private void open(String contactKey) {
        fragment = start(contactKey);
        editor = FragmentMessageContactDetailBinding.bind(fragment.requireView()).messageEditor;
    }

    private static String texts(View view) {
        // Lists each visible TextView as text|hint, with a missing hint printed as null. EditTexts
        // and Buttons are TextViews too, so they appear in the list.
        return Stream.of(views(view, TextView.class)).map(text -> text.getText() + "|" + text.getHint()).toList().toString();
    }

    private String sentAs(String text) {
        // Button 5 is Send when four attachment buttons and the voice button are visible, as they
        // are for K1. In K1, index 2 is the message just sent, after the two seeded ones, so its
        // sender is returned.
        views(editor, EditText.class).get(0).setText(text);
        views(editor, Button.class).get(5).performClick();
        return fragment.messageService.getMessages("K1").blockingGet().get(2).getSender();
    }

    private static RecyclerViewBottomSheetDialog<?> tap(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, so the dialog exists when it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerViewBottomSheetDialog<?>) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsTheFirstOrTheNamedContactInItsCentersLanguage() {
        // With no contact key the first contact opens. The Sender title reads From while a contact
        // is selected and Send as once the selection is cleared.
        assertEquals("Class 1A", start(null).requireActivity().getTitle());
        open("K2");
        assertEquals("Office", fragment.requireActivity().getTitle());
        assertEquals("From", fragment.getLocalization().getTitle("Sender"));
        fragment.messageContactService.setSelectContact(null);
        assertEquals("Send as", fragment.getLocalization().getTitle("Sender"));
    }

    @Test
    public void senderComesFromTheFirstNonBroadcastMessageElseTheFirstStudent() {
        open("K1");
        // Each message shows its text and a More button. K1 allows four attachment types and
        // voice, and the empty field's hint names Ben.
        assertEquals("[To all|null, More|null, Ben was late|null, More|null, Camera|null, Gallery|null, CameraVideo|null, VideoGallery|null, |Write as Ben, Voice|null, Send|null]",
                texts(fragment.requireView()));
        // For K1 the sender is S2. For K3 it is S1, and the hint names Amy.
        assertEquals("S2", sentAs("Hi"));
        open("K3");
        assertEquals("S1", fragment.messageService.getSender());
        assertEquals("Write as Amy", views(editor, EditText.class).get(0).getHint());
    }

    @Test
    public void avatarOpensTheSenderPicker() {
        open("K1");
        // Child 1 of the editor is the input row, and that row's child 0 is the avatar.
        RecyclerViewBottomSheetDialog<?> dialog = tap(((ViewGroup) ((ViewGroup) editor).getChildAt(1)).getChildAt(0));
        assertEquals("[Send as|null, Amy Chan|null, ✓|null, Ben Chan|null, ✓|null]", texts(dialog.getWindow().getDecorView()));
        // Row 1, Ben, starts activated as the current sender. Tapping row 0 switches to Amy, which
        // both the hint and the next sent message reflect.
        assertTrue(dialog.getRecyclerView().getChildAt(1).isActivated());
        dialog.getRecyclerView().getChildAt(0).performClick();
        assertEquals("Write as Amy", views(editor, EditText.class).get(0).getHint());
        assertEquals("S1", sentAs("Hi"));
    }

    @Test
    public void editorShowsOnlyWhereParentsMaySendWithTheAllowedAttachments() {
        open("K2");
        // K2 hides the editor. Once forced visible it offers only Camera and Gallery, with no
        // voice button and no hint.
        assertFalse(editor.isShown());
        editor.setVisibility(View.VISIBLE);
        assertEquals("[Camera|null, Gallery|null, |null, Send|null]", texts(editor));
        open("K1");
        // In K1, button 2 is the third attachment, CameraVideo, which starts a video capture.
        views(editor, Button.class).get(2).performClick();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(fragment.requireActivity()).getNextStartedActivity().getAction());
    }

    @Test
    public void viewMoreRepliesAndDeletes() {
        open("K1");
        RecyclerView list = FragmentMessageContactDetailBinding.bind(fragment.requireView()).list;
        // Opens the actions of the second message. Tapping Reply and then sending creates a third
        // message whose reply key is M2. Delete on the first row then removes one message from
        // both the server and the list.
        RecyclerViewBottomSheetDialog<?> dialog = tap(list.getChildAt(1).findViewById(R.id.more));
        assertEquals("[Action|null, Reply|null, ✓|null, Delete|null, ✓|null]", texts(dialog.getWindow().getDecorView()));
        dialog.getRecyclerView().getChildAt(0).performClick();
        sentAs("Sorry");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("M2", fragment.messageService.getMessages("K1").blockingGet().get(2).getReplyMessageKey());
        tap(list.getChildAt(0).findViewById(R.id.more)).getRecyclerView().getChildAt(1).performClick();
        assertEquals(2, fragment.messageService.getMessages("K1").blockingGet().size());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private List<MessageContact> contacts() {
        // Starts with no contact key, then fetches the contacts of all centers.
        fragment = start(null);
        return fragment.messageContactService.getMessageContactContent(fragment.centerService.getCenters()).blockingGet();
    }

    private String row(MessageContact contact) {
        // A fixed epoch date and formats whose patterns are quoted literals make the output show
        // which format was picked, time or date, rather than an actual time.
        MessageContactContent content = fragment.messageContactService.getMessageContactContent(fragment.requireContext(), contact, Locale.US,
                new Date(0), new SimpleDateFormat("'time'"), new SimpleDateFormat("'date'"));
        // The colour is printed in hex, so 0 shows that no colour was set.
        return content.getRecipientName() + " " + Integer.toHexString(content.getRecipientNameColor()) + " " + content.getTime();
    }

    @Test
    public void contactListHasSystemContactsAndTheCentersFlag() {
        assertEquals("[K1 true, K2 false, K3 true]", Stream.of(contacts()).map(c -> c.getContactKey() + " " + c.isReceiveParentMessage()).toList().toString());
        // Even though the record sets receiveParentMessage to true, the new contact for center C2
        // reports false.
        MessageContactRecord record = new Gson().fromJson("{centerKey: C2, receiveParentMessage: true}", MessageContactRecord.class);
        assertFalse(fragment.messageContactService.getNewMessageContactContent(record, Locale.US).getMessageContact().isReceiveParentMessage());
    }

    @Test
    public void contactRowNamesTheStudentInItsColourUnlessSingle() throws Exception {
        List<MessageContact> contacts = contacts();
        assertEquals("Ben Chan: ff43a047 time", row(contacts.get(0)));
        assertEquals("@Amy Chan ffe53935 date", row(contacts.get(1)));
        server.stop();
        // Restarts with the seed minus the first student object keyed S2 and its leading comma.
        // The first row then has no recipient name and colour 0.
        startServer(seed().replaceFirst(",\\s*\\{\"studentkey\":\"S2\"[^}]*}", ""));
        assertEquals("null 0 time", row(contacts().get(0)));
    }
}
