/*
 * Holds one row's columns as plain strings, fav included, with no checks or conversion.
 */
package app.handlers;

/**
 * One row of the translator table. The field names are the intent extra keys that
 * TranslateActivity reads.
 */
public final class TranslationEntry {
    public String id;
    public String strLang1;
    public String strLang2;
    public String tagLang1;
    public String tagLang2;
    public String fav;
}
