/*
 * Checks MainActivity as launched: the drawer's sections and where each leads, the tips menu, back
 * during a boost, the store button for each adsType, and the power receiver's registration. Store
 * and market checks read the recommended app from preferences and the other entries from
 * DataSingletonHelper's list. setUp empties that list before each activity is built.
 */
package melnerex.freeappsltd.faster.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import chuwxntc.helpers.PreferenceHelper;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import melnerex.freeappsltd.faster.booster.Receivers.PowerConnectionReceiver;
import melnerex.freeappsltd.faster.booster.activities.BatterySaverActivity;
import melnerex.freeappsltd.faster.booster.activities.BatteryTipActivity;
import melnerex.freeappsltd.faster.booster.activities.MarketActivity;
import melnerex.freeappsltd.faster.booster.fragments.MainFragment;
import melnerex.freeappsltd.faster.booster.models.MyAdModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Emptied before setup so no entries from another test reach the market screen or the
        // store button.
        DataSingletonHelper.getInstance().list = new ArrayList<>();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent next() {
        // Each call removes the oldest recorded start, so calls must follow the order of the
        // starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensDrawerWithMainFragmentAndSections() {
        // The launch intent is resolved from the app's launcher entry, and its component must be
        // MainActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof MainFragment);

        LinearLayout sections = (LinearLayout) activity.findViewById(it.neokree.materialnavigationdrawer.R.id.drawer_sections);
        // Five sections: Home, the battery saver, this app's store page and two other store pages.
        assertEquals(5, sections.getChildCount());
        assertEquals("Home", ((TextView) sections.getChildAt(0)).getText().toString());
        Ui.click(sections.getChildAt(1));
        assertEquals(BatterySaverActivity.class.getName(), next().getComponent().getClassName());
        Ui.click(sections.getChildAt(2));
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), next().getDataString());
        Ui.click(sections.getChildAt(3));
        assertEquals("https://play.google.com/store/apps/details?id=example.publisher.applocker.master", next().getDataString());
        Ui.click(sections.getChildAt(4));
        assertEquals("https://play.google.com/store/apps/details?id=example.publisher.wifi.hospot", next().getDataString());

        ViewGroup bottom = (ViewGroup) activity.findViewById(it.neokree.materialnavigationdrawer.R.id.drawer_bottom_sections);
        // The bottom section's label, and the developer page it opens over http.
        assertEquals("© EXAMPLE PUBLISHER", ((TextView) bottom.getChildAt(0)).getText().toString());
        Ui.click(bottom.getChildAt(0));
        assertEquals("http://play.google.com/store/apps/developer?id=EXAMPLE+PUBLISHER", next().getDataString());
    }

    @Test
    public void tipMenuOpensPagerOfAllTips() {
        // clickMenuItem returns true only when the item was handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_tip));
        Intent intent = next();
        assertEquals(BatteryTipActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the captured intent, so it starts the way the menu would start it.
        BatteryTipActivity tips = Robolectric.buildActivity(BatteryTipActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) tips.findViewById(R.id.pager);
        // 26 tips; the first is titled as a welcome page.
        assertEquals(26, pager.getAdapter().getCount());
        // Child 0 is the page the pager created for position 0.
        assertEquals("Welcome to Battery Tips", ((TextView) pager.getChildAt(0).findViewById(R.id.tvTipTitle)).getText().toString());
    }

    @Test
    public void backStopsRunningBoostAndGoesHome() throws Exception {
        // Starts a boost so that back has one to stop.
        Ui.click(activity.findViewById(R.id.donut_progress));
        activity.onBackPressed();
        // With a boost running, back shows this toast and then starts the same home intent as
        // ApplicationHelper.callHomePressed.
        assertEquals("Fast Charging mode has stopped!!", ShadowToast.getTextOfLatestToast());
        Intent home = next();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Finishing comes after the home intent, so the condition is the activity's own
        // isFinishing.
        Ui.waitFor(activity::isFinishing);
    }

    @Test
    public void storeOpensMarketWithOneCardPerFeedEntry() {
        MarketActivity empty = Robolectric.buildActivity(MarketActivity.class).setup().get();
        // With no recommended app saved, the first card is GONE.
        assertEquals(View.GONE, ((ViewGroup) empty.findViewById(R.id.llMainContent)).getChildAt(0).getVisibility());

        PreferenceHelper.saveString(activity, "name", "Sample Cleaner");
        PreferenceHelper.saveString(activity, "feature", "https://ads.example/img/cleaner_feature.png");
        PreferenceHelper.saveString(activity, "packageName", "example.sample.cleaner");
        ArrayList<MyAdModel> list = new ArrayList<>();
        for (String name : new String[]{"Sample Flashlight", "Sample Weather"}) {
            MyAdModel model = new MyAdModel();
            model.name = name;
            // "Sample Flashlight" gives "example.sample.flashlight".
            model.packageName = "example." + name.toLowerCase().replace(' ', '.');
            list.add(model);
        }
        DataSingletonHelper.getInstance().list = list;

        Ui.click(activity.findViewById(R.id.ivStore));
        Intent intent = next();
        assertEquals(MarketActivity.class.getName(), intent.getComponent().getClassName());
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class, intent).setup().get();
        LinearLayout cards = (LinearLayout) market.findViewById(R.id.llMainContent);
        // Three cards: the recommended app from preferences first, then one for each list entry,
        // in order.
        assertEquals(3, cards.getChildCount());
        assertEquals("Sample Cleaner", ((TextView) cards.getChildAt(0).findViewById(R.id.tvAppNameAds)).getText().toString());
        assertEquals("Sample Weather", ((TextView) cards.getChildAt(2).findViewById(R.id.tvAppNameAds)).getText().toString());

        Ui.click(cards.getChildAt(2));
        // Card 2 is the last list entry, so its package is the weather one.
        assertEquals("market://details?id=example.sample.weather", shadowOf(market).getNextStartedActivity().getDataString());
        Ui.click(cards.getChildAt(0));
        assertEquals("market://details?id=example.sample.cleaner", shadowOf(market).getNextStartedActivity().getDataString());
    }

    @Test
    public void storeOpensRecommendedAppOrLinkDirectlyWhenAdsTypeIsOne() {
        // adsType "1" skips the market screen and opens the recommendation directly.
        PreferenceHelper.saveString(activity, "adsType", "1");
        PreferenceHelper.saveString(activity, "packageName", "example.sample.cleaner");
        PreferenceHelper.saveString(activity, "link", "https://ads.example/cleaner");
        Ui.click(activity.findViewById(R.id.ivStore));
        assertEquals("market://details?id=example.sample.cleaner", next().getDataString());

        // With package name "x", the test expects the saved link instead of a store page.
        PreferenceHelper.saveString(activity, "packageName", "x");
        Ui.click(activity.findViewById(R.id.ivStore));
        assertEquals("https://ads.example/cleaner", next().getDataString());

        // "0" brings the market screen back.
        PreferenceHelper.saveString(activity, "adsType", "0");
        Ui.click(activity.findViewById(R.id.ivStore));
        assertEquals(MarketActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void powerConnectedAndDisconnectedReachTheReceiver() {
        for (String action : new String[]{Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED}) {
            // Lists the receivers registered with the application for the action, so registration
            // is checked without sending anything.
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).stream()
                    .anyMatch(r -> r instanceof PowerConnectionReceiver));
        }
    }
}
