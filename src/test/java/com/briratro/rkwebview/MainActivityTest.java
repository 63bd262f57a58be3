/*
 * Robolectric tests pin down MainActivity's web view: the home page and settings on launch, which
 * handed links are loaded, how tapped links are split between the view and the system, and how
 * back walks history before closing. Each case starts a fresh activity through Launch.start, and
 * the ShadowWebView records loads and goBack calls in place of real rendering.
 */
package com.briratro.rkwebview;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private WebView webView(MainActivity activity) {
        return activity.findViewById(R.id.default_web_view);
    }

    @Test
    public void launchShowsHomePage() {
        WebView view = webView(Launch.start(null));
        assertEquals("http://space.example", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertFalse(view.getSettings().supportZoom());
    }

    @Test
    public void handedWebLinkOpensAndOtherSchemesFallBack() {
        assertEquals("https://example.org/a", shadowOf(webView(Launch.start("https://example.org/a"))).getLastLoadedUrl());
        // An ftp link is not loaded; the view falls back to the home page, just as with no link.
        assertEquals("http://space.example", shadowOf(webView(Launch.start("ftp://example.org/a"))).getLastLoadedUrl());

        // An activity that is already running must also load a link delivered later through
        // newIntent, not only one given at creation.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        running.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/d")));
        assertEquals("https://example.org/d", shadowOf(webView(running.get())).getLastLoadedUrl());
    }

    @Test
    public void tappedLinksStayOrGoToTheSystem() {
        MainActivity activity = Launch.start(null);
        WebView view = webView(activity);
        ShadowWebView shadow = shadowOf(view);
        // A true result means the app handles the navigation itself, here by loading the https
        // link in the same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/b"));
        assertEquals("https://example.org/b", shadow.getLastLoadedUrl());
        assertFalse(activity.isFinishing());

        // A non-web scheme is handed to the system as a browsable VIEW intent in a new task, and
        // the activity then finishes.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "mailto:a@example.org"));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(Uri.parse("mailto:a@example.org"), sent.getData());
        assertTrue(sent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue((sent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWalksHistoryThenCloses() {
        MainActivity activity = Launch.start(null);
        ShadowWebView shadow = shadowOf(webView(activity));
        // Two history entries let the view go back, so back steps once instead of closing.
        shadow.pushEntryToHistory("http://space.example");
        shadow.pushEntryToHistory("https://example.org/c");
        pressBack(activity);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // A fresh activity has no history, so back finishes it.
        activity = Launch.start(null);
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends a full press, down then up, so the activity sees whichever event it acts on.
     */
    private void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
