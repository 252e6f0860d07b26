/*
 * Sole screen that opens a conversation. It loads the account and then the contact list for its
 * centers, and picks the contact named in the intent or else the first one. It then marks that
 * contact as selected and shows the detail fragment. The selection has to happen before the
 * fragment starts, because the fragment reads it when its view is created.
 */
package hk.com.solderia.iparent;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.data.MessageContact;
import hk.com.solderia.iparent.messages.*;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.util.*;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity {

    /**
     * This intent extra names the contact to open.
     */
    public static final String EXTRA_CONTACT_KEY = "contactKey";

    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;

    @Inject
    iParentMessageContactService messageContactService;

    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IParentApplication) getApplication()).inject(this);
        // The account load finishes and fills the services before the contacts request starts.
        // Only the final callback moves to the main thread.
        loading = accountService.load()
                .flatMap(messageContactService::getMessageContactContent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> {
                    String contactKey = getIntent().getStringExtra(EXTRA_CONTACT_KEY);
                    // A missing extra or an unknown key falls back to the first contact.
                    MessageContact contact = Stream.of(contacts)
                            .filter(c -> c.getContactKey().equals(contactKey))
                            .findFirst()
                            .orElse(contacts.get(0));
                    // The contact must be selected before the fragment below is created, because
                    // the fragment reads it to load messages.
                    messageContactService.setSelectContact(messageContactService.getMessageContactContent(this, contact, Locale.getDefault(), new Date(),
                            DateFormat.getTimeInstance(DateFormat.SHORT), DateFormat.getDateInstance(DateFormat.SHORT)));
                    setTitle(contact.getName());
                    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new MessageContactDetailFragment()).commit();
                }, e -> Log.e("MainActivity", "Loading the account failed", e));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops a pending load, so its callback never touches a destroyed activity.
        loading.dispose();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The detail fragment implements this and finishes the activity.
        if (fragment instanceof OnBackCallback) {
            ((OnBackCallback) fragment).onBackPress();
        } else {
            super.onBackPressed();
        }
    }
}
