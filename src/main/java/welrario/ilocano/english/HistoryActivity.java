/*
 * Shows every translation row from the translator table as the user's history, with banner,
 * interstitial and native ads controlled by remote-config flags. onCreate sets up the toolbar, a
 * DatabaseManager and the ads, and hands further work to HistoryUiRunnable instances, posted from
 * onCreate, onRestart and onResume with codes 0 to 4. loadHistory reads all rows into a fresh
 * list, publishes it in TranslationStore.historyList and binds it to the ListView with a
 * TranslationListAdapter in mode 1. The delete-all menu item opens a non-cancelable confirmation
 * dialog that loads a native ad into its layout, with its buttons handled by
 * HistoryNativeAdCallback; populateNativeAdView fills a NativeAdView from a loaded NativeAd.
 */
package welrario.ilocano.english;

import interstitial.InterstitialAdManager;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import requests.AdRequestBuilder;

import app.handlers.ListScreenCallback;
import app.handlers.FavoritesDbHelper;
import app.handlers.InterstitialLoadCallback;
import app.handlers.HistoryNativeAdCallback;
import app.handlers.HistoryUiRunnable;
import app.handlers.ListItemClickListener;
import app.handlers.NativeAdLoadListener;
import app.handlers.TranslationListAdapter;
import app.handlers.TranslationEntry;

import config.AdManager;

import compat.AlertDialogBuilder;
import compat.BaseActivity;
import compat.DatabaseManager;

import store.TranslationStore;

import java.util.ArrayList;
import java.util.Objects;

import ads.AdRequestParams;
import ads.BannerAdView;
import ads.NativeAdLoader;

import adclient.AdClientRegistry;
import adclient.FallbackLoader;
import adclient.FallbackLoaderBuilder;
import adclient.LoaderBuilder;
import adclient.LoaderBuilderTask;

import adlog.AdLog;

/**
 * Class handles User History
 */
public class HistoryActivity extends BaseActivity implements ListScreenCallback {

    public ListView listView;
    public Toolbar toolbar;
    /**
     * Holds the context, helper and database handle; loadHistory replaces the helper and database
     * on each call and closes the helper before returning.
     */
    public DatabaseManager databaseManager;
    public AppCompatTextView emptyText;
    /**
     * Self-reference used as the MyApplication.activities entry that onResume adds and onStop
     * removes, and as the banner views' context.
     */
    public HistoryActivity activity;
    /**
     * Singleton remote-config wrapper; the two banner flags read in onCreate come from it.
     */
    public AdManager adManager;
    public InterstitialAdManager interstitialAdManager;
    public FrameLayout adContainer;
    public FrameLayout topBannerContainer;
    /**
     * Either view is created only when its flag is not "come", so both can be null; every
     * lifecycle call on them is guarded.
     */
    public BannerAdView bottomBannerView, topBannerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with the favorites screen, so the same view ids are looked up below.
        setContentView(R.layout.activity_history);
        activity = this;
        // object of the database handler
        databaseManager = new DatabaseManager(this);

