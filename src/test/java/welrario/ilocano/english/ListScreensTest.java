/*
 * Each test starts from two stored pairs, one favourite and one not, so favourites lists one row
 * and history two. Screens are built through Robolectric. The tests check list contents, the empty
 * text, refresh after returning, and the tapped row's intent extras together with the one-shot
 * interstitial. They also check the toolbar. Position 1 is the second pair stored, as the expected
 * ID "2" shows.
 */
package welrario.ilocano.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import compat.DatabaseManager;

/** The favourites and history screens: their lists, a tapped row, the interstitial, the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Kept open across the test so rows can change between lifecycle steps of the screens.
     */
    private DatabaseManager database;

    @Before
    public void storePairs() {
        database = new DatabaseManager(RuntimeEnvironment.getApplication());
        database.open();
        // The first pair gets id 1 and is a favourite; the second gets id 2 and is not.
        database.updateFavorite("naimbag nga aldaw", "good day", "ilo", "en", "1");
        database.updateFavorite("agyamanak", "thank you", "ilo", "en", "0");
    }

    @Test
    public void favouritesListTheFavouriteRowsWithBothTexts() {
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ListView list = favorites.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        // getView with no recycled view builds row 0 from scratch, with both texts.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("naimbag nga aldaw", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("good day", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        assertEquals(View.GONE, favorites.emptyText.getVisibility());
    }

    @Test
    public void historyListsEveryRow() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListView list = history.findViewById(R.id.list);
        // History ignores fav, so both pairs appear.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, history.emptyText.getVisibility());
    }

    @Test
    public void emptyListsShowTheirText() {
        // Emptying the table before the screens are built gives both an empty list from the start.
        database.database.delete("translator", null, null);
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals(0, ((ListView) favorites.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(View.VISIBLE, favorites.emptyText.getVisibility());
        assertEquals(favorites.getString(R.string.no_data), favorites.emptyText.getText().toString());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, history.emptyText.getVisibility());
        assertEquals(history.getString(R.string.no_history_data_found), history.emptyText.getText().toString());
    }

    @Test
    public void comingBackShowsWhatChanged() {
        ActivityController<FavoriteActivity> favorites = Robolectric.buildActivity(FavoriteActivity.class).setup();
        ActivityController<HistoryActivity> history = Robolectric.buildActivity(HistoryActivity.class).setup();
        // Stopping both screens first means the changes below are picked up only on the way back.
        favorites.pause().stop();
        history.pause().stop();
        database.open();
        // The first call updates agyamanak to a favourite; the second inserts the new pair wen
        // with fav 0.
        database.updateFavorite("agyamanak", "thank you", "ilo", "en", "1");
        database.updateFavorite("wen", "yes", "ilo", "en", "0");
        favorites.restart().start().resume();
        history.restart().start().resume();
        // After resuming, favourites has 2 rows (the two marked pairs) and history 3 (every pair).
        assertEquals(2, ((ListView) favorites.get().findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(3, ((ListView) history.get().findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void tappedFavouriteOpensItsRowThenTheInterstitialOnce() {
        // Marking the second pair too gives favourites two rows, so position 1 exists.
        database.updateFavorite("agyamanak", "thank you", "ilo", "en", "1");
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // Idling delivers the interstitial load, so the manager is set before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(favorites.interstitialAdManager);
        assertTapOpensSecondRow(favorites, "agyamanak", "thank you", "1");
        // The tap uses up the held interstitial and leaves the field null.
        assertNull(favorites.interstitialAdManager);
    }

    @Test
    public void tappedHistoryRowOpensItsRowThenTheInterstitialOnce() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(history.interstitialAdManager);
        // History passes the stored fav, which is 0 for this pair.
        assertTapOpensSecondRow(history, "agyamanak", "thank you", "0");
        assertNull(history.interstitialAdManager);
    }

    @Test
    public void toolbarShowsTheTitleAndTheUpArrowCloses() {
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(favorites.getString(R.string.favorite_list), favorites.toolbar.getTitle().toString());
        assertEquals(history.getString(R.string.history_list), history.toolbar.getTitle().toString());
        // Checks the home-as-up bit among the action bar's display options.
        assertTrue((favorites.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The up arrow arrives as android.R.id.home, and both screens finish on it.
        favorites.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        history.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(favorites.isFinishing());
        assertTrue(history.isFinishing());
    }

    /** Taps the second row twice: its extras go to the translate screen both times. */
    private static void assertTapOpensSecondRow(Activity screen, String strLang1, String strLang2, String fav) {
        ListView list = screen.findViewById(R.id.list);
        // Position 1 with id 1 clicks the second row, whose view is built fresh for the click.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), intent.getComponent().getClassName());
        // ID carries the row's _id as a string: 2 for the second pair stored.
        assertEquals("2", intent.getStringExtra("ID"));
        assertEquals(strLang1, intent.getStringExtra("strLang1"));
        assertEquals(strLang2, intent.getStringExtra("strLang2"));
        assertEquals("ilo", intent.getStringExtra("tagLang1"));
        assertEquals("en", intent.getStringExtra("tagLang2"));
        assertEquals(fav, intent.getStringExtra("Fav"));
        // With the interstitial already used, a second tap still starts an activity.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }
}
