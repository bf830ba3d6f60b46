/*
 * Opens TranslateActivity for a tapped row of the favorites list (mode 0) or the history list (any
 * other mode), then offers the host's interstitial ad. The row data is read by adapter position
 * from static lists in TranslationStore, so those lists must match what the adapter shows. A stale
 * or shorter list gives the wrong entry or an IndexOutOfBoundsException. The host must be the
 * activity type the mode names, or the cast fails.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import compat.BaseActivity;
import interstitial.InterstitialAdManager;
import store.TranslationStore;
import welrario.ilocano.english.FavoriteActivity;
import welrario.ilocano.english.HistoryActivity;
import welrario.ilocano.english.TranslateActivity;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    /**
     * Held as the common base type and cast per mode, so one listener class serves both screens.
     */
    public final BaseActivity host;

    public ListItemClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                FavoriteActivity favoriteActivity = (FavoriteActivity) this.host;
                Intent intent = new Intent(favoriteActivity, TranslateActivity.class);
                // Each extra reads the same position again. Six keys carry the id, both texts,
                // both language tags and the favorite flag to the translate screen.
                intent.putExtra("ID", TranslationStore.favoriteList.get(position).id);
                intent.putExtra("strLang1", TranslationStore.favoriteList.get(position).strLang1);
                intent.putExtra("strLang2", TranslationStore.favoriteList.get(position).strLang2);
                intent.putExtra("tagLang1", TranslationStore.favoriteList.get(position).tagLang1);
                intent.putExtra("tagLang2", TranslationStore.favoriteList.get(position).tagLang2);
                intent.putExtra("Fav", TranslationStore.favoriteList.get(position).fav);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing TranslateActivity in the task
                // is brought forward and activities above it are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                favoriteActivity.startActivity(intent);
                // Runs after startActivity. It is skipped when the field is null, which
                // AdEventCallback sets when the ad is dismissed or fails to show.
                InterstitialAdManager interstitialAdManager = favoriteActivity.interstitialAdManager;
                if (interstitialAdManager != null) {
                    interstitialAdManager.show(favoriteActivity);
                    return;
                }
                return;
            default:
                // Follows the same flow as mode 0, but reads historyList and shows
                // HistoryActivity's own interstitial manager. The clear-top flag and the null
                // check behave as described there.
                HistoryActivity historyActivity = (HistoryActivity) this.host;
                Intent intent2 = new Intent(historyActivity, TranslateActivity.class);
                intent2.putExtra("ID", TranslationStore.historyList.get(position).id);
                intent2.putExtra("strLang1", TranslationStore.historyList.get(position).strLang1);
                intent2.putExtra("strLang2", TranslationStore.historyList.get(position).strLang2);
                intent2.putExtra("tagLang1", TranslationStore.historyList.get(position).tagLang1);
                intent2.putExtra("tagLang2", TranslationStore.historyList.get(position).tagLang2);
                intent2.putExtra("Fav", TranslationStore.historyList.get(position).fav);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                historyActivity.startActivity(intent2);
                InterstitialAdManager interstitialAdManager2 = historyActivity.interstitialAdManager;
                if (interstitialAdManager2 != null) {
                    interstitialAdManager2.show(historyActivity);
                    return;
                }
                return;
        }
    }
}
