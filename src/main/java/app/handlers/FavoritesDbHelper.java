/*
 * Creates the translator table the first time translator.db is created, at schema version 1.
 * DatabaseManager builds this helper and asks it for a writable database.
 */
package app.handlers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database and creates its translator table: one row per translation pair, with
 * fav "1" for a favourite. Mode 0 is the only mode the screens use.
 */
public final class FavoritesDbHelper extends SQLiteOpenHelper {
    public FavoritesDbHelper(Context context, int mode) {
        super(context, "translator.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Nothing here makes a pair of texts unique, so DatabaseManager's update-then-insert is
        // what keeps one row per pair.
        db.execSQL("create table translator (_id integer primary key autoincrement, strlang1 text, "
                + "strlang2 text, taglang1 text, taglang2 text, fav text)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
