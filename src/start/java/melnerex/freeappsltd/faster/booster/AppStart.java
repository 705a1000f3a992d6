/*
 * Launches MainActivity as a launcher would, then waits up to 20 seconds for the feed list to
 * fill, idling the main looper between checks. It saves a PNG of the window when Robolectric draws
 * with real graphics. It prints the visible texts of the drawer sections, the bottom sections and
 * the content frame, then the recommended name and the feed size. The server is stopped in finally
 * whatever fails.
 */
package melnerex.freeappsltd.faster.booster;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.FeedServer;

import chuwxntc.helpers.PreferenceHelper;

import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowView;

/**
 * The start command (see README), not part of the test run: runs the app in Robolectric as a
 * launcher does, with the stand-in feed server up, and shows what the main screen holds.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpsServer server = FeedServer.start();
        try {
            // Robolectric has created AppsApplication, whose onCreate has sent the feed request.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Wall-clock deadline; if the list is still empty when it passes, the loop ends anyway
            // and 0 entries are reported.
            long end = System.currentTimeMillis() + 20000;
            while (DataSingletonHelper.getInstance().list.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                // Runs what the main looper has queued, so work posted to the main thread can
                // finish between checks.
                shadowOf(Looper.getMainLooper()).idle();
            }
            View window = activity.getWindow().getDecorView();
            if (ShadowView.useRealGraphics()) {
                // Sized from the decor view that setup() laid out; a zero width or height makes
                // createBitmap throw.
                Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                window.draw(new Canvas(picture));
                // Relative to the working directory; FileOutputStream throws if target does not
                // exist.
                File file = new File("target", "main-screen.png");
                try (OutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality of 100 has no effect.
                    picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Picture of the window: " + file.getAbsolutePath());
            }
            System.out.println("Drawer sections:");
            printTexts(activity.findViewById(it.neokree.materialnavigationdrawer.R.id.drawer_sections));
            printTexts(activity.findViewById(it.neokree.materialnavigationdrawer.R.id.drawer_bottom_sections));
            System.out.println("On screen:");
            printTexts(activity.findViewById(R.id.frame_container));
            System.out.println("Feed: recommended " + PreferenceHelper.getString(activity, "name", "(none)")
                    + ", " + DataSingletonHelper.getInstance().list.size() + " entries");
        } finally {
            server.stop(0);
        }
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE is skipped with all its children.
     * Buttons are TextViews, so their labels print too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
