/*
 * Each test stores one favourite pair before the screen is built, so both lists start with one
 * row. The shared helper opens the delete-all dialog through the options item. It checks the
 * title, icon, button labels, non-cancelable state, hidden banners and native ad binding. Then it
 * presses no and yes in turn and checks the row count and empty text after each.
 */
package welrario.ilocano.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import compat.DatabaseManager;

/** The delete-all dialog of the favourites and history screens: no keeps the rows, yes deletes them. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAllTest {

    @Before
    public void storePair() {
        // Uses the same application the screens run in, so the row written here is the one they
        // load.
        DatabaseManager database = new DatabaseManager(RuntimeEnvironment.getApplication());
        database.open();
        // Fav "1" puts the pair in both lists, since favourites shows fav rows and history shows
        // every row.
        database.updateFavorite("naimbag nga aldaw", "good day", "ilo", "en", "1");
    }

    @Test
    public void favouritesDialogNoKeepsAndYesDeletes() {
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertNoKeepsAndYesDeletes(favorites, favorites.adContainer, favorites.topBannerContainer, favorites.emptyText, R.string.no_data);
    }

    @Test
    public void historyDialogNoKeepsAndYesDeletes() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertNoKeepsAndYesDeletes(history, history.adContainer, history.topBannerContainer, history.emptyText, R.string.no_history_data_found);
    }

    private static void assertNoKeepsAndYesDeletes(Activity screen, View bottomBanner, View topBanner, TextView emptyText, int emptyTextId) {
        ListView list = screen.findViewById(R.id.list);
        AlertDialog dialog = openDialog(screen, bottomBanner, topBanner);
        // No only dismisses: the banners return and the count stays 1.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertClosedWithBanners(dialog, bottomBanner, topBanner);
        assertEquals(1, list.getAdapter().getCount());

        dialog = openDialog(screen, bottomBanner, topBanner);
        // Yes deletes every translator row, so the reloaded list is empty and the empty text shows
        // the screen's message.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertClosedWithBanners(dialog, bottomBanner, topBanner);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, emptyText.getVisibility());
        assertEquals(screen.getString(emptyTextId), emptyText.getText().toString());
    }

    /** Opens the dialog and checks it, with the native ad bound into its views. */
    private static AlertDialog openDialog(Activity screen, View bottomBanner, View topBanner) {
        // Calling onOptionsItemSelected with the delete-all item opens the dialog without a real
        // menu.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_all_data));
        // Idling runs any queued main-thread work before the dialog is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals(screen.getString(R.string.delete_all_data), shadow.getTitle().toString());
        ImageView icon = dialog.findViewById(android.R.id.icon);
        assertEquals(R.drawable.ic_delete_forever_black_48dp, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Back and outside touches cannot dismiss the dialog, so the banners come back only
        // through a button.
        assertFalse(shadow.isCancelable());
        assertFalse(shadow.isCancelableOnTouchOutside());
        assertEquals(screen.getString(R.string.click_yes), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(screen.getString(R.string.click_no), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Both slots are hidden while the dialog is open; the button handlers show them again.
        assertEquals(View.GONE, bottomBanner.getVisibility());
        assertEquals(View.GONE, topBanner.getVisibility());

        // The dialog's custom view is the NativeAdView that NativeAdLoadListener fills.
        NativeAdView adView = (NativeAdView) shadow.getView();
        assertEquals(adView.findViewById(R.id.ad_headline), adView.getHeadlineView());
        assertEquals(adView.findViewById(R.id.ad_media), adView.getMediaView());
        // Assets the loaded ad lacks are hidden: most become invisible and keep their space, while
        // the icon is gone.
        assertEquals(View.INVISIBLE, adView.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getCallToActionView().getVisibility());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getStoreView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getStarRatingView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getAdvertiserView().getVisibility());
        return dialog;
    }

    private static void assertClosedWithBanners(AlertDialog dialog, View bottomBanner, View topBanner) {
        // Idling first lets the click's queued work, the dismissal and the reload, finish before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, bottomBanner.getVisibility());
        assertEquals(View.VISIBLE, topBanner.getVisibility());
    }
}
