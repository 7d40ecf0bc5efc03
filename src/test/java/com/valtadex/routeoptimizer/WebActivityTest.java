/*
 * Builds the web screen with a URL extra before each test. The tests check that the URL is loaded
 * and a script URL follows the page finishing, and that tel links start a dial intent while other
 * links stay in the view. They also check that back walks the WebView history before the activity
 * finishes, and that the banner footer holds its expected single view.
 */
package com.valtadex.routeoptimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    WebActivity activity;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("URL", "http://www.developer-site.example/android/");
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // Idling lets any load posted during creation reach the shadow WebView before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheUrlAndRunsTheMenuScriptWhenThePageFinishes() {
        assertEquals("http://www.developer-site.example/android/", shadowOf(activity.webView).getLastLoadedUrl());
        // Robolectric's WebView does not load pages, so the finish callback is called by hand.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "http://www.developer-site.example/android/");
        assertEquals("javascript:exMenu('treeMenu2');", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void telLinksGoToTheDialerAndOthersStayInTheView() {
        WebViewHandler client = (WebViewHandler) shadowOf(activity.webView).getWebViewClient();
        // true means the client handled the link itself; the dial intent it started is read back
        // from the shadow.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:0312345678"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0312345678", dial.getDataString());
        // false leaves the link to the WebView, and no activity is started for it.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "http://www.developer-site.example/map/"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backWalksTheHistoryBeforeLeaving() {
        shadowOf(activity.webView).setCanGoBack(true);
        // With history available, the back key is consumed, goBack runs once, and the activity
        // keeps running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        // With no history, a full down and up pair goes through dispatchKeyEvent. The goBack count
        // stays at 1 and the activity ends up finishing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerChainEndsOnTheLastLink() {
        RelativeLayout footer = (RelativeLayout) activity.findViewById(R.id.adfooter);
        // The footer holds exactly one child, of the banner layout type, and the three other
        // banner view fields stay null.
        assertEquals(1, footer.getChildCount());
        assertTrue(footer.getChildAt(0) instanceof AdfurikunLayout);
        assertNull(activity.adMobView);
        assertNull(activity.nordelinView);
        assertNull(activity.nendView);
    }
}
