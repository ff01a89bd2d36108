package pt.lanretra.rentcomps.myads.model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The maker's other apps, read from the remote config, for MyMarketView to list.
 */
public class LogicalAds {
    /** Remote-config key of the store link that each app's package is appended to. */
    public static final String ADS_BASE_URL = "ADS_BASE_URL";
    /** Remote-config key of the JSON list of apps: [{"name": ..., "package": ...}, ...]. */
    public static final String ADS_JSON_APPS = "ADS_JSON_APPS";

    private static String baseUrl = "";
    private static final List<AppAd> apps = new ArrayList<>();
    /** 0 until the apps are read, then 1 when there are apps, 2 when there are none. */
    private static int status;
    private static OnStatusChage listener;

    public interface OnStatusChage {
        void onNewStatus(int newStatus);
    }

    public static class AppAd {
        public final String name;
        public final String packageName;

        AppAd(String name, String packageName) {
            this.name = name;
            this.packageName = packageName;
        }
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static List<AppAd> getApps() {
        return apps;
    }

    /** Reads the apps from the JSON list, leaving out the calling app itself. */
    public static void setAppsByJson(Context context, String json) {
        apps.clear();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                String packageName = app.getString("package");
                if (!packageName.equals(context.getPackageName())) {
                    apps.add(new AppAd(app.getString("name"), packageName));
                }
            }
        } catch (JSONException e) {
            apps.clear();
        }
        status = apps.isEmpty() ? 2 : 1;
        if (listener != null) {
            listener.onNewStatus(status);
        }
    }

    /** The listener learns the current status at once, if the apps were read already. */
    public static void setOnStatusChage(OnStatusChage onStatusChage) {
        listener = onStatusChage;
        if (status != 0) {
            listener.onNewStatus(status);
        }
    }
}
