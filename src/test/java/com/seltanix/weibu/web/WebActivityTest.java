package com.seltanix.weibu.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.tool.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void thePageLoadsItsUrlAndTheBridgeOpensAppScreens() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://127.0.0.1/h5/bottle");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/h5/bottle", shadowOf(web).getLastLoadedUrl());

        Object bridge = shadowOf(web).getJavascriptInterface("androidNativeApi");
        bridge.getClass().getMethod("goNewPageH5", String.class).invoke(bridge, "http://127.0.0.1/h5/next");
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/next", next.getStringExtra("url"));

        bridge.getClass().getMethod("gotoPage", String.class).invoke(bridge, "bottle");
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("漂流瓶", main.getStringExtra("homeTab"));
        assertTrue(page.isFinishing());
    }
}
