/*
 * Declares one notification with no arguments and no result.
 */
package app.handlers;

/**
 * Implemented by the list screens, which hand themselves to their TranslationListAdapter.
 */
public interface ListScreenCallback {
    void onListChanged();
}
