/*
 * Main screen, built on a navigation drawer whose init override fills it with sections. These are
 * the main fragment, the battery saver activity, and Play Store links that fall back to web pages
 * when no app handles the market link. onCreate starts the StartApp SDK and its splash before the
 * drawer base class runs. An interstitial is loaded at setup and reloaded after every close, so
 * the tip menu item can show it before opening BatteryTipActivity. openMarket picks between the
 * recommended ad saved by AppsApplication and MarketActivity, and several paths set
 * DataSingletonHelper's isInApp flag to true.
 */
package melnerex.freeappsltd.faster.booster;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import chuwxntc.helpers.PreferenceHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;
import it.neokree.materialnavigationdrawer.elements.MaterialSection;

import melnerex.freeappsltd.faster.booster.activities.BatterySaverActivity;
import melnerex.freeappsltd.faster.booster.activities.BatteryTipActivity;
import melnerex.freeappsltd.faster.booster.activities.MarketActivity;
import melnerex.freeappsltd.faster.booster.fragments.MainFragment;

public class MainActivity extends MaterialNavigationDrawer {

    public InterstitialAd mInterstitialAd;

    @Override
    public void init(Bundle bundle) {
        // The first load is requested during setup so an ad may already be loaded when the tip
        // item is tapped.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();

        setDrawerHeaderImage(R.mipmap.pic_cover);

        this.disableLearningPattern();

        MaterialSection materialSection = this.newSection(getString(R.string.tab_1), new MainFragment());
        this.addSection(materialSection);

        // Opens a separate activity rather than swapping a fragment into the drawer's frame.
        Intent batterysaver = new Intent(this, BatterySaverActivity.class);
        materialSection = this.newSection(getString(R.string.ads_battery_saver), batterysaver);
        this.addSection(materialSection);

        // Drawer section that opens this app's own Play Store page, or its web page when no store
        // app takes the market link.
        Intent reviewApp;
        try {
            reviewApp = new Intent(Intent.ACTION_VIEW);
            reviewApp.setData(Uri.parse("market://details?id=" + this.getPackageName()));
            if (reviewApp.resolveActivity(getPackageManager()) == null)
                throw new ActivityNotFoundException();

        } catch (ActivityNotFoundException e) {
            reviewApp = new Intent(Intent.ACTION_VIEW);
            reviewApp.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
        }
        materialSection = this.newSection(getString(R.string.i_like_this_app), reviewApp);
        this.addSection(materialSection);

        // Same fallback as above: resolveActivity returns null when no installed app takes the
        // market: scheme, and the thrown exception only jumps to the catch that builds the https
        // link.
        Intent intentApplock;
        try {
            intentApplock = new Intent(Intent.ACTION_VIEW);
            intentApplock.setData(Uri.parse("market://details?id=example.publisher.applocker.master"));
            if (intentApplock.resolveActivity(getPackageManager()) == null)
                throw new ActivityNotFoundException();

        } catch (ActivityNotFoundException e) {
            intentApplock = new Intent(Intent.ACTION_VIEW);
            intentApplock.setData(Uri.parse("https://play.google.com/store/apps/details?id=example.publisher.applocker.master"));
        }
        materialSection = this.newSection(getString(R.string.ads_applock), R.mipmap.ic_applock, intentApplock);
        this.addSection(materialSection);

        // Same market-then-web fallback, this time with its own icon.
        Intent intentWifiHospot;
        try {
            intentWifiHospot = new Intent(Intent.ACTION_VIEW);
            intentWifiHospot.setData(Uri.parse("market://details?id=example.publisher.wifi.hospot"));
            if (intentWifiHospot.resolveActivity(getPackageManager()) == null)
                throw new ActivityNotFoundException();

        } catch (ActivityNotFoundException e) {
            intentWifiHospot = new Intent(Intent.ACTION_VIEW);
            intentWifiHospot.setData(Uri.parse("https://play.google.com/store/apps/details?id=example.publisher.wifi.hospot"));
        }
        materialSection = this.newSection(getString(R.string.ads_wifi), R.mipmap.ic_wifi, intentWifiHospot);
        this.addSection(materialSection);

        Intent intentMobilityStudio;

        // Publisher search on the store, falling back to the web developer page, and placed with
        // addBottomSection instead of the main list.
        try {
            intentMobilityStudio = new Intent(Intent.ACTION_VIEW);
            intentMobilityStudio.setData(Uri.parse("market://search?q=pub:EXAMPLE+PUBLISHER"));
            if (intentMobilityStudio.resolveActivity(getPackageManager()) == null)
                throw new ActivityNotFoundException();
        } catch (ActivityNotFoundException e) {
            intentMobilityStudio = new Intent(Intent.ACTION_VIEW);
            intentMobilityStudio.setData(Uri.parse("http://play.google.com/store/apps/developer?id=EXAMPLE+PUBLISHER"));
        }
        materialSection = this.newSection("© " + getString(R.string.publisher_name).toUpperCase(), intentMobilityStudio);
        this.addBottomSection(materialSection);

        this.setBackPattern(1);
    }

    /**
     * Called from init and again from onAdClosed, so each shown ad is followed by a fresh load for
     * the next tap.
     */
    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DataSingletonHelper.getInstance().isInApp = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        try {
            // When the main fragment is showing, back stops its booster and goes through
            // ApplicationHelper.callHomePressed instead of the default handling. Any exception
            // from the lookup or stop falls through to super.onBackPressed.
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (currentFragment instanceof MainFragment) {
                ((MainFragment) currentFragment).boosterFragment.stop();
                ApplicationHelper.callHomePressed(this);
                return;
            }
        } catch (Exception e) {
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both StartApp calls come before super.onCreate, so the splash is set up before the
        // drawer base class builds its screen.
        StartAppSDK.init(this, getString(R.string.sa_acc_id), getString(R.string.sa_app_id), false);
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.USER_DEFINED)
                        .setCustomScreen(R.layout.splash)
        );
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The inflated menu supplies action_tip, handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void openTips() {
        Intent intent = new Intent(this, BatteryTipActivity.class);
        this.startActivity(intent);
        DataSingletonHelper.getInstance().isInApp = true;
    }

    public void openBS() {
        Intent intent = new Intent(this, BatterySaverActivity.class);
        this.startActivity(intent);
        DataSingletonHelper.getInstance().isInApp = true;
    }

    /**
     * If the saved adsType is "1", a packageName longer than one character opens that app;
     * otherwise the saved link, possibly the "" default, is opened, and the method returns early.
     * Any other adsType, the "-1" default when nothing was saved, or an exception falls through to
     * MarketActivity.
     */
    public void openMarket() {
        try {
            if (PreferenceHelper.getString(this, "adsType", "-1").equals("1")) {
                String packageName = PreferenceHelper.getString(this, "packageName", "");
                if (packageName.length() > 1) {
                    ApplicationHelper.openApp(this, packageName);
                } else {
                    String link = PreferenceHelper.getString(this, "link", "");
                    ApplicationHelper.openUrl(this, link);
                }

                return;
            }
        } catch (Exception e) {
        }

        Intent intent = new Intent(this, MarketActivity.class);
        this.startActivity(intent);
        DataSingletonHelper.getInstance().isInApp = true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_tip: {
                // With an ad loaded, the listener set here runs when the ad closes: it requests
                // the next ad and only then opens the tips. Without one, the tips open at once.
                // The listener is replaced on each tap.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            requestNewInterstitial();
                            openTips();
                        }

                    });
                    mInterstitialAd.show();
                } else {
                    openTips();
                }

                // Returning true marks the item as handled, so the superclass never sees
                // action_tip.
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }
}
