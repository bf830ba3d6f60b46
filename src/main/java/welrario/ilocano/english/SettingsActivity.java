/*
 * Hosts the settings fragment in the content area.
 */
package welrario.ilocano.english;

import android.app.Activity;
import android.os.Bundle;

import app.handlers.SettingsFragment;

/**
 * The settings screen: hosts SettingsFragment.
 */
public class SettingsActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the framework restores the fragment already added, so replacing only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
