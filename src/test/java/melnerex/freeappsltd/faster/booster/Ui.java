package melnerex.freeappsltd.faster.booster;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the main looper, delayed tasks included, while the app's background tasks finish.
 */
final class Ui {

    /**
     * Waits until done holds, then runs the looper's clock on for a second, past the posts the app
     * still has pending (the boost ring's last tick comes up to 199 ms after it shows 100), so that
     * a next tap meets a settled screen.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Clicks a view and lets the click's debouncing end.
     */
    static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    /**
     * The view with this id in the DialogPlus most recently added over the activity's content.
     */
    static View inDialog(Activity activity, int id) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1).findViewById(id);
    }
}
