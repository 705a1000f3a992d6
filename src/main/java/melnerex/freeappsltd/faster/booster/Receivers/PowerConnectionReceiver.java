package melnerex.freeappsltd.faster.booster.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class PowerConnectionReceiver extends BroadcastReceiver {
    public PowerConnectionReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //Here we get the status of battery charging
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        //And here we get what exactly is providing energy to the device
        int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
    }
}
