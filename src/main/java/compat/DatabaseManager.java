/*
 * Wraps one lazily opened writable database per owner. open must run before database is used,
 * because updateFavorite and the screens read that field directly. The helper it creates is what
 * TranslateActivity closes in onDestroy.
 */
package compat;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.handlers.FavoritesDbHelper;

/**
 * The screens' handle on the translator table. It is the table's only writer.
 */
public final class DatabaseManager {
    public Context context;
    public SQLiteOpenHelper helper;
    public SQLiteDatabase database;

    public DatabaseManager(Context context) {
        this.context = context;
    }

    /** Opens the database, unless the one held is still open. */
    public final void open() {
        if (database == null || !database.isOpen()) {
            helper = new FavoritesDbHelper(context, 0);
            database = helper.getWritableDatabase();
        }
    }

    /**
     * Sets fav of the row that holds this pair of texts, and inserts the row when there is none.
     */
    public final void updateFavorite(String strLang1, String strLang2, String tagLang1, String tagLang2, String fav) {
        ContentValues values = new ContentValues();
        values.put("fav", fav);
        // update returns the count of changed rows; zero means the pair is new, so the same values
        // gain the texts and tags and are inserted. Example: marking a new pair "1" inserts it,
        // and marking it "0" later updates it in place.
        if (database.update("translator", values, "strlang1 = ? and strlang2 = ?", new String[]{strLang1, strLang2}) == 0) {
            values.put("strlang1", strLang1);
            values.put("strlang2", strLang2);
            values.put("taglang1", tagLang1);
            values.put("taglang2", tagLang2);
            database.insert("translator", null, values);
        }
    }
}
