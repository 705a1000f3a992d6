/*
 * Shows a list of battery modes, lets the user add, edit, pick and delete them, and applies the
 * picked mode's settings to the device. onCreateView builds the list from the built-in modes plus
 * the saved user modes, and restores the checked one. Tapping a row opens a bottom dialog whose
 * buttons select or edit that mode, and the floating button opens the add dialog. The list is
 * shared state: each change notifies the adapter, saveUserData stores the user modes under "ABC"
 * and saveSelected stores the checked index under "CBA". Selecting a mode runs ActionCommand off
 * the main thread to write the settings.
 */
package melnerex.freeappsltd.faster.booster.fragments;

import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import chuwxntc.hardware.WifiSetting;
import chuwxntc.helpers.NetworkHelper;
import chuwxntc.helpers.PreferenceHelper;
import chuwxntc.helpers.SettingsHelper;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

import melnerex.freeappsltd.faster.booster.R;
import melnerex.freeappsltd.faster.booster.adapters.ModeBatteryAdapter;
import melnerex.freeappsltd.faster.booster.helpers.DataHelper;
import melnerex.freeappsltd.faster.booster.models.ModeBatteryModel;
import melnerex.freeappsltd.faster.booster.views.AddModeView;
import melnerex.freeappsltd.faster.booster.views.DetailModeView;

public class ModeFragment extends Fragment {
    /**
     * Edit dialog built by onFloatButtonEdit. Its own click handler reads labels and the name
     * field through this field, which is assigned before the delayed show lets any click arrive.
     */
    private DialogPlus dialogEditMode;
    @InjectView(R.id.lvMode)
    ListView lvMode;
    private ModeBatteryAdapter modeBatteryAdapter;
    /**
     * Modes shown by lvMode and shared with the adapter and the dialog views. Positions here are
     * the indexes saved under "CBA" and the range saveUserData stores, so inserting before the
     * user modes changes what those indexes mean.
     */
    private ArrayList<ModeBatteryModel> listModeBatteryModel;

    private DialogPlus dialogAddMode;
    /**
     * Mode being built in the add dialog. It is replaced by a new instance each time onFloatButton
     * runs, and it enters the list only when btAdd is tapped.
     */
    private ModeBatteryModel addTemp;

