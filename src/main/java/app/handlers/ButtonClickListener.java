package app.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import welrario.ilocano.english.R;
import welrario.ilocano.english.TranslateActivity;

/**
 * Translate screen buttons by mode: 0 copies input, 1 toggles favourite, 2 copies output, 3 shares
 * output, 4 creates inputSpeech, any other value creates outputSpeech. Every path calls
 * refreshState except mode 1 with empty output.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final TranslateActivity activity;

    public ButtonClickListener(TranslateActivity translateActivity, int mode) {
        this.mode = mode;
        this.activity = translateActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TranslateActivity translateActivity = this.activity;
                // Empty input shows a short toast and leaves the clipboard unchanged.
                if (translateActivity.inputText.getText().toString().isEmpty()) {
                    Toast.makeText(translateActivity.getApplicationContext(), translateActivity.getResources().getString(R.string.dontcopy), Toast.LENGTH_SHORT).show();
                    translateActivity.refreshState();
                    return;
                }
                ((ClipboardManager) translateActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("key", translateActivity.inputText.getText().toString()));
                Toast.makeText(translateActivity.getApplicationContext(), translateActivity.getResources().getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
                translateActivity.refreshState();
                return;
            case 1:
                TranslateActivity translateActivity2 = this.activity;
                translateActivity2.databaseManager.open();
                // With empty output nothing is written and refreshState is not called.
                if (translateActivity2.outputText.getText().toString().length() > 0) {
                    // "1", ignoring case, is stored as "0". Any other value, including null-free
                    // "0", is stored as "1". Both texts are trimmed before being passed.
                    if (translateActivity2.favoriteFlag.equalsIgnoreCase("1")) {
                        translateActivity2.databaseManager.updateFavorite(translateActivity2.inputText.getText().toString().trim(), translateActivity2.outputText.getText().toString().trim(), translateActivity2.sourceTag, translateActivity2.targetTag, "0");
                        Snackbar.make(view, translateActivity2.getResources().getString(R.string.remove_favorite)).show();
                        translateActivity2.refreshState();
                        return;
                    }
                    translateActivity2.databaseManager.updateFavorite(translateActivity2.inputText.getText().toString().trim(), translateActivity2.outputText.getText().toString().trim(), translateActivity2.sourceTag, translateActivity2.targetTag, "1");
                    Snackbar.make(view, translateActivity2.getResources().getString(R.string.add_favorite_succ)).show();
                    translateActivity2.refreshState();
                    return;
                }
                return;
            case 2:
                TranslateActivity translateActivity3 = this.activity;
                // Same check as mode 0, but on the output text.
                if (translateActivity3.outputText.getText().toString().isEmpty()) {
                    Toast.makeText(translateActivity3.getApplicationContext(), translateActivity3.getResources().getString(R.string.dontcopy), Toast.LENGTH_SHORT).show();
                    translateActivity3.refreshState();
                    return;
                }
                ((ClipboardManager) translateActivity3.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("key", translateActivity3.outputText.getText().toString()));
                Toast.makeText(translateActivity3.getApplicationContext(), translateActivity3.getResources().getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
                translateActivity3.refreshState();
                return;
            case 3:
                TranslateActivity translateActivity4 = this.activity;
                // Sends the output text as plain text through a chooser titled with the app name.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", translateActivity4.getResources().getString(R.string.share_transllate));
                intent.putExtra("android.intent.extra.TEXT", translateActivity4.outputText.getText().toString());
                translateActivity4.startActivity(Intent.createChooser(intent, translateActivity4.getResources().getString(R.string.app_name)));
                translateActivity4.refreshState();
                return;
            case 4:
                TranslateActivity translateActivity5 = this.activity;
                // Every tap creates a new engine and overwrites the field. The listener flag is 1
                // here and 0 for the output.
                translateActivity5.inputSpeech = new TextToSpeech(translateActivity5, new SpeechInitListener(translateActivity5, view, 1));
                translateActivity5.refreshState();
                return;
            default:
                TranslateActivity translateActivity6 = this.activity;
                translateActivity6.outputSpeech = new TextToSpeech(translateActivity6, new SpeechInitListener(translateActivity6, view, 0));
                translateActivity6.refreshState();
                return;
        }
    }
}
