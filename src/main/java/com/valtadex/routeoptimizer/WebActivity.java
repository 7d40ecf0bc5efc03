/*
 * Shows the page whose URL arrives in the launching Intent's "URL" extra, in a WebView with zoom
 * and JavaScript on, and runs a banner ad in the adfooter layout below it. Banners are tried as a
 * chain: loadAdMob, loadNordelin, loadNend, loadImobile, then loadAdfurikun. Each of the first
 * four links catches an exception from its own setup, empties or tears down what it built, and
 * calls the next link. onResume starts the chain at AdMob, and onPause releases the held ad views
 * and empties the footer, so each resume rebuilds the footer from the first source.
 */
package com.valtadex.routeoptimizer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import net.nend.android.NendAdView;

public class WebActivity extends Activity {

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread.
     */
    Handler handler = new Handler();

    String adMobUnitId = "YOUR_ADMOB_BANNER_UNIT_ID";
    String adMobSecondaryUnitId = "YOUR_ADMOB_SECONDARY_UNIT_ID";
    AdView adMobView;
    int retryCount = 0;

    int imobileSpotId = 18045;
    // secondary and tertiary ad unit id
    int imobileSpotIdSecondary = 72251;
    int imobileSpotIdTertiary = 144222;

    String nordelinKey = "YOUR_NORDELIN_KEY";
    /**
     * Fully qualified because the name AdView already refers to the imported
     * com.google.android.gms.ads.AdView.
     */
    com.nordelin.ad.AdView nordelinView;

    String nendKey = "YOUR_NEND_API_KEY";
    NendAdView nendView;
    int nendSpotId = 92859;

    String adfurikunKey = "YOUR_ADFURIKUN_APP_KEY";
    AdfurikunLayout adfurikunLayout;

    /**
     * First link of the chain. If building or attaching the AdMob banner throws, the footer is
     * emptied and Nordelin is tried next.
     */
    public void loadAdMob() {
        String adUnitId = adMobUnitId;
        try {
            adMobView = new AdView(this);
            adMobView.setAdUnitId(adUnitId);
            adMobView.setAdSize(AdSize.BANNER);
            RelativeLayout rltAd = (RelativeLayout) findViewById(R.id.adfooter);
            RelativeLayout.LayoutParams adLP = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The banner joins the footer before its listener is set and loading starts. That is
            // why the catch below has to remove it again.
            rltAd.addView(adMobView, adLP);

            AdRequest adRequest = new AdRequest.Builder().build();
            adMobView.setAdListener(new AdMobBannerListener(this, rltAd));
            adMobView.loadAd(adRequest);
        }
        catch(Exception e) {
            RelativeLayout rltAd = (RelativeLayout) findViewById(R.id.adfooter);
            rltAd.removeAllViews();
            adMobView = null;
            loadNordelin();
        }
    }

    /**
     * Second link. Builds the Nordelin banner, centres it in the footer and starts it. On an
     * exception it stops and detaches the view, empties the footer and calls loadNend.
     */
    public void loadNordelin() {
        try {
            nordelinView = new com.nordelin.ad.AdView(this, nordelinKey, false);
            RelativeLayout rltAd = (RelativeLayout) findViewById(R.id.adfooter);
            RelativeLayout.LayoutParams adLP = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            rltAd.addView(nordelinView, adLP);
            nordelinView.adStart();
            nordelinView.setAdListener(new NordelinAdListener(this, rltAd));
        }
        catch(Exception e) {
            RelativeLayout rltAd = (RelativeLayout) findViewById(R.id.adfooter);
            // If the constructor threw, nordelinView is still null here, so this stop call throws
            // too and the chain ends without trying Nend.
            nordelinView.stop();
            nordelinView.setAdListener(null);
            nordelinView = null;
            rltAd.removeAllViews();
            loadNend();
        }
    }

