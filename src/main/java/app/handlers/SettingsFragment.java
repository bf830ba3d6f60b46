/*
 * Shows the preference screen inflated from the settings XML resource when the fragment is
 * created.
 */
package app.handlers;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import welrario.ilocano.english.R;

public final class SettingsFragment extends PreferenceFragment {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.settings);
    }
}
