/*
 * Base for Robolectric tests that drive the app against a local SchoolServer. Before each test it
 * makes Rx schedulers synchronous, starts the server from a seed JSON and points the app's
 * settings at it. After each test it stops the server and restores the schedulers. Subclasses call
 * start to launch the main activity on a contact, and views to collect visible views for
 * assertions.
 */
package hk.com.solderia.iparent;

import android.content.Intent;
import android.view.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import stub.server.SchoolServer;

/**
 * Runs the app against the server stand-in serving the seed file that the property "seed" names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * Replaced on each startServer call, so a test can restart it with a different seed.
     */
    protected SchoolServer server;

    @Before
    public void startServer() throws IOException {
        // Trampoline runs IO and main-thread work on the calling thread, so results exist as soon
        // as the app call returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        startServer(seed());
    }

    protected static String seed() throws IOException {
        // The path comes from the seed system property, defaulting to stubs/seed.json. The whole
        // file is read as the seed text.
        return new String(Files.readAllBytes(Paths.get(System.getProperty("seed", "stubs/seed.json"))));
    }

    protected void startServer(String seed) throws IOException {
        server = new SchoolServer(seed);
        // This must run before the activity is built so the app reads this URL. commit writes
        // synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString(BackendServerHttpCommunicationService.SERVER_URL, server.getUrl()).commit();
    }

    @After
    public void stopServer() {
        // Resetting the plugins removes the trampoline handlers so they do not carry over into the
        // next test.
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    protected MessageContactDetailFragment start(String contactKey) {
        // setup drives the activity through create, start and resume, after which the fragment in
        // the content container is returned.
        return (MessageContactDetailFragment) Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_CONTACT_KEY, contactKey))
                .setup().get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Depth-first walk, with parents before children and children in index order. isShown also
     * checks ancestors, so views inside a hidden group are skipped even though the walk still
     * visits them.
     */
    protected static <V extends View> List<V> views(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (view.isShown() && type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
