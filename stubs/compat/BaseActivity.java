/*
 * A plain Activity needs no Theme.AppCompat theme, while AppCompatActivity throws
 * IllegalStateException without one.
 */
package compat;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

/** Stand-in for AppCompat's activity: a plain Activity whose Toolbar becomes the action bar. */
public class BaseActivity extends Activity {

    public void setToolbar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when there is none. */
    public CompatActionBar getCompatActionBar() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new CompatActionBar(actionBar);
    }

    public static final class CompatActionBar {
        private final ActionBar actionBar;

        CompatActionBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void setHomeAsUpEnabled(boolean enabled) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }

        public void showHomeButton() {
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }
}
