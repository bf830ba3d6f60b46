/*
 * Passes messages straight to Android's Log.
 */
package adlog;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public final class AdLog {
    private static final String TAG = "Ads";

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
