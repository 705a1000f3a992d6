/*
 * Three on/off flags for Wi-Fi, Bluetooth and auto-sync, with no logic.
 */
package melnerex.freeappsltd.faster.booster.models;

public class PhoneState {
    public boolean wifiEnable;
    public boolean bluetoothEnable;
    public boolean isAutoSync;
}
