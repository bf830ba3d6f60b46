/*
 * Wires each entry to its screen by index: the i-th view id opens the i-th class, so both arrays
 * must keep the same order and length.
 */
package welrario.ilocano.english;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import interstitial.InterstitialAdManager;

/**
 * The main screen: an entry for each of the translate, history, favourites and settings screens.
 */
public class MainActivity extends Activity {
    public InterstitialAdManager interstitialAdManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        int[] entries = {R.id.translate, R.id.history, R.id.favorites, R.id.settings};
        Class<?>[] screens = {TranslateActivity.class, HistoryActivity.class, FavoriteActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // The loop index changes, so a lambda cannot capture it; this local gives each click
            // listener its own target class.
            Class<?> screen = screens[i];
            findViewById(entries[i]).setOnClickListener(view -> startActivity(new Intent(this, screen)));
        }
    }
}
