/*
 * Runs when a TextToSpeech engine finishes starting. The flag picks the matching engine, language
 * tag and text box from the activity, so that engine field must already be assigned when this
 * fires. Speaking starts only after setLanguage accepts the tag.
 */
package app.handlers;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

import welrario.ilocano.english.R;
import welrario.ilocano.english.TranslateActivity;

/**
 * Speaks a box of the translate screen once its engine is ready: flag 1 the input in sourceTag's
 * language with inputSpeech, 0 the output in targetTag's with outputSpeech. A failed engine or a
 * language it lacks is told on the tapped view instead.
 */
public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final int flag;
    public final TranslateActivity activity;
    public final View view;

    public SpeechInitListener(TranslateActivity translateActivity, View view, int flag) {
        this.flag = flag;
        this.activity = translateActivity;
        this.view = view;
    }

    @Override
    public final void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            Snackbar.make(view, activity.getResources().getString(R.string.speech_failed)).show();
            return;
        }
        TextToSpeech speech = flag == 1 ? activity.inputSpeech : activity.outputSpeech;
        String tag = flag == 1 ? activity.sourceTag : activity.targetTag;
        // Locale.forLanguageTag turns a tag such as "en" into a locale; setLanguage reports
        // missing data or lack of support through its result code.
        int result = speech.setLanguage(Locale.forLanguageTag(tag));
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Snackbar.make(view, activity.getResources().getString(R.string.language_not_supported)).show();
            return;
        }
        String text = (flag == 1 ? activity.inputText : activity.outputText).getText().toString();
        // QUEUE_FLUSH drops anything still queued on this engine, so a second tap restarts the
        // speech instead of appending.
        speech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "translation");
    }
}
