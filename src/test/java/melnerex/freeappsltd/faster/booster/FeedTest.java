/*
 * Runs the app's feed request against three sets of server files and checks what lands in
 * preferences and in DataSingletonHelper's list. The three sets are the default feed, one without
 * a list and one without a recommendation. Each test starts its own server, and the server is
 * stopped after every test.
 */
package melnerex.freeappsltd.faster.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.FeedServer;

import android.content.Context;

import chuwxntc.helpers.PreferenceHelper;

import com.sun.net.httpserver.HttpsServer;

import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import melnerex.freeappsltd.faster.booster.models.MyAdModel;

/**
 * The feed comes from the stand-in server in stubs/ads; Conscrypt is off because the server runs
 * in this JVM on the platform's own TLS.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FeedTest {
    private HttpsServer server;
    /**
     * Taken when the test instance is built, after Robolectric has created the application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Starts the server on the given files and the application as at a process start.
     */
    private void start(String www) throws Exception {
        // null serves the default files; any other name is a directory under
        // src/test/resources/feeds.
        server = www == null ? FeedServer.start() : FeedServer.start(Paths.get("src/test/resources/feeds", www));
        // A fresh list, so entries left by an earlier test cannot satisfy the waits.
        DataSingletonHelper.getInstance().list = new ArrayList<>();
        // Rerunning onCreate sends the feed request again, now to this server.
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void feedIsStoredInPreferencesAndList() throws Exception {
        start(null);
        Ui.waitFor(() -> !DataSingletonHelper.getInstance().list.isEmpty());
        assertEquals("Sample Cleaner", PreferenceHelper.getString(context, "name", ""));
        assertEquals("example.sample.cleaner", PreferenceHelper.getString(context, "packageName", ""));
        // Values are saved as strings, so adsType is "0" and position below is "2".
        assertEquals("0", PreferenceHelper.getString(context, "adsType", ""));
        assertEquals(2, DataSingletonHelper.getInstance().list.size());
        MyAdModel second = DataSingletonHelper.getInstance().list.get(1);
        assertEquals("example.sample.weather", second.packageName);
        assertEquals("2", second.position);
    }

    @Test
    public void missingListStillSavesRecommendAndPublishesEmptyList() throws Exception {
        start("no-list");
        ArrayList<MyAdModel> before = DataSingletonHelper.getInstance().list;
        // An entry is added to the old list, so the empty check below proves the feed replaced or
        // emptied it.
        before.add(new MyAdModel());
        // The condition is the saved name, since the list starts non-empty here.
        Ui.waitFor(() -> PreferenceHelper.getString(context, "name", "").equals("Listless"));
        assertEquals("1", PreferenceHelper.getString(context, "adsType", ""));
        assertTrue(DataSingletonHelper.getInstance().list.isEmpty());
    }

    @Test
    public void missingRecommendChangesNothing() throws Exception {
        start("no-recommend");
        ArrayList<MyAdModel> before = DataSingletonHelper.getInstance().list;
        long end = System.currentTimeMillis() + 2000;
        // No change is expected, so the test only lets two seconds pass.
        Ui.waitFor(() -> System.currentTimeMillis() > end);
        // "-1" is the lookup default, so this shows adsType was never saved.
        assertEquals("-1", PreferenceHelper.getString(context, "adsType", "-1"));
        // Identity check: the list object was never replaced.
        assertSame(before, DataSingletonHelper.getInstance().list);
    }
}