        emptyText = findViewById(R.id.tvHistory);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.history_list);
        // The compat action bar is read only after the toolbar is installed, and is null-checked
        // before the up button is enabled.
        setToolbar(toolbar);

        if (getCompatActionBar() != null) {
            getCompatActionBar().setHomeAsUpEnabled(true);
            getCompatActionBar().showHomeButton();
        }
        // Settings are applied, then fetch and activate are called, before the banner flags below
        // are read.
        adManager = AdManager.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.a();
        adManager.setConfigSettings(new FirebaseRemoteConfigSettings(settingsBuilder));
        adManager.fetch();
        adManager.activate();
        AdRequestParams adRequest = new AdRequestParams(new AdRequestBuilder(22));
        // The interstitial result goes to InterstitialLoadCallback with code 1; nothing is stored
        // here by this call.
        InterstitialAdManager.load(
                this,
                getResources().getString(R.string.admob_inter),
                adRequest,
                new InterstitialLoadCallback(HistoryActivity.this, 1));
        // The remote flag decides whether each banner container is shown
        topBannerContainer =  findViewById(R.id.ad_top_view_container);
        // A case-insensitive match on "come" shows the container and posts code 1; any other value
        // creates an unattached banner view and hides the container.
        if(adManager.getString("app_list_topbanner_tag").equalsIgnoreCase("come")) {
            topBannerContainer.setVisibility(View.VISIBLE);
            // Posting to the container queues the runnable on the UI thread, to run after onCreate
            // finishes.
            topBannerContainer.post(new HistoryUiRunnable(HistoryActivity.this, 1));

        }
        else {
            topBannerView = new BannerAdView(activity);
            topBannerView.setAdUnitId(getResources().getString(R.string.admob_topbanner));
            topBannerContainer.setVisibility(View.GONE);
        }

        adContainer =  findViewById(R.id.ad_view_container);
        // The bottom flag uses its own key, so it can differ from the top one; a match posts code
        // 2.
        if(adManager.getString("app_list_bottombanner_tag").equalsIgnoreCase("come")) {
            adContainer.setVisibility(View.VISIBLE);
            adContainer.post(new HistoryUiRunnable(HistoryActivity.this, 2));

        }
        else {
            // This banner view is only created and given its unit id here; it is not placed in the
            // hidden container.
            bottomBannerView = new BannerAdView(activity);
            bottomBannerView.setAdUnitId(getResources().getString(R.string.admob_banner));
            adContainer.setVisibility(View.GONE);
        }



        // Runs with code 3 whatever the two flags were.
        runOnUiThread(new HistoryUiRunnable(HistoryActivity.this, 3));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Same menu as the favorites screen; only the delete-all item gets special handling.
        getMenuInflater().inflate(R.menu.history_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Destroys whichever banner views exist before the superclass teardown runs.
        if(bottomBannerView!=null )
        bottomBannerView.destroy();
        if(topBannerView!=null)
            topBannerView.destroy();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        // Any other item, including the up arrow, drops to the else branch and finishes the
        // activity.
        if (id == R.id.action_delete_all_data) {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);

            alertDialogBuilder.setTitle(getResources().getString(R.string.delete_all_data));
            alertDialogBuilder.params.iconId = R.drawable.ic_delete_forever_black_48dp;
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent because the dialog hosts it; the same view is given to the
            // native ad listener below.
            View dialogLayout = inflater.inflate(R.layout.dialog_old_layout, null);
            alertDialogBuilder.setView(dialogLayout);

            // Not cancelable, so the dialog closes only through its yes or no button.
            alertDialogBuilder.params.cancelable = false;
            // Both banner containers are hidden once the dialog opens, and this method does not
            // show them again.
            adContainer.setVisibility(View.GONE);
            topBannerContainer.setVisibility(View.GONE);
            String adUnitId = getResources().getString(R.string.admob_nativeid);
            // Loads a native ad into the dialog layout
            LoaderBuilder builder = new LoaderBuilderTask(AdClientRegistry.instance.loaderFactory, this, adUnitId, new AdapterCreator()).run(this, false);
            // Code 2 and the dialog layout tell the listener which screen it serves and where to
            // put the ad.
            NativeAdLoadListener listener = new NativeAdLoadListener(HistoryActivity.this, 2, dialogLayout);
            try {
                // If attaching the listener throws, the failure is only logged and the rest of the
                // dialog setup continues.
                builder.setNativeAdListener(new NativeAdListenerWrapper(listener, 1));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }
            NativeAdLoader adLoader;
            try {
                // A build failure is logged and replaced by a loader over a FallbackLoader, so
                // adLoader is always set before loadAd.
                adLoader = new NativeAdLoader(this, builder.build());
            } catch (RemoteException e) {
                AdLog.error("Failed to build AdLoader.", e);
                adLoader = new NativeAdLoader(this, new FallbackLoader(new FallbackLoaderBuilder()));
            }
            AdRequestParams adRequest = new AdRequestParams(new AdRequestBuilder(22));
            adLoader.loadAd(adRequest);
            // Yes and no both go to HistoryNativeAdCallback, distinguished by codes 0 and 1.
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.click_yes), new HistoryNativeAdCallback(HistoryActivity.this, 0));
            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.click_no), new HistoryNativeAdCallback(HistoryActivity.this, 1));
            alertDialogBuilder.create().show();
        } else {
            // Closing the activity is the only action for items other than delete-all.
            finish();
        }
        // Both branches return whatever the superclass reports for the item.
        return super.onContextItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Each banner is paused only if its view was created in onCreate.
        if(bottomBannerView!=null)
            bottomBannerView.pause();
        if(topBannerView!=null)
            topBannerView.pause();
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Code 0 runs only when the activity returns from the stopped state.
        runOnUiThread(new HistoryUiRunnable(HistoryActivity.this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Paired with the remove in onStop; exceptions from either are printed and ignored so
            // the lifecycle continues.
            if(activity!=null)
                MyApplication.activities.add(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(bottomBannerView!=null)
            bottomBannerView.resume();
        if(topBannerView!=null)
            topBannerView.resume();
        // Code 4 runs on every resume, the first one included.
        runOnUiThread(new HistoryUiRunnable(HistoryActivity.this, 4));
    }

    @Override
    public final void onStop() {
        // The removal happens on stop, so the activity is listed only from a resume until the next
        // stop.
        try {
            if(activity!=null)
                MyApplication.activities.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Method that loads the user history from the database
     */
    public final void loadHistory() {
        // Each call rebuilds the list from the database and sets a new adapter, replacing what the
        // ListView showed.
        listView = (ListView) findViewById(R.id.list);
        // The shared list is emptied first and replaced by the filled list only after the cursor
        // and helper are closed.
        TranslationStore.historyList = new ArrayList<TranslationEntry>();
        ArrayList<TranslationEntry> newResList = new ArrayList<TranslationEntry>();
        TranslationEntry entry;
        // The same helper class and code as the favorites screen, so both screens read the same
        // translator table.
        SQLiteOpenHelper helper = new FavoritesDbHelper(databaseManager.context, 0);
        databaseManager.helper = helper;
        databaseManager.database = helper.getReadableDatabase();


        // Unlike the favorites query, there is no filter, so every row, favorite or not, ends up
        // in the history.
        Cursor cursor = databaseManager.database.rawQuery("select * from translator", null);
        // The loop is driven by count; with 2 rows it reads positions 0 and 1, moving forward
        // after each.
        cursor.moveToFirst();
        int count = cursor.getCount();
        // With zero rows the loop is skipped, the list stays empty and the no-history message is
        // shown.
        if (count > 0) {
            emptyText.setVisibility(View.GONE);
            for (int i = 0; i < count; i++) {
                entry = new TranslationEntry();

                // Each named column must exist and be non-null, since trim is applied to the value
                // directly.
                String id = cursor.getString(cursor
                        .getColumnIndex("_id")).trim();

                String strTextlang1 = cursor
                        .getString(cursor
                                .getColumnIndex("strlang1")).trim();

                String strTextlang2 = cursor
                        .getString(cursor
                                .getColumnIndex("strlang2")).trim();

                String strTaglang1 = cursor
                        .getString(cursor
                                .getColumnIndex("taglang1")).trim();

                String strTaglang2 = cursor
                        .getString(cursor
                                .getColumnIndex("taglang2")).trim();

                String strfav = cursor
                        .getString(cursor
                                .getColumnIndex("fav")).trim();
                entry.id = id;
                entry.strLang1 = strTextlang1;
                entry.strLang2 = strTextlang2;
                entry.tagLang1 = strTaglang1;
                entry.tagLang2 = strTaglang2;
                entry.fav = strfav;

                newResList.add(entry);
                cursor.moveToNext();
            }
        } else {
            emptyText.setText(getResources().getString(R.string.no_history_data_found));
            emptyText.setVisibility(View.VISIBLE);
        }
        // Closed before binding, so the adapter sees only the copied entries, never the cursor.
        cursor.close();
        databaseManager.helper.close();
        TranslationStore.historyList = newResList;
        //for custom adapter
        TranslationListAdapter adapter = new TranslationListAdapter(this, this, TranslationStore.historyList, 1);
        listView.setAdapter(adapter);
        // Row clicks go to ListItemClickListener with code 1.
        listView.setOnItemClickListener(new ListItemClickListener(HistoryActivity.this, 1));
    }

    @Override
    public final void onListChanged(){}

    /**
     * Registers each asset view on adView by id, fills it from nativeAd, and calls setNativeAd
     * after all of them.
     */
    public final void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Each id must exist in the ad layout; a missing view makes the requireNonNull calls below
        // throw.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        Objects.requireNonNull(adView.getMediaView()).setMediaContent(nativeAd.getMediaContent());
        // Missing text assets become INVISIBLE and keep their space; the icon alone uses GONE.
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }



        NativeAd.Image icon = nativeAd.getIcon();

        // With no icon the view collapses; otherwise the drawable is set first and the view then
        // made visible.
        if (icon == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(
                    icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // A null rating hides the bar; otherwise the Double is converted to float for the
        // RatingBar.
        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView()))
                    .setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Done last so the ad is bound once every asset view already holds its content.
        adView.setNativeAd(nativeAd);
    }

}
