/*
 * Shows the translation rows marked as favorites (fav equal to "1") in a list, with banner,
 * interstitial and native ads controlled by remote-config flags. onCreate sets up the toolbar, a
 * DatabaseManager and the ads, and hands further work to BannerSetupRunnable instances, posted
 * from onCreate, onRestart and onResume with codes 0 to 4. loadFavorites reads the matching rows
 * into a fresh list, publishes it in TranslationStore.favoriteList and binds it to the ListView
 * through a TranslationListAdapter. The delete-all menu item opens a non-cancelable confirmation
 * dialog that also loads a native ad into its layout; populateNativeAdView fills a NativeAdView
 * from a loaded NativeAd.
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
import app.handlers.BannerSetupRunnable;
import app.handlers.ListItemClickListener;
import app.handlers.InterstitialLoadCallback;
import app.handlers.TranslationListAdapter;
import app.handlers.NativeAdLoadListener;
import app.handlers.ClearHistoryListener;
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

public class FavoriteActivity extends BaseActivity implements ListScreenCallback {
    /**
     * Singleton remote-config wrapper; onCreate applies settings, fetches and activates it, then
     * reads both banner flags from it.
     */
    public AdManager adManager;
    public InterstitialAdManager interstitialAdManager;
    public ListView listView;
    public AppCompatTextView emptyText;
    public Toolbar toolbar;
    /**
     * Self-reference set in onCreate. onResume adds this entry to MyApplication.activities and
     * onStop removes it, and it is also the context for the banner views.
     */
    public FavoriteActivity activity;
    public FrameLayout adContainer;
    public FrameLayout topBannerContainer;
    /**
     * Holds the context, helper and database handle; loadFavorites replaces the helper and
     * database on every call and closes the helper before it returns.
     */
    public DatabaseManager databaseManager;
    /**
     * Each view is created only when its remote flag is not "come", so either may be null; pause,
     * resume and destroy therefore check for null first.
     */
    public BannerAdView bottomBannerView, topBannerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The favorites screen reuses the history layout, so the list, empty-text and ad container
        // ids used below all come from activity_history.
        setContentView(R.layout.activity_history);
        activity = this;

        databaseManager = new DatabaseManager(this);

        emptyText = findViewById(R.id.tvHistory);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.favorite_list);
        // The compat action bar is read only after the toolbar is installed, and the null check
        // guards the case where none is available.
        setToolbar(toolbar);

        if (getCompatActionBar() != null) {
            getCompatActionBar().setHomeAsUpEnabled(true);
            getCompatActionBar().showHomeButton();
        }
        adManager = AdManager.getInstance();
        // The settings are wrapped and handed to the manager before fetch and activate, and the
        // banner flags are read further down from whatever values are active at that point.
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.a();
        adManager.setConfigSettings(new FirebaseRemoteConfigSettings(settingsBuilder));
        adManager.fetch();
        adManager.activate();
        // A request is built here for the interstitial; the delete dialog later builds its own
        // request the same way.
        AdRequestParams adRequest = new AdRequestParams(new AdRequestBuilder(22));
        // Starts loading a full-screen ad as the screen opens; the result goes to
        // InterstitialLoadCallback with code 0, and this call stores nothing in the class.
        InterstitialAdManager.load(
                this,
                getResources().getString(R.string.admob_inter),
                adRequest,
                new InterstitialLoadCallback(FavoriteActivity.this, 0));
        // The remote flag decides whether each banner container is shown
        topBannerContainer =  findViewById(R.id.ad_top_view_container);
        // The comparison ignores case, so "Come" or "COME" also count; any other value takes the
        // else branch and hides the container.
        if(adManager.getString("app_list_topbanner_tag").equalsIgnoreCase("come")) {
            topBannerContainer.setVisibility(View.VISIBLE);
            // Posting to the container queues the runnable on the UI thread, so it runs after the
            // current onCreate work has finished.
            topBannerContainer.post(new BannerSetupRunnable(FavoriteActivity.this, 0));

        }
        else {
            // In this branch the banner view is only created and given its unit id; it is not
            // added to the container, which is hidden below.
            topBannerView = new BannerAdView(activity);
            topBannerView.setAdUnitId(getResources().getString(R.string.admob_topbanner));

            topBannerContainer.setVisibility(View.GONE);
        }

        adContainer =  findViewById(R.id.ad_view_container);
        // The same rule as the top banner, but read from a separate key, so the two banners are
        // switched on and off independently.
        if(adManager.getString("app_list_bottombanner_tag").equalsIgnoreCase("come")) {
            adContainer.setVisibility(View.VISIBLE);
            adContainer.post(new BannerSetupRunnable(FavoriteActivity.this, 1));

        }
        else {
            bottomBannerView = new BannerAdView(activity);
            bottomBannerView.setAdUnitId(getResources().getString(R.string.admob_banner));

            adContainer.setVisibility(View.GONE);
        }


        // Runs whatever the two flags were, with code 2.
        runOnUiThread(new BannerSetupRunnable(FavoriteActivity.this, 2));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Both list screens inflate the same menu, whose delete-all item is handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.history_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Banner views are destroyed before the superclass teardown; a null view means its flag
        // took the other branch in onCreate.
        if(bottomBannerView!=null )
        bottomBannerView.destroy();
        if(topBannerView!=null)
            topBannerView.destroy();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        // Any other item, including the toolbar's up arrow, falls to the else branch and closes
        // the screen.
        if (id == R.id.action_delete_all_data) {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);

            alertDialogBuilder.setTitle(getResources().getString(R.string.delete_all_data));
            alertDialogBuilder.params.iconId = R.drawable.ic_delete_forever_black_48dp;
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with a null parent because the dialog hosts it; the native ad listener
            // created below gets this same view to fill.
            View dialogLayout = inflater.inflate(R.layout.dialog_old_layout, null);
            alertDialogBuilder.setView(dialogLayout);

            // With cancelable off, the dialog can only be left through its yes or no button.
            alertDialogBuilder.params.cancelable = false;
                // Both banner containers are hidden as the dialog opens, and nothing in this
                // method shows them again.
                adContainer.setVisibility(View.GONE);
                topBannerContainer.setVisibility(View.GONE);
            String adUnitId = getResources().getString(R.string.admob_nativeid);
            // Loads a native ad into the dialog layout
            LoaderBuilder builder = new LoaderBuilderTask(AdClientRegistry.instance.loaderFactory, this, adUnitId, new AdapterCreator()).run(this, false);
            // Code 0 and the dialog layout are passed so the listener knows this screen and where
            // to place the loaded ad.
            NativeAdLoadListener listener = new NativeAdLoadListener(FavoriteActivity.this, 0, dialogLayout);
            try {
                // A failure to attach the listener is only logged; the loader is still built, the
                // request still sent and the dialog still shown.
                builder.setNativeAdListener(new NativeAdListenerWrapper(listener, 1));
            } catch (RemoteException e) {
                AdLog.warn("Failed to add google native ad listener", e);
            }
            NativeAdLoader adLoader;
            try {
                // If building throws, the catch substitutes a loader made from a FallbackLoader,
                // so adLoader is never null when loadAd is called.
                adLoader = new NativeAdLoader(this, builder.build());
            } catch (RemoteException e) {
                AdLog.error("Failed to build AdLoader.", e);
                adLoader = new NativeAdLoader(this, new FallbackLoader(new FallbackLoaderBuilder()));
            }
            AdRequestParams adRequest = new AdRequestParams(new AdRequestBuilder(22));
            // The request is sent before the dialog is shown; the listener, not this method,
            // handles the result.
            adLoader.loadAd(adRequest);
            // Yes and no both go to ClearHistoryListener, told apart by codes 0 and 1.
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.click_yes), new ClearHistoryListener(FavoriteActivity.this, 0));
            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.click_no), new ClearHistoryListener(FavoriteActivity.this, 1));
            alertDialogBuilder.create().show();
        } else {
            // Closing the activity is the only action for items other than delete-all.
            finish();
        }
        // Both branches end here, returning whatever the superclass reports for the item.
        return super.onContextItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Banners are paused before the superclass pause, each only if it was created.
        if(bottomBannerView!=null)
            bottomBannerView.pause();
        if(topBannerView!=null)
            topBannerView.pause();
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity comes back from the stopped state, not on its
        // first start, so code 3 marks that return.
        runOnUiThread(new BannerSetupRunnable(FavoriteActivity.this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // This add pairs with the remove in onStop; any exception is printed and swallowed so
            // the lifecycle call still completes.
            if(activity!=null)
                MyApplication.activities.add(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(bottomBannerView!=null)
            bottomBannerView.resume();
        if(topBannerView!=null)
            topBannerView.resume();
       // Code 4 runs on every resume, including the first one right after onCreate.
       runOnUiThread(new BannerSetupRunnable(FavoriteActivity.this, 4));
    }

    @Override
    public final void onStop() {
        try {
            if(activity!=null)
                MyApplication.activities.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Rebuilds the favorites list from the database on each call and rebinds the ListView with a
     * new adapter, so a second call refreshes the whole screen.
     */
    public final void loadFavorites() {
        listView = (ListView) findViewById(R.id.list);
        // The shared list is reset to empty before the query and only replaced with the filled
        // list once the cursor and helper are closed.
        TranslationStore.favoriteList = new ArrayList<TranslationEntry>();
        ArrayList<TranslationEntry> newResList = new ArrayList<TranslationEntry>();
        TranslationEntry entry;
        // A new helper with code 0 is created on each load and stored in the manager, replacing
        // any earlier one.
        SQLiteOpenHelper helper = new FavoritesDbHelper(databaseManager.context, 0);
        databaseManager.helper = helper;
        databaseManager.database = helper.getReadableDatabase();

        // The fav value is bound as the parameter "1", so only rows whose fav column matches it
        // are returned.
        Cursor cursor = databaseManager.database.rawQuery("select * from translator where fav = ? ", new String[]{"1"});
        // The loop counts rows instead of testing moveToNext; for a count of 3 it reads positions
        // 0, 1 and 2, then stops.
        cursor.moveToFirst();
        int count = cursor.getCount();
        // Zero rows skip the loop, so newResList stays empty and the no-data message is shown
        // instead.
        if(count>0){
            emptyText.setVisibility(View.GONE);
            for (int i = 0; i < count; i++) {
                entry = new TranslationEntry();
                // Columns are looked up by name; each must exist and hold a non-null value, since
                // trim is called on the result directly.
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

                // All six values are kept as trimmed strings, including the id and the fav flag.
                entry.id = id;
                entry.strLang1 = strTextlang1;
                entry.strLang2 = strTextlang2;
                entry.tagLang1 = strTaglang1;
                entry.tagLang2 = strTaglang2;
                entry.fav = strfav;

                newResList.add(entry);
                cursor.moveToNext();
            }
        }
        else {
            emptyText.setText(getResources().getString(R.string.no_data));
            emptyText.setVisibility(View.VISIBLE);
        }
        // The cursor and helper are closed before the list is published and bound, so the adapter
        // works only from the copied entries.
        cursor.close();
        databaseManager.helper.close();
        TranslationStore.favoriteList = newResList;
        //for custom adapter
        TranslationListAdapter adapter = new TranslationListAdapter(this, this, TranslationStore.favoriteList, 0);
        listView.setAdapter(adapter);
        // Row clicks are handled by ListItemClickListener with code 0.
        listView.setOnItemClickListener(new ListItemClickListener(FavoriteActivity.this, 0));
    }

    @Override
    public final void onListChanged(){}

    /**
     * Registers each asset view on adView by id, fills it from nativeAd, and calls setNativeAd
     * only after every view is set.
     */
    public final void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // The ad layout must contain each of these ids; the requireNonNull calls below throw a
        // NullPointerException if a registered view is missing.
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
        // A missing asset is set INVISIBLE, which keeps its space in the layout; only the icon
        // below uses GONE and collapses.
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

        // Without an icon the view is removed from the layout; with one, its drawable is set
        // before the view is made visible.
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

        // The rating arrives as a Double and is converted to float for the RatingBar.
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
        // Called last, so the ad is tied to the view only once all its content is in place.
        adView.setNativeAd(nativeAd);
    }

}
