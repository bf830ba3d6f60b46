/*
 * Builds the translate screen in onCreate in a fixed order: views and intent extras, then the six
 * buttons, then the remote flags and banner slots. refreshState runs last, because it needs the
 * boxes filled, and it overwrites the favourite flag read from the intent. Banners are posted to
 * their containers, and the lifecycle methods pause, resume and destroy only banners that exist.
 * Button actions and speech live in ButtonClickListener and SpeechInitListener, which read this
 * activity's public fields.
 */
package welrario.ilocano.english;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import ads.BannerAdView;
import app.handlers.ButtonClickListener;
import app.handlers.TranslateBannerRunnable;
import compat.BaseActivity;
import compat.DatabaseManager;
import config.AdManager;
import interstitial.InterstitialAdManager;

/**
 * Shows a translation pair in two editable boxes, with buttons that copy, favourite, share and
 * speak it. A list row opens it with that row's extras; without them it starts empty, from
 * Ilocano to English.
 */
public class TranslateActivity extends BaseActivity {
    public EditText inputText, outputText;
    public String sourceTag, targetTag, favoriteFlag;
    public DatabaseManager databaseManager;
    public AdManager adManager;
    public FrameLayout topBannerContainer, bottomBannerContainer;
    public BannerAdView topBannerView, bottomBannerView;
    public InterstitialAdManager interstitialAdManager;
    public TextToSpeech inputSpeech, outputSpeech;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        // Nothing is opened yet; refreshState opens the database at the end of onCreate.
        databaseManager = new DatabaseManager(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        if (getCompatActionBar() != null) {
            getCompatActionBar().setHomeAsUpEnabled(true);
            getCompatActionBar().showHomeButton();
        }

        Intent intent = getIntent();
        inputText = findViewById(R.id.input_text);
        outputText = findViewById(R.id.output_text);
        // A missing text extra leaves its box empty.
        inputText.setText(intent.getStringExtra("strLang1"));
        outputText.setText(intent.getStringExtra("strLang2"));
        // Each tag falls back only when its extra is absent; a present extra whose value is null
        // stays null.
        sourceTag = intent.hasExtra("tagLang1") ? intent.getStringExtra("tagLang1") : "ilo";
        targetTag = intent.hasExtra("tagLang2") ? intent.getStringExtra("tagLang2") : "en";
        // This value is provisional, because refreshState replaces it with the stored fav.
        favoriteFlag = intent.hasExtra("Fav") ? intent.getStringExtra("Fav") : "0";

        // The buttons in ButtonClickListener's mode order.
        int[] buttons = {R.id.copy_input, R.id.favorite, R.id.copy_output, R.id.share, R.id.speak_input, R.id.speak_output};
        // The loop index is the mode, so reordering the array changes what each button does.
        for (int mode = 0; mode < buttons.length; mode++) {
            findViewById(buttons[mode]).setOnClickListener(new ButtonClickListener(this, mode));
        }

        adManager = AdManager.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.a();
        adManager.setConfigSettings(new FirebaseRemoteConfigSettings(settingsBuilder));
        adManager.fetch();
        adManager.activate();
        // As on the list screens, "come" in any case shows a banner slot; any other value hides it.
        topBannerContainer = findViewById(R.id.ad_top_view_container);
        if (adManager.getString("app_topbanner_tag").equalsIgnoreCase("come")) {
            topBannerContainer.setVisibility(View.VISIBLE);
            // Posting defers the banner step to a later turn of the main loop instead of running
            // it inside onCreate.
            topBannerContainer.post(new TranslateBannerRunnable(this, 0));
        } else {
            topBannerContainer.setVisibility(View.GONE);
        }
        bottomBannerContainer = findViewById(R.id.ad_view_container);
        if (adManager.getString("app_bottombanner_tag").equalsIgnoreCase("come")) {
            bottomBannerContainer.setVisibility(View.VISIBLE);
            bottomBannerContainer.post(new TranslateBannerRunnable(this, 1));
        } else {
            bottomBannerContainer.setVisibility(View.GONE);
        }
        refreshState();
    }

    /**
     * Reads fav of the pair in the two boxes back from the database ("0" when there is no row) and
     * shows it on the favourite button.
     */
    public final void refreshState() {
        databaseManager.open();
        // Trimming both texts means surrounding spaces do not affect the lookup, e.g. " good day "
        // matches a row stored as "good day".
        Cursor cursor = databaseManager.database.rawQuery("select fav from translator where strlang1 = ? and strlang2 = ?",
                new String[]{inputText.getText().toString().trim(), outputText.getText().toString().trim()});
        // When several rows share the pair, the first one returned wins.
        favoriteFlag = cursor.moveToFirst() ? cursor.getString(0) : "0";
        cursor.close();
        // Only an exact "1" selects the favourite button.
        findViewById(R.id.favorite).setSelected(favoriteFlag.equals("1"));
    }

    /** The only item is the up arrow, which closes the screen. */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public final void onPause() {
        // Either banner is null when its flag hid the slot, hence each check.
        if (bottomBannerView != null)
            bottomBannerView.pause();
        if (topBannerView != null)
            topBannerView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bottomBannerView != null)
            bottomBannerView.resume();
        if (topBannerView != null)
            topBannerView.resume();
    }

    @Override
    public final void onDestroy() {
        if (bottomBannerView != null)
            bottomBannerView.destroy();
        if (topBannerView != null)
            topBannerView.destroy();
        // helper is set by the open call in refreshState during onCreate; closing it closes the
        // database it opened.
        databaseManager.helper.close();
        super.onDestroy();
    }
}
