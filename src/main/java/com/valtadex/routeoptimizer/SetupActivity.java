/*
 * Reads the saved route colour, camera and rate values, turns each into a SeekBar position and
 * leaves display and saving to one listener per bar. Preferences hold every value as a string, so
 * each is parsed when the screen opens. The footer banner is filled by a chain of ad sources that
 * starts from AdMob in onResume: Nordelin's listener falls back to Nend, and i-mobile's falls back
 * to Adfurikun. onPause tears down whatever ad views are live and empties the footer, so each
 * return to the screen starts the chain again.
 */
package com.valtadex.routeoptimizer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import net.nend.android.NendAdView;

/**
 * Settings screen: the route colour (red, green, blue, transparency) with a live preview, the
 * camera corner and the rate, each saved to the default SharedPreferences when its bar is let go.
 */
public class SetupActivity extends Activity {

    /**
     * Created with the constructing thread's looper, which for an Activity is the main one; the
     * AdMob and Nend listeners post their removal tasks here instead of changing views inside the
     * SDK callback.
     */
    Handler handler = new Handler();

    /**
     * Values read from preferences in onCreate and used as the starting positions of their bars.
     */
    int red;
    int green;
    int blue;
    int transparency;
    int camera;

    String adMobUnitId = "YOUR_ADMOB_BANNER_UNIT_ID";
    AdView adMobView;
    /**
     * registerSpotInline receives all three spot ids, but only the tertiary one is started, shown
     * and given a listener.
     */
    int imobileSpotId = 18045;
    int imobileSpotIdSecondary = 72251;
    int imobileSpotIdTertiary = 144222;
    String nordelinKey = "YOUR_NORDELIN_KEY";
    com.nordelin.ad.AdView nordelinView;
    String nendKey = "YOUR_NEND_API_KEY";
    NendAdView nendView;
    int nendSpotId = 92859;
    String adfurikunKey = "YOUR_ADFURIKUN_APP_KEY";
    AdfurikunLayout adfurikunLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // With nothing saved, the colour is red 0, green 0, blue 255 and transparency 212, the
        // argb(212, 0, 0, 255) line GmapActivityTest expects; a saved string that is not an
        // integer makes parseInt throw.
        red = Integer.parseInt(pref.getString("red", "0"));
        green = Integer.parseInt(pref.getString("green", "0"));
        blue = Integer.parseInt(pref.getString("blue", "255"));
        transparency = Integer.parseInt(pref.getString("transparency", "212"));
        camera = Integer.parseInt(pref.getString("camera", "0"));
        // The rate is saved as the formatted multiplier (0.5 to 2.0), so it is parsed back to a
        // bar position; a locale's decimal comma is read as a point.
        double rate = Double.parseDouble(pref.getString("rate", "1.0").replace(',', '.'));

        setUpBar(R.id.seekRed, red, new RedSeekBarListener(this));
        setUpBar(R.id.seekGreen, green, new GreenSeekBarListener(this));
        setUpBar(R.id.seekBlue, blue, new BlueSeekBarListener(this));
        setUpBar(R.id.seekTransparency, transparency, new TransparencySeekBarListener(this));
        setUpBar(R.id.seekCamera, camera, new CameraSeekBarListener(this));
        // Inverts the stored multiplier into a bar position: 1.0 gives 5, 0.5 gives 0 and 2.0
        // gives 15, and Math.round absorbs floating error, as when 1.2 yields 6.9999999999999996
        // and becomes 7.
        setUpBar(R.id.seekRate, (int) Math.round((rate - 1.0) / 0.1 + 5), new RateSeekBarListener(this));
    }

    /** Places the bar, shows its value through its own listener and hands it the listener. */
    private void setUpBar(int id, int progress, SeekBar.OnSeekBarChangeListener listener) {
        SeekBar bar = (SeekBar) findViewById(id);
        // The listener is not attached yet, so setProgress raises no callback here.
        bar.setProgress(progress);
        // Calling the listener by hand with fromUser false lets it show the starting value once;
        // it is attached only on the next line, so later changes reach it through the bar itself.
        listener.onProgressChanged(bar, progress, false);
        bar.setOnSeekBarChangeListener(listener);
    }

    /**
     * Builds a banner, places it through GmapActivity.addToFooter and requests an ad; the listener
     * keeps the layout that addToFooter returns, for use if loading fails.
     */
    public void loadAdMob() {
        adMobView = new AdView(this);
        adMobView.setAdUnitId(adMobUnitId);
        adMobView.setAdSize(AdSize.BANNER);
        RelativeLayout rltAd = GmapActivity.addToFooter(this, adMobView);
        adMobView.setAdListener(new SetupAdMobListener(this, rltAd));
        adMobView.loadAd(new AdRequest.Builder().build());
    }

    public void loadNordelin() {
        nordelinView = new com.nordelin.ad.AdView(this, nordelinKey, false);
        RelativeLayout rltAd = GmapActivity.addToFooter(this, nordelinView);
        nordelinView.adStart();
        nordelinView.setAdListener(new SetupNordelinListener(this, rltAd));
    }

    public void loadNend() {
        nendView = new NendAdView(getApplicationContext(), nendSpotId, nendKey);
        RelativeLayout rltAd = GmapActivity.addToFooter(this, nendView);
        nendView.loadAd();
        nendView.setListener(new SetupNendListener(this, rltAd));
    }

    public void loadImobileAd() {
        ImobileSdkAd.registerSpotInline(this, String.valueOf(imobileSpotId), String.valueOf(imobileSpotIdSecondary),
                String.valueOf(imobileSpotIdTertiary));
        ImobileSdkAd.start(String.valueOf(imobileSpotIdTertiary));
        // Unlike the other sources, the i-mobile ad is shown straight into the footer layout and
        // does not go through addToFooter.
        ImobileSdkAd.showAd(this, String.valueOf(imobileSpotIdTertiary), (RelativeLayout) findViewById(R.id.adfooter));
        ImobileSdkAd.setImobileSdkAdListener(String.valueOf(imobileSpotIdTertiary), new SetupImobileListener(this));
    }

    public void loadAdfurikun() {
        adfurikunLayout = new AdfurikunLayout(getApplicationContext());
        // Adfurikun is the last link in the chain: it gets no listener, so nothing follows if it
        // fails.
        GmapActivity.addToFooter(this, adfurikunLayout);
        adfurikunLayout.setAdfurikunAppKey(adfurikunKey);
        adfurikunLayout.startRotateAd();
    }

    /**
     * Each field is set to null after its teardown, so a second onPause skips it, and the footer
     * is emptied so the banner added on the next onResume is its only child.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adMobView != null) {
            adMobView.destroy();
            adMobView = null;
        }
        if (nordelinView != null) {
            nordelinView.stop();
            nordelinView.setAdListener(null);
            nordelinView = null;
        }
        nendView = null;
        if (adfurikunLayout != null) {
            adfurikunLayout.stopRotateAd();
            adfurikunLayout = null;
        }
        ((RelativeLayout) findViewById(R.id.adfooter)).removeAllViews();
    }

    /**
     * Runs after onCreate and after every return from onPause, so each visit restarts the banner
     * chain from AdMob.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadAdMob();
    }
}
