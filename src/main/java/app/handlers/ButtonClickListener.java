/*
 * Handles taps on the translate screen's buttons, one action per mode: copy input, toggle
 * favorite, copy output, share output, speak input and speak output. Each branch that acts ends by
 * calling activity.refreshState. The favorite branch skips that call when there is no output text.
 * The copy actions show a toast instead of copying when the text is empty.
 */
package app.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import welrario.ilocano.english.R;
import welrario.ilocano.english.TranslateActivity;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 copies input, 1 toggles the favorite, 2 copies output, 3 shares, 4 speaks the input and
     * any other value speaks the output.
     */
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
                if (activity.inputText.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.dontcopy), Toast.LENGTH_SHORT).show();
                    activity.refreshState();
                    return;
                }
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("key", activity.inputText.getText().toString()));
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
                activity.refreshState();
                return;
            case 1:
                // The database is opened before the emptiness check, so it is opened even when
                // there is no output and nothing gets written.
                activity.databaseManager.open();
                if (activity.outputText.getText().toString().length() > 0) {
                    // Toggles on the activity's current flag: "1" (in any case) writes "0" and
                    // shows the removal message, and any other value writes "1". Both texts are
                    // trimmed before they are passed along with the source and target tags.
                    if (activity.favoriteFlag.equalsIgnoreCase("1")) {
                        activity.databaseManager.updateFavorite(activity.inputText.getText().toString().trim(), activity.outputText.getText().toString().trim(), activity.sourceTag, activity.targetTag, "0");
                        Snackbar.make(view, activity.getResources().getString(R.string.remove_favorite)).show();
                        activity.refreshState();
                        return;
                    }
                    activity.databaseManager.updateFavorite(activity.inputText.getText().toString().trim(), activity.outputText.getText().toString().trim(), activity.sourceTag, activity.targetTag, "1");
                    Snackbar.make(view, activity.getResources().getString(R.string.add_favorite_succ)).show();
                    activity.refreshState();
                    return;
                }
                return;
            case 2:
                if (activity.outputText.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.dontcopy), Toast.LENGTH_SHORT).show();
                    activity.refreshState();
                    return;
                }
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("key", activity.outputText.getText().toString()));
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
                activity.refreshState();
                return;
            case 3:
                // Shares only the output text through the system chooser, which is titled with the
                // app name. The subject extra comes from a string resource.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.share_transllate));
                intent.putExtra(Intent.EXTRA_TEXT, activity.outputText.getText().toString());
                activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.app_name)));
                activity.refreshState();
                return;
            case 4:
                // A new TextToSpeech engine is created on each tap and stored on the activity.
                // Initialization is asynchronous and is reported to SpeechInitListener, which
                // receives the tapped view and 1 here, versus 0 in the output branch.
                activity.inputSpeech = new TextToSpeech(activity, new SpeechInitListener(activity, view, 1));
                activity.refreshState();
                return;
            default:
                activity.outputSpeech = new TextToSpeech(activity, new SpeechInitListener(activity, view, 0));
                activity.refreshState();
                return;
        }
    }
}
