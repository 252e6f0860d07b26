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
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment;
import hk.com.solderia.iparent.messages.iParentMessageContactService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The start: loads the account's data and contact list from the server, selects the contact that
 * the intent's EXTRA_CONTACT_KEY names (else the first) and shows its thread.
 */
public class MainActivity extends AppCompatActivity {

    public static final String EXTRA_CONTACT_KEY = "contactKey";

    @Inject
    AccountService<CenterRecord, ParentStudentRecord> accountService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    iParentMessageContactService messageContactService;

    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IParentApplication) getApplication()).inject(this);
        loading = accountService.load()
                .andThen(Single.defer(() -> messageContactService.getMessageContactContent(centerService.getCenters())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> {
                    final String contactKey = getIntent().getStringExtra(EXTRA_CONTACT_KEY);
                    final MessageContact contact = Stream.of(contacts)
                            .filter(c -> c.getContactKey().equals(contactKey))
                            .findFirst()
                            .orElse(contacts.get(0));
                    final Locale locale = Locale.getDefault();
                    messageContactService.setSelectContact(messageContactService.getMessageContactContent(this, contact, locale, new Date(),
                            DateFormat.getTimeInstance(DateFormat.SHORT, locale), DateFormat.getDateInstance(DateFormat.SHORT, locale)));
                    setTitle(contact.getName());
                    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new MessageContactDetailFragment()).commit();
                }, e -> Log.e("MainActivity", "Loading the account failed", e));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loading.dispose();
    }

    @Override
    public void onBackPressed() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment instanceof OnBackCallback) {
            ((OnBackCallback) fragment).onBackPress();
        } else {
            super.onBackPressed();
        }
    }
}
