/*
 * Tests UpdateCheckTask, UpdaterUtils and MainActivity's update offer against an HttpServer on a
 * free local port. Every path on the server answers with the current value of body, so each test
 * sets body before it starts a check. Results reach listener, which records them in heard in the
 * order they arrive. check waits for the task to finish and then idles the main looper so the
 * posted callbacks run.
 */
package updater;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.interfaces.IAppUpdater;
import com.github.javiersantos.appupdater.objects.Update;
import com.selvirel.jalsavex.BuildConfig;
import com.selvirel.jalsavex.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTaskTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=com.selvirel.pillfindel";

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Successes are recorded as "version url" strings and failures as AppUpdaterError values.
     */
    final List<Object> heard = new ArrayList<>();
    final IAppUpdater.LibraryListener listener = new IAppUpdater.LibraryListener() {
        public void onSuccess(Update update) {
            heard.add(update.getLatestVersion() + " " + update.getUrlToDownload());
        }

        public void onFailed(AppUpdaterError error) {
            heard.add(error);
        }
    };
    HttpServer server;
    String body;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port; url() reads the port that was chosen.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    String url(String file) {
        return "http://localhost:" + server.getAddress().getPort() + "/" + file;
    }

    void check(boolean forced, UpdateFrom from, String url) throws Exception {
        // The arguments are the forced flag, the source format and the URL, with listener
        // receiving the result.
        UpdateCheckTask task = new UpdateCheckTask(app, forced, from, null, url, listener);
        task.execute();
        try {
            // Waits at most 10 s for the background work to finish.
            task.get(10, TimeUnit.SECONDS);
        } catch (CancellationException cancelled) {
            // failures cancel the task
        }
        // The listener is called on the main looper, so idling runs it before any assertion.
        shadowOf(getMainLooper()).idle();
    }

    MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity starts its own update check when it is created; waiting for it and idling
        // lets the snackbar appear.
        main.updateCheckTask.get(10, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
        return main;
    }

    @Test
    public void mainScreenOffersANewerVersion() throws Exception {
        body = "{\"latestVersion\": \"7.2.0\", \"url\": \"" + STORE + "\"}";
        String served = System.getProperty("update.url");
        // The local URL is in force only while the activity is created, and the finally block
        // restores the earlier value.
        System.setProperty("update.url", url("update.json"));
        MainActivity main;
        try {
            main = startMain();
        } finally {
            System.setProperty("update.url", served);
        }
        TextView text = main.binding.coordinator.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Version 7.2.0 is available", text.getText().toString());
        Button update = main.binding.coordinator.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Update", update.getText().toString());
        update.performClick();
        // The Update action opens the store URL from the served file.
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());

        UpdaterUtils.openUpdateUrl(app, UpdateFrom.GOOGLE_PLAY, new URL(STORE));
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.selvirel.pillfindel", market.getDataString());
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void theServedFileOffersNoUpdate() throws Exception {
        MainActivity main = startMain();
        // Without an override the served file names 7.1.3714, and the last assertion shows that
        // this is not newer than the app's version.
        assertEquals("7.1.3714", main.updateCheckTask.get().getLatestVersion());
        assertNull(main.binding.coordinator.findViewById(com.google.android.material.R.id.snackbar_action));
        assertFalse(UpdaterUtils.isUpdateAvailable(BuildConfig.VERSION_NAME, "7.1.3714"));
    }

    @Test
    public void versionsCompareByTheirNumbers() {
        // Versions compare by number, part by part: an extra numeric part after 7.1.3714 counts as
        // newer, "v8" reads as 8, and 7.1.999 is older because 999 < 3714 as numbers, even though
        // "999" sorts after "3714" as text.
        assertTrue(UpdaterUtils.isUpdateAvailable("7.1.3714.release", "7.1.3714.1"));
        assertTrue(UpdaterUtils.isUpdateAvailable("7.1.3714.release", "v8"));
        assertFalse(UpdaterUtils.isUpdateAvailable("7.1.3714.release", "7.1.999"));
        assertFalse(UpdaterUtils.isUpdateAvailable("7.1.3714.release", "7.1"));
    }

    @Test
    public void xmlFileErrorsAndSwitchedOffChecks() throws Exception {
        // Each check adds one entry to heard, in this order: a valid XML file, text that is
        // neither XML nor JSON, an unparsable URL, and a version that varies by device.
        body = "<update><latestVersion>7.2</latestVersion><url>" + STORE + "</url></update>";
        check(false, UpdateFrom.XML, url("update.xml"));
        body = "not a file";
        check(false, UpdateFrom.XML, url("update.xml"));
        check(false, UpdateFrom.JSON, url("update.json"));
        check(false, UpdateFrom.JSON, "no url");
        body = "{\"latestVersion\": \"Varies with device\", \"url\": \"" + STORE + "\"}";
        check(false, UpdateFrom.JSON, url("update.json"));
        assertEquals("[7.2 " + STORE + ", XML_ERROR, JSON_ERROR, JSON_URL_MALFORMED, UPDATE_VARIES_BY_DEVICE]", heard.toString());

        heard.clear();
        body = "{\"latestVersion\": \"7.2\", \"url\": \"" + STORE + "\"}";
        // With prefAppUpdaterShow false, an unforced check reports nothing, while a forced check
        // still reports the update.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefAppUpdaterShow", false).apply();
        check(false, UpdateFrom.JSON, url("update.json"));
        assertEquals("[]", heard.toString());
        check(true, UpdateFrom.JSON, url("update.json"));
        assertEquals("[7.2 " + STORE + "]", heard.toString());
    }
}
