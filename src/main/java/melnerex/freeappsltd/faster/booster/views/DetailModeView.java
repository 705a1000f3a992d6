/*
 * Shows a read-only summary of one mode from a list: its name, the three setting labels from
 * DataHelper and ON/OFF text for the four switches. The edit icon is hidden for the first three
 * positions and tinted with the primary color for the rest. The caller reads the public view
 * field.
 */
package melnerex.freeappsltd.faster.booster.views;

import android.app.ActionBar;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;

import melnerex.freeappsltd.faster.booster.R;
import melnerex.freeappsltd.faster.booster.helpers.DataHelper;
import melnerex.freeappsltd.faster.booster.models.ModeBatteryModel;

public class DetailModeView {
    public View view;
    private ModeBatteryModel modeBatteryModel;

    public DetailModeView(Context context, ArrayList<ModeBatteryModel> listModeBatteryModel, int pos, DialogPlus dialog) {
        // pos must be a valid index. An out-of-range value throws IndexOutOfBoundsException before
        // anything is inflated.
        modeBatteryModel = listModeBatteryModel.get(pos);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.view_detail_mode, null);

        int width = ActionBar.LayoutParams.MATCH_PARENT;
        int height = ActionBar.LayoutParams.WRAP_CONTENT;
        ActionBar.LayoutParams parms = new ActionBar.LayoutParams(width, height);
        view.setLayoutParams(parms);

        TextView tvModeName = (TextView) view.findViewById(R.id.tvModeName);
        tvModeName.setText(modeBatteryModel.modeName);

        TextView tvSleepTimeout = (TextView) view.findViewById(R.id.tvSleepTimeout);
        tvSleepTimeout.setText(DataHelper.getSleepModeString(modeBatteryModel.sleepMode));

        // This layout reuses the id tvBrightnessAdd for its brightness label.
        TextView tvBrightness = (TextView) view.findViewById(R.id.tvBrightnessAdd);
        tvBrightness.setText(DataHelper.getDisplayModeString(modeBatteryModel.displayMode));

        TextView tvRingMode = (TextView) view.findViewById(R.id.tvRingMode);
        tvRingMode.setText(DataHelper.getRingModeString(modeBatteryModel.ringMode));

        TextView tvWifi = (TextView) view.findViewById(R.id.tvWifi);
        tvWifi.setText(getBooleanString(modeBatteryModel.isWifi));

        TextView tvMobile = (TextView) view.findViewById(R.id.tvMobile);
        tvMobile.setText(getBooleanString(modeBatteryModel.isMobile));

        TextView tvAutoSync = (TextView) view.findViewById(R.id.tvAutoSync);
        tvAutoSync.setText(getBooleanString(modeBatteryModel.isAutoSync));

        TextView tvBluetooth = (TextView) view.findViewById(R.id.tvBluetooth);
        tvBluetooth.setText(getBooleanString(modeBatteryModel.isBluetooth));

        ImageView ivEdit = (ImageView) view.findViewById(R.id.ivEdit);
        // The cutoff of 3 matches the three presets getSimpleModes builds, so only modes after
        // them show the edit icon.
        if (pos < 3) {
            ivEdit.setVisibility(View.GONE);
        } else {
            // setColorFilter with a single color tints the icon in SRC_ATOP mode.
            ivEdit.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
        }
    }


    /**
     * Same ON/OFF mapping as AddModeView. Boolean arguments are unboxed, so a null field would
     * throw.
     */
    private String getBooleanString(boolean b) {
        return b ? "ON" : "OFF";
    }
}
