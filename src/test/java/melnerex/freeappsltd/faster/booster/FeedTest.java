package melnerex.freeappsltd.faster.booster;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import ads.FeedServer;

import com.sun.net.httpserver.HttpsServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import chuwxntc.helpers.PreferenceHelper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FeedTest {
    private static HttpsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FeedServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void feedFetchedAtStart() throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (DataSingletonHelper.getInstance().list.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, DataSingletonHelper.getInstance().list.size());
        assertEquals("Sample Cleaner", PreferenceHelper.getString(RuntimeEnvironment.getApplication(), "name", ""));
    }
}
