// Stand-in for Firebase Remote Config (not served here; its backend can't be had). Defaults come
// from an XML defaults resource; fetchAndActivate() reads a flat JSON object of string values from
// the URL in the app's string resource "firebase_remote_config_url" (a setting: the stub server in
// stubs/ on this machine), and the fetched values win over the defaults. Within the minimum fetch
// interval the values fetched last stay active without a new fetch.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 3600;
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private long minimumFetchIntervalInSeconds = DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    /**
     * Starts at -1 in each process and nothing is stored, so the first fetchAndActivate after a
     * restart always fetches; the real SDK keeps fetched values and the fetch time on disk across
     * restarts.
     */
    private long lastFetchMillis = -1;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** One instance per application. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context application;
        try {
            // Gets the application through the hidden ActivityThread.currentApplication call, so
            // no FirebaseApp is needed; the real getInstance serves the default FirebaseApp and
            // throws IllegalStateException when that app was never initialized.
            application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (instance == null || instance.context != application) instance = new FirebaseRemoteConfig(application);
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalInSeconds = settings.minimumFetchIntervalInSeconds;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlResourceParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, parser.getText());
                } else if (event == XmlResourceParser.END_TAG) {
                    tag = null;
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Completes with true when fetched values were activated, false when the last ones stay. */
    public synchronized Task<Boolean> fetchAndActivate() {
        if (lastFetchMillis >= 0 && System.currentTimeMillis() - lastFetchMillis < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(false);
        }
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                Map<String, String> fetched = fetch();
                synchronized (this) {
                    active = fetched;
                    lastFetchMillis = System.currentTimeMillis();
                }
                source.setResult(true);
            } catch (Exception e) {
                source.setException(e);
            }
        }).start();
        return source.getTask();
    }

    private Map<String, String> fetch() throws Exception {
        int id = context.getResources().getIdentifier("firebase_remote_config_url", "string", context.getPackageName());
        if (id == 0) throw new IllegalStateException("No firebase_remote_config_url string resource");
        HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(id)).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("Remote config fetch failed: HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return new FirebaseRemoteConfigValue(value == null ? "" : value);
    }
}
