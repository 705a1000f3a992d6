package melnerex.freeappsltd.faster.booster;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Leaving the app: to the home screen, to an app's store page, or to a link.
 */
public class ApplicationHelper {

    public static void callHomePressed(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the store app's page for the package, or the web page when no store app takes it.
     */
    public static void openApp(Activity activity, String packageName) {
        try {
            openUrl(activity, "market://details?id=" + packageName);
        } catch (ActivityNotFoundException e) {
            openUrl(activity, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openUrl(Activity activity, String link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
