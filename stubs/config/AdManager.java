package config;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * Stand-in for the remote-config service. fetch() reads key=value pairs from the properties file
 * named by the system property remote.config (none when it is not set); activate() makes them
 * current; getString gives the current value, or "" for a key that has none.
 */
public final class AdManager {
    private static AdManager instance;
    private Properties fetched = new Properties();
    private Properties active = new Properties();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Ignores its settings in this stub.
     */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    /**
     * Reads on the calling thread, where Firebase Remote Config fetches in the background and
     * returns a Task.
     */
    public void fetch() {
        Properties values = new Properties();
        String path = System.getProperty("remote.config");
        if (path != null) {
            try (Reader reader = new FileReader(path)) {
                values.load(reader);
            } catch (IOException e) {
                Log.w("AdManager", "Failed to fetch " + path, e);
            }
        }
        fetched = values;
    }

    public void activate() {
        active = fetched;
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
