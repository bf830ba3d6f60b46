/*
 * Builds each screen through Robolectric with remote flags written to a temporary properties file,
 * whose path is put in the remote.config system property before the build. setup takes the
 * activity to resumed, and idling the main looper runs the posted banner steps, so the checks see
 * loaded banners. The property is cleared after every test so flags do not carry over.
 */
package welrario.ilocano.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import ads.BannerAdView;

/** The banner slots of the list and translate screens, as the remote flags set them. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private static <T extends Activity> ActivityController<T> openWithFlags(Class<T> screen, String flags) throws IOException {
        // deleteOnExit removes the file when the JVM ends; every call writes a new one.
        File file = File.createTempFile("remote", ".properties");
        file.deleteOnExit();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(flags);
        }
        // Set before the activity is built, so it is in place when onCreate reads the flags.
        System.setProperty("remote.config", file.getPath());
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        // Runs the runnables the screens posted to their containers, which create and load the
        // banners.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @After
    public void clearFlags() {
        System.clearProperty("remote.config");
    }

    /** The slot shows a banner of this unit, as wide as the container in dp, loaded with these extras. */
    private static void assertBanner(FrameLayout container, BannerAdView banner, int unitId, String collapsible) {
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(banner, container.getChildAt(0));
        assertEquals(container.getResources().getString(unitId), banner.adUnitId);
        float density = container.getResources().getDisplayMetrics().density;
        // Repeats the runnable's conversion, e.g. a 1080 px container at density 2.625 expects 411
        // dp; the next check proves the container was measured.
        assertEquals((int) (container.getWidth() / density), banner.adSize.width);
        assertTrue(banner.adSize.width > 0);
        assertEquals(collapsible, banner.request.extras.getString("collapsible"));
        // A plain banner must carry an empty extras bundle, and a collapsible one exactly the
        // single collapsible key.
        assertEquals(collapsible == null ? 0 : 1, banner.request.extras.size());
    }

    @Test
    public void favouritesTopSlotCollapsibleBottomSlotHidden() throws IOException {
        // COME in capitals still counts because the tapdown check ignores case; the bottom flag is
        // gone, so that slot is hidden.
        ActivityController<FavoriteActivity> controller = openWithFlags(FavoriteActivity.class,
                "app_list_topbanner_tag=come\napp_list_topbanner_tapdown_tag=COME\napp_list_bottombanner_tag=gone\n");
        FavoriteActivity favorites = controller.get();
        assertBanner(favorites.topBannerContainer, favorites.topBannerView, R.string.admob_topbanner, "top");
        assertEquals(View.GONE, favorites.adContainer.getVisibility());
        // The bottom banner object exists but was never loaded.
        assertNull(favorites.bottomBannerView.request);

        // pause, resume and destroy on the controller reach the banner through the activity's
        // lifecycle methods.
        controller.pause();
        assertTrue(favorites.topBannerView.paused);
        controller.resume();
        assertFalse(favorites.topBannerView.paused);
        controller.pause().stop().destroy();
        assertTrue(favorites.topBannerView.destroyed);
    }

    @Test
    public void historyTopSlotPlainBottomSlotCollapsible() throws IOException {
        HistoryActivity history = openWithFlags(HistoryActivity.class,
                "app_list_topbanner_tag=Come\napp_list_bottombanner_tag=come\napp_list_bottombanner_tapdown_tag=come\n").get();
        assertBanner(history.topBannerContainer, history.topBannerView, R.string.admob_topbanner, null);
        assertBanner(history.adContainer, history.bottomBannerView, R.string.admob_banner, "bottom");
    }

    @Test
    public void translateTopSlotHiddenBottomSlotPlain() throws IOException {
        ActivityController<TranslateActivity> controller = openWithFlags(TranslateActivity.class,
                "app_bottombanner_tag=come\napp_bottombanner_tapdown_tag=no\n");
        TranslateActivity translate = controller.get();
        assertEquals(View.GONE, translate.topBannerContainer.getVisibility());
        assertNull(translate.topBannerView);
        assertBanner(translate.bottomBannerContainer, translate.bottomBannerView, R.string.admob_banner, null);

        controller.pause();
        assertTrue(translate.bottomBannerView.paused);
        controller.resume();
        assertFalse(translate.bottomBannerView.paused);
        controller.pause().stop().destroy();
        assertTrue(translate.bottomBannerView.destroyed);
    }
}
