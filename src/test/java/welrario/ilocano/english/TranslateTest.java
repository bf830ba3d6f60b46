/*
 * Robolectric tests of TranslateActivity that reach its package-visible boxes, tags, favourite
 * flag and speech engines directly. open sets both boxes after setup, so a test starts from known
 * text whatever onCreate filled in. listed builds History or Favourites afresh and counts its list
 * rows, so it reads what has been saved up to that call. The favourite test expects no saved rows
 * before its first click, and toasts are checked as the latest one ShadowToast saw.
 */
package welrario.ilocano.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import compat.DatabaseManager;

/** The translate screen: its start, copy, favourite, share, speak and the up arrow. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

    private static TranslateActivity open(String input, String output) {
        TranslateActivity translate = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        translate.inputText.setText(input);
        translate.outputText.setText(output);
        return translate;
    }

    @Test
    public void opensOnARowOrEmptyWithTheDefaultTags() {
        DatabaseManager database = new DatabaseManager(RuntimeEnvironment.getApplication());
        database.open();
        // Saves the pair marked "1", matching the Fav extra, so the database row agrees with the
        // intent the screen is opened with.
        database.updateFavorite("wen", "yes", "en", "ilo", "1");
        Intent row = new Intent(RuntimeEnvironment.getApplication(), TranslateActivity.class)
                .putExtra("ID", "1").putExtra("strLang1", "wen").putExtra("strLang2", "yes")
                .putExtra("tagLang1", "en").putExtra("tagLang2", "ilo").putExtra("Fav", "1");
        // Opened from a row, the screen takes both texts, both tags and the flag from the extras,
        // and a flag of "1" selects the favourite button.
        TranslateActivity fromRow = Robolectric.buildActivity(TranslateActivity.class, row).setup().get();
        assertEquals("wen", fromRow.inputText.getText().toString());
        assertEquals("yes", fromRow.outputText.getText().toString());
        assertEquals("en", fromRow.sourceTag);
        assertEquals("ilo", fromRow.targetTag);
        assertEquals("1", fromRow.favoriteFlag);
        assertTrue(fromRow.findViewById(R.id.favorite).isSelected());

        // With no extras the boxes are empty, translation runs from "ilo" to "en", and the flag is
        // "0" with the button unselected.
        TranslateActivity empty = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        assertEquals("", empty.inputText.getText().toString());
        assertEquals("", empty.outputText.getText().toString());
        assertEquals("ilo", empty.sourceTag);
        assertEquals("en", empty.targetTag);
        assertEquals("0", empty.favoriteFlag);
        assertFalse(empty.findViewById(R.id.favorite).isSelected());
    }

    @Test
    public void copyPutsABoxOnTheClipboardUnlessItIsEmpty() {
        // Each copy button copies only its own box. With text it replaces the clip and toasts
        // text_copied; when empty it toasts dontcopy and the clip keeps the last text. The test
        // checks this one way round and then the other.
        TranslateActivity translate = open("agyamanak", "");
        ClipboardManager clipboard = (ClipboardManager) translate.getSystemService(Context.CLIPBOARD_SERVICE);
        translate.findViewById(R.id.copy_input).performClick();
        assertEquals("agyamanak", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(translate.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());
        translate.findViewById(R.id.copy_output).performClick();
        assertEquals(translate.getString(R.string.dontcopy), ShadowToast.getTextOfLatestToast());
        assertEquals("agyamanak", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        translate.inputText.setText("");
        translate.outputText.setText("thank you");
        translate.findViewById(R.id.copy_output).performClick();
        assertEquals("thank you", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        translate.findViewById(R.id.copy_input).performClick();
        assertEquals(translate.getString(R.string.dontcopy), ShadowToast.getTextOfLatestToast());
        assertEquals("thank you", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void favouriteTogglesThePairInFavouritesAndKeepsItInHistory() {
        TranslateActivity translate = open("agyamanak", "");
        // With the output box empty, the click saves nothing: History still lists no rows.
        translate.findViewById(R.id.favorite).performClick();
        assertEquals(0, listed(HistoryActivity.class));

        translate.outputText.setText("thank you");
        translate.findViewById(R.id.favorite).performClick();
        assertEquals(translate.getString(R.string.add_favorite_succ), ShadowToast.getTextOfLatestToast());
        assertEquals("1", translate.favoriteFlag);
        assertTrue(translate.findViewById(R.id.favorite).isSelected());
        assertEquals(1, listed(FavoriteActivity.class));
        assertEquals(1, listed(HistoryActivity.class));

        // A second click removes the pair from Favourites and sets the flag back to "0". History
        // keeps its one row, so unfavouriting does not delete the pair.
        translate.findViewById(R.id.favorite).performClick();
        assertEquals(translate.getString(R.string.remove_favorite), ShadowToast.getTextOfLatestToast());
        assertEquals("0", translate.favoriteFlag);
        assertFalse(translate.findViewById(R.id.favorite).isSelected());
        assertEquals(0, listed(FavoriteActivity.class));
        assertEquals(1, listed(HistoryActivity.class));
    }

    /**
     * Each call builds and sets up a fresh screen, so its adapter count reflects the database at
     * that moment; the screens built here are never finished.
     */
    private static int listed(Class<? extends android.app.Activity> screen) {
        ListView list = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.list);
        return list.getAdapter().getCount();
    }

    @Test
    public void shareSendsTheOutputThroughAChooser() {
        TranslateActivity translate = open("agyamanak", "thank you");
        translate.findViewById(R.id.share).performClick();
        // Share goes through a chooser titled app_name that wraps a plain-text SEND of the output
        // only, with share_transllate as the subject; the input box is not shared.
        Intent chooser = shadowOf(translate).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(translate.getString(R.string.app_name), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("thank you", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(translate.getString(R.string.share_transllate), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void speakSaysABoxInItsLanguageOrTellsWhyNot() {
        // Only English is made available, so the output box, tagged "en" by default, can be spoken
        // while the input box, tagged "ilo", cannot. Speaking waits for the engine's init
        // callback, which the test fires by hand after each click.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("en"));
        TranslateActivity translate = open("agyamanak", "thank you");
        translate.findViewById(R.id.speak_output).performClick();
        ShadowTextToSpeech output = shadowOf(translate.outputSpeech);
        output.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("thank you", output.getLastSpokenText());
        assertEquals(Locale.forLanguageTag("en"), output.getCurrentLanguage());

        translate.findViewById(R.id.speak_input).performClick();
        ShadowTextToSpeech input = shadowOf(translate.inputSpeech);
        input.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNull(input.getLastSpokenText());
        assertEquals(translate.getString(R.string.language_not_supported), ShadowToast.getTextOfLatestToast());

        // The same listener is fired again with ERROR: nothing is spoken and speech_failed
        // replaces the earlier toast.
        input.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(input.getLastSpokenText());
        assertEquals(translate.getString(R.string.speech_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upArrowCloses() {
        TranslateActivity translate = open("", "");
        // The home item is passed straight to onOptionsItemSelected instead of tapping the
        // toolbar.
        translate.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(translate.isFinishing());
    }
}
