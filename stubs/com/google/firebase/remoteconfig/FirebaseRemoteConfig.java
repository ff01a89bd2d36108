package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Stand-in for Firebase Remote Config (not served by any registry here), with the members that
 * SplashActivity calls. fetchAndActivate() reads a JSON object of key to string from the URL in
 * the system property remoteconfig.url (a file, or http on this machine); unset or unreadable, the
 * fetch fails and getString gives "".
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private JSONObject values = new JSONObject();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        try (InputStream in = new URL(System.getProperty("remoteconfig.url")).openStream()) {
            values = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        return values.optString(key);
    }
}
