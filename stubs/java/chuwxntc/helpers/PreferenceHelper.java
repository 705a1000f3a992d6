// Stand-in for the chuwxntc helper library (not served by any registry): a small working
// replacement, written from this app's calls, over the app's default shared preferences.
package chuwxntc.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PreferenceHelper {

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void saveInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    /**
     * The list is kept as one JSON array, so every item comes back whole and in order. A missing
     * key gives an empty list.
     */
    public static ArrayList<String> getListString(Context context, String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences(context).getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Preference " + key + " is not a list", e);
        }
        return list;
    }

    public static void saveListString(Context context, String key, ArrayList<String> list) {
        preferences(context).edit().putString(key, new JSONArray(list).toString()).apply();
    }
}
