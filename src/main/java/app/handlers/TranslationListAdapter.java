/*
 * Binds each entry to the platform's two-line list row. The base adapter inflates or reuses the
 * row, then text1 and text2 are overwritten with the texts of the entry at that position.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row per entry with both texts. The callback and mode name the screen (0 favourites, 1
 * history); every row looks the same on both.
 */
public final class TranslationListAdapter extends ArrayAdapter<TranslationEntry> {

    public TranslationListAdapter(Context context, ListScreenCallback callback, ArrayList<TranslationEntry> list, int mode) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, list);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // super.getView already writes the entry's toString into text1; the lines below replace
        // it.
        View row = super.getView(position, convertView, parent);
        TranslationEntry entry = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(entry.strLang1);
        ((TextView) row.findViewById(android.R.id.text2)).setText(entry.strLang2);
        return row;
    }
}