    /**
     * Created in onCreateView together with mBluetoothAdapter; ActionCommand uses both to switch
     * Wi-Fi and Bluetooth.
     */
    private WifiSetting wifiSetting;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Handles a row tap by opening a bottom dialog for that position. pos is final so the nested
     * click handler can act on the tapped row.
     */
    private AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
           // A new dialog is built on each tap; DetailModeView gets the list and the position to
           // draw that mode.
           dialogChoice = DialogPlus.newDialog(getActivity())
                   .setGravity(Gravity.BOTTOM)
                   .setCancelable(true)
                   .setContentHolder(new ViewHolder(new DetailModeView(getActivity(), listModeBatteryModel, pos, dialogChoice).view))
                   .setOnClickListener(new OnClickListener() {
                       @Override
                       public void onClick(final DialogPlus dialog, View view) {
                           // Only three ids are handled, so taps on any other view in the dialog
                           // do nothing.
                           switch (view.getId()) {
                               case R.id.btChoice:
                                   // Makes this row the only checked one, saves it and applies its
                                   // settings.
                                   selectModeBattery(pos);
                                   dialog.dismiss();
                                   break;
                               case R.id.ivEdit:
                                   // Dismiss first, then open the editor on the same model object,
                                   // which the editor changes in place.
                                   dialog.dismiss();
                                   onFloatButtonEdit(listModeBatteryModel.get(pos));
                                   break;
                               case R.id.btCancel:
                                   dialog.dismiss();
                                   break;
                           }
                       }
                   })
                   .create();
           dialogChoice.show();

        }
    };
    private DialogPlus dialogChoice;

    /**
     * Opens the editor for an existing mode. Each tap on a setting row cycles or toggles that
     * field directly on the given model and refreshes its label. btAdd also copies the name field,
     * refreshes the list and saves the user modes. btCancel only closes the dialog.
     */
    public void onFloatButtonEdit(final ModeBatteryModel model) {
        dialogEditMode = DialogPlus.newDialog(getActivity())
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setContentHolder(new ViewHolder(new AddModeView(getActivity(), listModeBatteryModel, true, model).view))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(final DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.tvSleepTimeoutAdd:
                            case R.id.llSleepTimeoutAdd:
                                // Cycles the sleep timeout one step: SEC_15, SEC_30, MIN_1, MIN_2,
                                // MIN_5, MIN_10, MIN_30. MIN_30, or any value outside the chain,
                                // falls to the else and wraps to SEC_15. Example: MIN_5 becomes
                                // MIN_10, and the label then shows DataHelper's text for MIN_10.
                                if (model.sleepMode == SettingsHelper.Display.SleepModeType.SEC_15)
                                    model.sleepMode = SettingsHelper.Display.SleepModeType.SEC_30;
                                else if (model.sleepMode == SettingsHelper.Display.SleepModeType.SEC_30)
                                    model.sleepMode = SettingsHelper.Display.SleepModeType.MIN_1;
                                else if (model.sleepMode == SettingsHelper.Display.SleepModeType.MIN_1)
                                    model.sleepMode = SettingsHelper.Display.SleepModeType.MIN_2;
                                else if (model.sleepMode == SettingsHelper.Display.SleepModeType.MIN_2)
                                    model.sleepMode = SettingsHelper.Display.SleepModeType.MIN_5;
                                else if (model.sleepMode == SettingsHelper.Display.SleepModeType.MIN_5)
                                    model.sleepMode = SettingsHelper.Display.SleepModeType.MIN_10;
                                else if (model.sleepMode == SettingsHelper.Display.SleepModeType.MIN_10)
                                    model.sleepMode = SettingsHelper.Display.SleepModeType.MIN_30;
                                else model.sleepMode = SettingsHelper.Display.SleepModeType.SEC_15;
                                ((TextView) dialogEditMode.getHolderView().findViewById(R.id.tvSleepTimeoutAdd)).setText(DataHelper.getSleepModeString(model.sleepMode));
                                break;
                            case R.id.tvBrightnessAdd:
                            case R.id.llBrightnessAdd:
                                // Brightness cycles PERCENT_10, 20, 30, 40, 50, 100, then
                                // AUTOMATIC. AUTOMATIC, or any other value, wraps to PERCENT_10.
                                // Example: PERCENT_50 becomes PERCENT_100.
                                if (model.displayMode == SettingsHelper.Display.DisplayModeType.PERCENT_10)
                                    model.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_20;
                                else if (model.displayMode == SettingsHelper.Display.DisplayModeType.PERCENT_20)
                                    model.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_30;
                                else if (model.displayMode == SettingsHelper.Display.DisplayModeType.PERCENT_30)
                                    model.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_40;
                                else if (model.displayMode == SettingsHelper.Display.DisplayModeType.PERCENT_40)
                                    model.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_50;
                                else if (model.displayMode == SettingsHelper.Display.DisplayModeType.PERCENT_50)
                                    model.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_100;
                                else if (model.displayMode == SettingsHelper.Display.DisplayModeType.PERCENT_100)
                                    model.displayMode = SettingsHelper.Display.DisplayModeType.AUTOMATIC;
                                else
                                    model.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_10;


                                ((TextView) dialogEditMode.getHolderView().findViewById(R.id.tvBrightnessAdd)).setText(DataHelper.getDisplayModeString(model.displayMode));
                                break;
                            case R.id.tvRingMode:
                            case R.id.llRingModeAdd:
                                // Three-step ring cycle: sound without vibration, then vibration
                                // without sound, then neither, then back to the start. Any value
                                // other than the first two lands on sound without vibration.
                                if (model.ringMode == SettingsHelper.Sound.RingModeType.ENABLE_SOUND_DISABLE_VIBRATION)
                                    model.ringMode = SettingsHelper.Sound.RingModeType.DISABLE_SOUND_ENABLE_VIBRATION;
                                else if (model.ringMode == SettingsHelper.Sound.RingModeType.DISABLE_SOUND_ENABLE_VIBRATION)
                                    model.ringMode = SettingsHelper.Sound.RingModeType.DISABLE_SOUND_DISABLE_VIBRATION;
                                else
                                    model.ringMode = SettingsHelper.Sound.RingModeType.ENABLE_SOUND_DISABLE_VIBRATION;
                                ((TextView) dialogEditMode.getHolderView().findViewById(R.id.tvRingMode)).setText(DataHelper.getRingModeString(model.ringMode));
                                break;
                            case R.id.tvWifi:
                            case R.id.llWifiAdd:
                                // The toggles flip the flag and show it as ON or OFF. The device
                                // is not changed until the mode is selected and ActionCommand
                                // runs.
                                model.isWifi = !model.isWifi;
                                ((TextView) dialogEditMode.getHolderView().findViewById(R.id.tvWifi)).setText(getBooleanString(model.isWifi));
                                break;
                            case R.id.tvMobile:
                            case R.id.llMobileAdd:
                                model.isMobile = !model.isMobile;
                                ((TextView) dialogEditMode.getHolderView().findViewById(R.id.tvMobile)).setText(getBooleanString(model.isMobile));
                                break;
                            case R.id.tvAutoSync:
                            case R.id.llAutoSyncAdd:
                                model.isAutoSync = !model.isAutoSync;
                                ((TextView) dialogEditMode.getHolderView().findViewById(R.id.tvAutoSync)).setText(getBooleanString(model.isAutoSync));
                                break;
                            case R.id.tvBluetooth:
                            case R.id.llBluetouthAdd:
                                model.isBluetooth = !model.isBluetooth;
                                ((TextView) dialogEditMode.getHolderView().findViewById(R.id.tvBluetooth)).setText(getBooleanString(model.isBluetooth));
                                break;
                            case R.id.btAdd:
                                // The model is already in the list, so only the name is copied.
                                // saveUserData writes entries from index 3 on, so this edit is
                                // stored only when the model sits in that range.
                                model.modeName = ((TextView) dialogEditMode.getHolderView().findViewById(R.id.etModeName)).getText().toString();
                                modeBatteryAdapter.notifyDataSetChanged();
                                dialogEditMode.dismiss();
                                saveUserData();
                                break;
                            case R.id.btCancel:
                                dialogEditMode.dismiss();
                                break;
                        }
                    }
                })
                .create();
        // Shown 500 ms later through the list view's message queue, after the choice dialog that
        // led here was dismissed.
        lvMode.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogEditMode.show();
            }
        }, 500);
    }

    /**
     * Bound to ivFloat by the view injector, through a debounced listener.
     */
    @OnClick(R.id.ivFloat)
    public void onFloatButton(ImageView ivFloat) {
        // Fresh values for each add: the three enum settings start at the first value of their
        // cycles.
        addTemp = new ModeBatteryModel();
        addTemp.ringMode = SettingsHelper.Sound.RingModeType.ENABLE_SOUND_DISABLE_VIBRATION;
        addTemp.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_10;
        addTemp.sleepMode = SettingsHelper.Display.SleepModeType.SEC_15;
        // Built with AddModeView's flag false and no model; the values being chosen live in
        // addTemp.
        dialogAddMode = DialogPlus.newDialog(getActivity())
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setContentHolder(new ViewHolder(new AddModeView(getActivity(), listModeBatteryModel, false, null).view))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(final DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.tvSleepTimeoutAdd:
                            case R.id.llSleepTimeoutAdd:
                                if (addTemp.sleepMode == SettingsHelper.Display.SleepModeType.SEC_15)
                                    addTemp.sleepMode = SettingsHelper.Display.SleepModeType.SEC_30;
                                else if (addTemp.sleepMode == SettingsHelper.Display.SleepModeType.SEC_30)
                                    addTemp.sleepMode = SettingsHelper.Display.SleepModeType.MIN_1;
                                else if (addTemp.sleepMode == SettingsHelper.Display.SleepModeType.MIN_1)
                                    addTemp.sleepMode = SettingsHelper.Display.SleepModeType.MIN_2;
                                else if (addTemp.sleepMode == SettingsHelper.Display.SleepModeType.MIN_2)
                                    addTemp.sleepMode = SettingsHelper.Display.SleepModeType.MIN_5;
                                else if (addTemp.sleepMode == SettingsHelper.Display.SleepModeType.MIN_5)
                                    addTemp.sleepMode = SettingsHelper.Display.SleepModeType.MIN_10;
                                else if (addTemp.sleepMode == SettingsHelper.Display.SleepModeType.MIN_10)
                                    addTemp.sleepMode = SettingsHelper.Display.SleepModeType.MIN_30;
                                else addTemp.sleepMode = SettingsHelper.Display.SleepModeType.SEC_15;
                                ((TextView) dialogAddMode.getHolderView().findViewById(R.id.tvSleepTimeoutAdd)).setText(DataHelper.getSleepModeString(addTemp.sleepMode));
                                break;
                            case R.id.tvBrightnessAdd:
                            case R.id.llBrightnessAdd:
                                if (addTemp.displayMode == SettingsHelper.Display.DisplayModeType.PERCENT_10)
                                    addTemp.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_20;
                                else if (addTemp.displayMode == SettingsHelper.Display.DisplayModeType.PERCENT_20)
                                    addTemp.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_30;
                                else if (addTemp.displayMode == SettingsHelper.Display.DisplayModeType.PERCENT_30)
                                    addTemp.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_40;
                                else if (addTemp.displayMode == SettingsHelper.Display.DisplayModeType.PERCENT_40)
                                    addTemp.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_50;
                                else if (addTemp.displayMode == SettingsHelper.Display.DisplayModeType.PERCENT_50)
                                    addTemp.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_100;
                                else if (addTemp.displayMode == SettingsHelper.Display.DisplayModeType.PERCENT_100)
                                    addTemp.displayMode = SettingsHelper.Display.DisplayModeType.AUTOMATIC;
                                else
                                    addTemp.displayMode = SettingsHelper.Display.DisplayModeType.PERCENT_10;


                                ((TextView) dialogAddMode.getHolderView().findViewById(R.id.tvBrightnessAdd)).setText(DataHelper.getDisplayModeString(addTemp.displayMode));
                                break;
                            case R.id.tvRingMode:
                            case R.id.llRingModeAdd:
                                if (addTemp.ringMode == SettingsHelper.Sound.RingModeType.ENABLE_SOUND_DISABLE_VIBRATION)
                                    addTemp.ringMode = SettingsHelper.Sound.RingModeType.DISABLE_SOUND_ENABLE_VIBRATION;
                                else if (addTemp.ringMode == SettingsHelper.Sound.RingModeType.DISABLE_SOUND_ENABLE_VIBRATION)
                                    addTemp.ringMode = SettingsHelper.Sound.RingModeType.DISABLE_SOUND_DISABLE_VIBRATION;
                                else
                                    addTemp.ringMode = SettingsHelper.Sound.RingModeType.ENABLE_SOUND_DISABLE_VIBRATION;
                                ((TextView) dialogAddMode.getHolderView().findViewById(R.id.tvRingMode)).setText(DataHelper.getRingModeString(addTemp.ringMode));
                                break;
                            case R.id.tvWifi:
                            case R.id.llWifiAdd:
                                addTemp.isWifi = !addTemp.isWifi;
                                ((TextView) dialogAddMode.getHolderView().findViewById(R.id.tvWifi)).setText(getBooleanString(addTemp.isWifi));
                                break;
                            case R.id.tvMobile:
                            case R.id.llMobileAdd:
                                addTemp.isMobile = !addTemp.isMobile;
                                ((TextView) dialogAddMode.getHolderView().findViewById(R.id.tvMobile)).setText(getBooleanString(addTemp.isMobile));
                                break;
                            case R.id.tvAutoSync:
                            case R.id.llAutoSyncAdd:
                                addTemp.isAutoSync = !addTemp.isAutoSync;
                                ((TextView) dialogAddMode.getHolderView().findViewById(R.id.tvAutoSync)).setText(getBooleanString(addTemp.isAutoSync));
                                break;
                            case R.id.tvBluetooth:
                            case R.id.llBluetouthAdd:
                                addTemp.isBluetooth = !addTemp.isBluetooth;
                                ((TextView) dialogAddMode.getHolderView().findViewById(R.id.tvBluetooth)).setText(getBooleanString(addTemp.isBluetooth));
                                break;
                            case R.id.btAdd:
                                addTemp.modeName = ((TextView) dialogAddMode.getHolderView().findViewById(R.id.etModeName)).getText().toString();
                                // Appended after the user modes, so it falls in the range
                                // saveUserData stores. The list now holds this object, which is
                                // why onFloatButton creates a new addTemp each time.
                                listModeBatteryModel.add(addTemp);
                                modeBatteryAdapter.notifyDataSetChanged();
                                dialogAddMode.dismiss();
                                saveUserData();
                                break;
                            case R.id.btCancel:
                                // Cancel leaves addTemp out of the list; the next onFloatButton
                                // call replaces it.
                                dialogAddMode.dismiss();
                                break;
                        }
                    }
                })
                .create();
        // Shown at once, unlike the edit dialog, which waits for the choice dialog to close.
        dialogAddMode.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mode, container, false);
        // Injection must run before lvMode is used below.
        ButterKnife.inject(this, view);
        // Built-in modes come first and the stored user modes are appended. This matches
        // saveUserData starting at index 3, so saved entries return after the built-in ones.
        listModeBatteryModel = DataHelper.getSimpleModes();
        listModeBatteryModel.addAll(loadUserData());
        // Index of the checked mode as written by saveSelected. -1, also the default when nothing
        // is stored, means none is checked.
        int iSelected = PreferenceHelper.getInt(getActivity(), "CBA", -1);
        if (iSelected >= 0)
            listModeBatteryModel.get(iSelected).isChecked = true;
        // The adapter shares this list object, so changes made here show after
        // notifyDataSetChanged.
        modeBatteryAdapter = new ModeBatteryAdapter(getActivity(), listModeBatteryModel, this);
        lvMode.setAdapter(modeBatteryAdapter);
        lvMode.setOnItemClickListener(itemClick);
        // Both are kept for ActionCommand, which uses them off the main thread.
        wifiSetting = new WifiSetting(getActivity());
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return view;
    }

    /**
     * Order matters: clear every check, check pos, redraw, then save, so saveSelected finds
     * exactly this index. Example: selecting pos 4 stores 4 under "CBA". The settings are applied
     * last on the thread pool, so quick repeated selections can run in parallel.
     */
    private void selectModeBattery(int pos) {
        cleanSelected();
        ModeBatteryModel mbSelected = listModeBatteryModel.get(pos);
        mbSelected.isChecked = true;
        modeBatteryAdapter.notifyDataSetChanged();
        saveSelected();
        new ActionCommand(mbSelected).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Leaves every entry unchecked, so after selectModeBattery sets one, at most one is checked.
     * Any exception in the loop is dropped.
     */
    private void cleanSelected() {
        try {
            for (int i = 0; i < listModeBatteryModel.size(); i++)
                listModeBatteryModel.get(i).isChecked = false;
        } catch (Exception e) {

        }
    }

    /**
     * Label text for the boolean toggles in both dialogs.
     */
    private String getBooleanString(boolean b) {
        return b ? "ON" : "OFF";
    }

    /**
     * Each mode is stored as its toString text, and loadUserData parses that text back with
     * ModeBatteryModel.loadModeFromString, so the two formats must stay in step.
     */
    private void saveUserData() {
        ArrayList<String> userData = new ArrayList<>();
        // only the modes after the first three built-in ones are stored
        for (int i = 3; i < listModeBatteryModel.size(); i++) {
            userData.add(listModeBatteryModel.get(i).toString());
        }
        // Written under "ABC", the key loadUserData reads.
        PreferenceHelper.saveListString(getActivity(), "ABC", userData);
    }

    /**
     * Reads the strings saved under "ABC" and turns each one into a model, keeping the stored
     * order. An empty stored list gives an empty result.
     */
    private ArrayList<ModeBatteryModel> loadUserData() {
        ArrayList<String> arr = PreferenceHelper.getListString(getActivity(), "ABC");
        ArrayList<ModeBatteryModel> result = new ArrayList<>();
        for (int i = 0; i < arr.size(); i++) {
            ModeBatteryModel item = ModeBatteryModel.loadModeFromString(arr.get(i));
            result.add(item);
        }

        return result;
    }

    /**
     * Removes the model, rewrites the stored user modes, redraws, then recomputes the checked
     * index, because removing an earlier row shifts it. Example: the checked mode is at 5 and
     * index 3 is deleted, so it moves to 4 and 4 is saved. Deleting the checked mode itself saves
     * -1.
     */
    public void deleteModeBattery(ModeBatteryModel modeBatteryModel) {
        listModeBatteryModel.remove(modeBatteryModel);
        saveUserData();
        modeBatteryAdapter.notifyDataSetChanged();
        saveSelected();
    }

    /**
     * Holds the selected model and writes its fields to the device in doInBackground.
     */
    public class ActionCommand extends AsyncTask<Void, Void, Void> {
        private ModeBatteryModel mbSelected;

        public ActionCommand(ModeBatteryModel mbSelected) {
            this.mbSelected = mbSelected;
        }

        /**
         * The pre and post hooks only call super, so nothing runs on the main thread around the
         * work.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Settings are written one after another: sleep timeout, brightness, ring mode, Wi-Fi,
            // master sync, Bluetooth, mobile data. An exception in one step stops the steps after
            // it.
            SettingsHelper.Display.setSleepMode(getActivity(), mbSelected.sleepMode);
            SettingsHelper.Display.setDisplayMode(getActivity(), mbSelected.displayMode);
            SettingsHelper.Sound.setRingMode(getActivity(), mbSelected.ringMode);
            wifiSetting.setWifiState(mbSelected.isWifi);
            ContentResolver.setMasterSyncAutomatically(mbSelected.isAutoSync);
            // enable or disable is called on every run, whatever the current Bluetooth state.
            if (mbSelected.isBluetooth)
                mBluetoothAdapter.enable();
            else mBluetoothAdapter.disable();
            NetworkHelper.setMobileDataEnabled(getActivity(), mbSelected.isMobile);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Stores the index of the first checked entry, or -1 when none is checked; onCreateView reads
     * it back from "CBA".
     */
    private void saveSelected() {
        int selected = -1;
        for (int i = 0; i < listModeBatteryModel.size(); i++)
            if (listModeBatteryModel.get(i).isChecked) {
                selected = i;
                break;
            }
        PreferenceHelper.saveInt(getActivity(), "CBA", selected);
    }
}
