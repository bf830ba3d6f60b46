/*
 * Answers a confirm dialog on the favorites screen. Mode 0 deletes every row of the translator
 * table and reloads the list, and any other mode just closes the dialog. Both modes make the two
 * banner containers visible again.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import welrario.ilocano.english.FavoriteActivity;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FavoriteActivity activity;

    public ClearHistoryListener(FavoriteActivity favoriteActivity, int mode) {
        this.mode = mode;
        this.activity = favoriteActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                activity.adContainer.setVisibility(View.VISIBLE);
                activity.topBannerContainer.setVisibility(View.VISIBLE);
                activity.databaseManager.open();
                // A null where clause deletes all rows of the table, which loadFavorites then
                // reads back as empty.
                activity.databaseManager.database.delete("translator", null, null);
                dialogInterface.cancel();
                try {
                    activity.loadFavorites();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                activity.adContainer.setVisibility(View.VISIBLE);
                activity.topBannerContainer.setVisibility(View.VISIBLE);
                dialogInterface.cancel();
                break;
        }
    }
}
