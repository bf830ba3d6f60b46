/*
 * Two static lists shared for the whole process. This class neither fills nor clears them, so
 * their order is up to their writers.
 */
package store;

import java.util.ArrayList;

import app.handlers.TranslationEntry;

/**
 * The rows that the favourites and history screens show, in list order, so that a tapped position
 * opens its own row.
 */
public final class TranslationStore {
    public static ArrayList<TranslationEntry> favoriteList = new ArrayList<TranslationEntry>();
    public static ArrayList<TranslationEntry> historyList = new ArrayList<TranslationEntry>();
}
