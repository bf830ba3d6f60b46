/*
 * Hands straight off to MainActivity. finish removes this launcher screen from the back stack, so
 * back from the main screen leaves the app.
 */
package welrario.ilocano.english;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.handlers.SplashExitListener;
import interstitial.InterstitialAdManager;

/**
 * The launcher. On API 31 and up the splash screen slides away through SplashExitListener; the
 * main screen is started at once.
 */
public class SplashActivity extends Activity {
    public InterstitialAdManager interstitialAdManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSplashScreen exists only from API 31 (S), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSplashScreen().setOnExitAnimationListener(new SplashExitListener(this));
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