    /**
     * Third link. Builds the NendAdView with the application context rather than the activity. On
     * an exception the footer is emptied and loadImobile is tried.
     */
    public void loadNend() {
        try {
            nendView = new NendAdView(getApplicationContext(), nendSpotId, nendKey);
            RelativeLayout rltAd = (RelativeLayout) findViewById(R.id.adfooter);
            RelativeLayout.LayoutParams adLP = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adLP.addRule(RelativeLayout.CENTER_IN_PARENT);
            rltAd.addView(nendView, adLP);
            nendView.loadAd();
            nendView.setListener(new NendBannerListener(this, rltAd));
        }
        catch(Exception e) {
            RelativeLayout rltAd = (RelativeLayout) findViewById(R.id.adfooter);
            rltAd.removeAllViews();
            nendView = null;
            loadImobile();
        }
    }

    /**
     * Fourth link. Passes all three ids to registerSpotInline, then starts, shows and attaches the
     * listener using only imobileSpotIdTertiary. On an exception the SDK's activity state is
     * destroyed and loadAdfurikun runs.
     */
    public void loadImobile() {
        try {
            ImobileSdkAd.registerSpotInline(this, String.valueOf(imobileSpotId), String.valueOf(imobileSpotIdSecondary),
                    String.valueOf(imobileSpotIdTertiary));
            ImobileSdkAd.start(String.valueOf(imobileSpotIdTertiary));
            ViewGroup adfooter = (ViewGroup) findViewById(R.id.adfooter);
            ImobileSdkAd.showAd(this, String.valueOf(imobileSpotIdTertiary), adfooter);
            ImobileSdkAd.setImobileSdkAdListener(String.valueOf(imobileSpotIdTertiary), new ImobileAdListener(this));
            ImobileSdkAd.start(String.valueOf(imobileSpotIdTertiary));
        } catch (Exception e) {
            ImobileSdkAd.activityDestory();
            loadAdfurikun();
        }
    }

    /**
     * Last link, with no try/catch. An exception here propagates to the caller instead of falling
     * back further.
     */
    public void loadAdfurikun() {
        adfurikunLayout = new AdfurikunLayout(getApplicationContext());
        RelativeLayout rltAd = (RelativeLayout) findViewById(R.id.adfooter);
        RelativeLayout.LayoutParams adLP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        rltAd.addView(adfurikunLayout, adLP);
        adfurikunLayout.setAdfurikunAppKey(adfurikunKey);
        adfurikunLayout.startRotateAd();
    }

    /**
     * Called from onPause. It stops or destroys each banner held in a field, nulls those fields,
     * then empties the footer. The imobile banner has no field, so it leaves the footer only
     * through removeAllViews here.
     */
    public void releaseAds() {
        if (adMobView != null) {
            adMobView.destroy();
            adMobView = null;
        }
        if (nordelinView != null) {
            nordelinView.stop();
            nordelinView.setAdListener(null);
            nordelinView = null;
        }
        if (nendView != null) {
            nendView = null;
        }
        if (adfurikunLayout != null) {
            adfurikunLayout.stopRotateAd();
            adfurikunLayout = null;
        }
        RelativeLayout rltAd = (RelativeLayout) findViewById(R.id.adfooter);
        rltAd.removeAllViews();
    }

    String url;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_web);

        Intent intent = this.getIntent();
        if (intent != null) {
            // url stays null when the Intent or its "URL" extra is missing.
            this.url = intent.getStringExtra("URL");
        }
        webView = (WebView) this.findViewById(R.id.webView);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.setScrollBarStyle(0);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(this.url);
        webView.setWebViewClient(new WebViewHandler(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history while there is any. At the first page, the key
        // falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Together with loadAdMob in onResume, this makes every pause and resume tear down the
        // current banner and restart the chain from the first source.
        releaseAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resume WebView activity
        webView.getSettings().setJavaScriptEnabled(true);
        // resume ad
        loadAdMob();
    }
}
