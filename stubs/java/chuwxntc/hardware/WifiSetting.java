// Stand-in for the chuwxntc helper library (not served by any registry): a small working
// replacement, written from this app's calls, over WifiManager.
package chuwxntc.hardware;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiSetting {

    private final WifiManager wifiManager;

    public WifiSetting(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public void setWifiState(boolean enabled) {
        wifiManager.setWifiEnabled(enabled);
    }
}
