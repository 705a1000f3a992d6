/*
 * Inflates the add-or-edit form for a battery mode and pre-fills it. In add mode only the name
 * field is set, to a numbered default. In edit mode the button reads EDIT, and the name and all
 * seven setting labels are filled from the given model through the DataHelper label methods and
 * getBooleanString. The caller reads the public view field to place the form.
 */
package melnerex.freeappsltd.faster.booster.views;

import android.app.ActionBar;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import chuwxntc.helpers.StupidHelper;

import java.util.ArrayList;

import melnerex.freeappsltd.faster.booster.R;
import melnerex.freeappsltd.faster.booster.helpers.DataHelper;
import melnerex.freeappsltd.faster.booster.models.ModeBatteryModel;

public class AddModeView {

    public View view;

    public AddModeView(final Context context, ArrayList<ModeBatteryModel> listModeBatteryModel, boolean isEdit, ModeBatteryModel modeBatteryModel) {
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent ignores the layout root's size attributes, so the
        // full-width, wrap-content params are set by hand below.
        view = layoutInflater.inflate(R.layout.view_add_mode, null);

        int width = ActionBar.LayoutParams.MATCH_PARENT;
        int height = ActionBar.LayoutParams.WRAP_CONTENT;
        ActionBar.LayoutParams parms = new ActionBar.LayoutParams(width, height);
        view.setLayoutParams(parms);

        final EditText edt = (EditText) view.findViewById(R.id.etModeName);
        // The default name numbers past the existing modes: with 3 modes in the list it reads
        // "Customize 4".
        edt.setText("Customize " + (listModeBatteryModel.size() + 1));
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                StupidHelper.hideKeyboard(edt);
                // Returning false leaves the editor action unconsumed, so the field's default
                // handling still runs after the keyboard is hidden.
                return false;
            }
        });

        // modeBatteryModel is read only in this branch, so add mode may pass null for it.
        if (isEdit) {
            Button btAdd = (Button)view.findViewById(R.id.btAdd);
            btAdd.setText("EDIT");

            edt.setText(modeBatteryModel.modeName);

            TextView tvSleepTimeout = (TextView)view.findViewById(R.id.tvSleepTimeoutAdd);
            tvSleepTimeout.setText(DataHelper.getSleepModeString(modeBatteryModel.sleepMode));

            TextView tvBrightness = (TextView)view.findViewById(R.id.tvBrightnessAdd);
            tvBrightness.setText(DataHelper.getDisplayModeString(modeBatteryModel.displayMode));

            TextView tvRingMode = (TextView)view.findViewById(R.id.tvRingMode);
            tvRingMode.setText(DataHelper.getRingModeString(modeBatteryModel.ringMode));

            TextView tvWifi = (TextView)view.findViewById(R.id.tvWifi);
            tvWifi.setText(getBooleanString(modeBatteryModel.isWifi));

            TextView tvMobile = (TextView)view.findViewById(R.id.tvMobile);
            tvMobile.setText(getBooleanString(modeBatteryModel.isMobile));

            TextView tvAutoSync = (TextView)view.findViewById(R.id.tvAutoSync);
            tvAutoSync.setText(getBooleanString(modeBatteryModel.isAutoSync));

            TextView tvBluetooth = (TextView)view.findViewById(R.id.tvBluetooth);
            tvBluetooth.setText(getBooleanString(modeBatteryModel.isBluetooth));
        }
    }

    /**
     * Takes a primitive, so each Boolean field is unboxed at the call. The constructor's false
     * defaults keep those fields non-null.
     */
    private String getBooleanString(boolean b) {
        return b ? "ON" : "OFF";
    }
}
