/*
 * Runs once at process start: it keeps the application context in a static field for
 * getAppContext, then fetches a JSON ad document in the background. The response's "recommend"
 * object is copied field by field into preferences through PreferenceHelper, and its "list" array
 * becomes MyAdModel entries. Those entries replace DataSingletonHelper's shared list.
 * MainActivity.openMarket later reads the saved "adsType", "packageName" and "link" keys, so until
 * a response arrives it sees whatever an earlier run stored.
 */
package melnerex.freeappsltd.faster.booster;

import android.app.Application;
import android.content.Context;

import chuwxntc.helpers.PreferenceHelper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import melnerex.freeappsltd.faster.booster.models.MyAdModel;

public class AppsApplication extends Application {

    /**
     * Null until onCreate assigns it, so getAppContext returns null if called earlier.
     */
    private static Context context;

    @Override
    public void onCreate() {
        // Assigned before the request starts so the response handler below can pass it to
        // PreferenceHelper.
        AppsApplication.context = getApplicationContext();
        super.onCreate();

        AsyncHttpClient client = new AsyncHttpClient();
        // The request is asynchronous: onCreate returns at once, and preferences and the shared
        // list change only when onSuccess runs.
        client.get("https://ads.example/Ads/myad.json", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    // Decoded with the platform default charset.
                    String str = new String(response);
                    JSONObject obj = new JSONObject(str);
                    // org.json's getJSONObject throws when the key is absent, and the outer catch
                    // then skips everything below, including publishing the list.
                    JSONObject x = obj.getJSONObject("recommend");
                    if (x != null) {
                        // Each getString throws on a missing key, so one absent field stops the
                        // later saves but leaves the earlier ones stored.
                        PreferenceHelper.saveString(context, "icon", x.getString("icon"));
                        PreferenceHelper.saveString(context, "name", x.getString("name"));
                        PreferenceHelper.saveString(context, "packageName", x.getString("packageName"));
                        PreferenceHelper.saveString(context, "link", x.getString("link"));
                        PreferenceHelper.saveString(context, "description", x.getString("description"));
                        PreferenceHelper.saveString(context, "category", x.getString("category"));
                        PreferenceHelper.saveString(context, "feature", x.getString("feature"));
                        PreferenceHelper.saveString(context, "icon", x.getString("icon"));
                        PreferenceHelper.saveString(context, "adsType", x.getString("adsType"));
                    }

                    ArrayList<MyAdModel> list = new ArrayList<MyAdModel>();
                    try {
                        // The inner try keeps partial results: if the third entry lacks "appId",
                        // the first two stay in the list and are still published below.
                        JSONArray jARR = x.getJSONArray("list");
                        if (jARR != null && jARR.length() > 0) {
                            for (int i = 0; i < jARR.length(); i++) {
                                // x is reused to hold the current array entry.
                                x = jARR.getJSONObject(i);

                                MyAdModel recommendModel = new MyAdModel();
                                recommendModel.icon = x.getString("icon");
                                recommendModel.name = x.getString("name");
                                recommendModel.packageName = x.getString("packageName");
                                recommendModel.appId = x.getString("appId");
                                recommendModel.link = x.getString("link");
                                recommendModel.description = x.getString("description");
                                recommendModel.category = x.getString("category");
                                recommendModel.adsType = x.getString("adsType");
                                recommendModel.position = x.getString("position");
                                recommendModel.feature = x.getString("feature");

                                list.add(recommendModel);
                            }
                        }
                    } catch (Exception ex) {
                    }

                    // The whole list object is replaced, not merged, so readers holding the old
                    // reference keep the old entries.
                    DataSingletonHelper.getInstance().list = list;
                } catch (Exception e) {
                }
            }

            // Failures store nothing, leaving values from earlier runs in place.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            }
        });
    }

    public static Context getAppContext() {
        return AppsApplication.context;
    }
}
