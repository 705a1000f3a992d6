/*
 * Process-wide holder shared by activities and fragments: other code assigns the battery views and
 * reads or writes the flags and ad list directly. The setters format readings into those views,
 * and any exception, such as a view not yet assigned, is swallowed so the reading is dropped.
 */
package melnerex.freeappsltd.faster.booster;

import android.text.Html;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import java.util.ArrayList;

import melnerex.freeappsltd.faster.booster.models.MyAdModel;

public class DataSingletonHelper {
    public TextView tvTemperature;
    public TextView tvVoltage;
    public ArcProgress arcProgress;
    public int level;
    public int temperature;
    public int voltage;
    public boolean isInApp;
    public ArrayList<MyAdModel> list = new ArrayList<MyAdModel>();
    private static DataSingletonHelper INSTANCE = null;

    protected DataSingletonHelper() {
    }

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static DataSingletonHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DataSingletonHelper();
        }
        return INSTANCE;
    }

    public void setBattery(int batteryLevel) {
        try {
            arcProgress.setProgress(batteryLevel);
        } catch (Exception ignored) {
        }
    }

    /**
     * Input is in tenths of a degree: 312 becomes 31.2, shown large with a superscript "*C".
     */
    public void setTemperature(float temperature) {
        try {
            tvTemperature.setText(Html.fromHtml("<big>" + temperature / 10 + "</big>" + "<small><span style='font-size: xx-small;'><sup>" + "*C" + "</sup></span></small>"));
        } catch (Exception ignored) {
        }
    }

    public void setVoltage(float voltage) {
        // Millivolts to volts rounded to two places: 3812 gives 3.812, then 381.2, rounded to 381,
        // then 3.81, shown as "3.81V".
        double result = Math.round(voltage / 1000f * 100.0) / 100.0;
        try {
            tvVoltage.setText(Html.fromHtml("<big>" + result + "V" + "</big>"));
        } catch (Exception e) {
        }
    }
}
