/*
 * Handles a click on the delete-all dialog. The banner slots, hidden while the dialog is up, are
 * restored before anything else, so they come back on the dismiss path too. The delete path uses
 * the manager's database field directly, so open must run first. It closes the dialog before
 * reloading, so the list is rebuilt behind it.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import welrario.ilocano.english.HistoryActivity;

/**
 * The history screen's delete-all dialog buttons. Mode 0 deletes every row of the translator
 * table and reloads the list; any other mode only dismisses. Both show the banner containers again.
 */
public final class HistoryNativeAdCallback implements DialogInterface.OnClickListener {
    public final int mode;
    public final HistoryActivity activity;

    public HistoryNativeAdCallback(HistoryActivity historyActivity, int mode) {
        this.mode = mode;
        this.activity = historyActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.topBannerContainer.setVisibility(View.VISIBLE);
        if (this.mode != 0) {
            dialogInterface.cancel();
            return;
        }
        // open keeps an already open handle, so repeated deletes do not reopen the file.
        activity.databaseManager.open();
        activity.databaseManager.database.delete("translator", null, null);
        dialogInterface.cancel();
        // A failed reload is only logged; the rows stay deleted.
        try {
            activity.loadHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
