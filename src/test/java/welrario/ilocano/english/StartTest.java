/*
 * Runs the app under Robolectric from launch onward. The launcher intent is followed from
 * SplashActivity to MainActivity, and the splash exit animation is played on an idled main looper.
 * Each main entry is clicked and the intent it starts is checked, and the settings screen is
 * checked for its fragment. Started screens are read from the shadow's queue of started intents,
 * not actually launched, and each test builds its own activities.
 */
package welrario.ilocano.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.window.SplashScreenView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.handlers.SettingsFragment;
import app.handlers.SplashExitListener;

/** The start: the launcher, the splash screen's exit, the main screen's entries, the settings. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the app as Android would and prints what the main screen shows (README's start command). */
    @Test
    public void launcherHandsOnToMainScreen() throws Exception {
        // Resolved from the manifest's launcher entry; with none, launch would be null and the
        // next statement would throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(splash.isFinishing());

        // Takes the splash's started intent off the shadow's queue; reusing that intent in
        // buildActivity hands MainActivity whatever extras the splash set.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        List<String> shown = new ArrayList<String>();
        // The walk covers the whole window, so the equality fails if any other visible TextView,
        // such as a title, is shown or the four labels come in another order.
        collectTexts(main.getWindow().getDecorView(), shown);
        System.out.println("Main screen: " + shown);
        assertEquals(List.of("Translate", "History", "Favourites", "Settings"), shown);
    }

    /**
     * The activity is only constructed, not set up. With bottom at 300 the exit animation must end
     * at translationY -300, up by the view's full height, with the view GONE; idling six seconds
     * lets the animation and its end step run.
     */
    @Test
    public void splashViewSlidesUpAndIsRemoved() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        SplashScreenView view = new SplashScreenView(splash);
        view.setBottom(300);
        new SplashExitListener(splash).onSplashScreenExit(view);
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(-300f, view.getTranslationY(), 0.01f);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void eachMainEntryStartsItsScreen() {
        // entries[i] must start screens[i], so both arrays keep the same order. Each intent is
        // taken off the queue, so the next pass reads its own, and a null strLang1 means no row
        // data is passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.translate, R.id.history, R.id.favorites, R.id.settings};
        Class<?>[] screens = {TranslateActivity.class, HistoryActivity.class, FavoriteActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertNull(started.getStringExtra("strLang1"));
        }
    }

    @Test
    public void settingsScreenShowsTheFragment() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(fragment);
        assertNotNull(fragment.getPreferenceScreen());
    }

    /**
     * Depth-first in child order, so texts come out in layout order. A TextView counts by its own
     * visibility even under a hidden parent, and buttons extend TextView, so their labels count
     * too.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
