/*
 * Starts MainActivity under Robolectric, optionally handing it a VIEW intent for the "url" system
 * property, then prints its title and the URL its web view last loaded. MainActivityTest reuses
 * start.
 */
package com.briratro.rkwebview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Launch {

    static MainActivity start(String url) {
        // A null url gives no intent, so the activity starts with no link to open.
        Intent intent = url == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void run() {
        MainActivity activity = start(System.getProperty("url"));
        WebView webView = activity.findViewById(R.id.default_web_view);
        System.out.println(activity.getTitle() + ": " + shadowOf(webView).getLastLoadedUrl());
    }
}
