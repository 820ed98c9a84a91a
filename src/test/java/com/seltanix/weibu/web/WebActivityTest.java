/*
 * Robolectric tests open WebActivity or H5Aty with a url or type extra and read the loaded url
 * from the WebView's shadow. They call the JavaScript bridge registered as androidNativeApi by
 * reflection, the way a page would. Bridge calls that open screens are checked through the
 * recorded started intents. Device binding is checked both in the script the activity evaluates
 * back into the page and in the server's device list. The server is started once per class, and
 * only the tests that sign in reset it first.
 */
package com.seltanix.weibu.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.tool.home.activity.MainActivity;

import me.hgj.jetpackmvvm.ui.web.H5Aty;

import appserver.Accounts.Account;
import appserver.AppServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void thePageLoadsItsUrlAndTheBridgeOpensAppScreens() throws Exception {
        // The url extra names the page the activity is expected to load on setup.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://127.0.0.1/h5/bottle");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/h5/bottle", shadowOf(web).getLastLoadedUrl());

        // The bridge's class is not referenced here, so each method is looked up by name and
        // invoked with a single String argument.
        Object bridge = shadowOf(web).getJavascriptInterface("androidNativeApi");
        // goNewPageH5 starts a new WebActivity on the given url instead of navigating this
        // WebView.
        bridge.getClass().getMethod("goNewPageH5", String.class).invoke(bridge, "http://127.0.0.1/h5/next");
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/next", next.getStringExtra("url"));

        // gotoPage with a name starts the main screen on the matching home tab and finishes this
        // page.
        bridge.getClass().getMethod("gotoPage", String.class).invoke(bridge, "bottle");
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("漂流瓶", main.getStringExtra("homeTab"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCodeScannedFromThePageIsBoundAndThePageHearsTheResult() throws Exception {
        AppServer.reset();
        Account me = SignIn.signedIn("13600000041");
        // Only this product code is known to the server, so the other scanned code is expected to
        // fail to bind.
        AppServer.devices.product("M100200", "小海豚", "MUSE-01", "ble");
        Application app = RuntimeEnvironment.getApplication();
        // Camera permission is granted up front so the scan path reaches the scanner without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent open = new Intent(app, WebActivity.class).putExtra("url", "http://127.0.0.1/h5/device");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webView);

        scan(page, "QX-30872");
        // String.valueOf turns a not-yet-evaluated script (null) into text, so the wait does not
        // throw before the page has been called back.
        AppServer.idleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("绑定失败"));
        scan(page, "M100200");
        AppServer.idleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("绑定成功"));
        // On success the activity calls the page's BindDeviceResult function with the result and
        // the scanned barcode.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("BindDeviceResult ({'result': \"success\", 'barcode': \"M100200\""));
        // The server now lists the device under this account, and its first entry carries the
        // barcode.
        assertEquals("M100200", AppServer.devices.devices(me).get(0).get("BarCode").getAsString());
    }

    @Test
    public void aCodeTypedIntoTheDialogThePageAsksForIsBound() throws Exception {
        AppServer.reset();
        Account me = SignIn.signedIn("13600000042");
        AppServer.devices.product("M100300", "小海豚", "MUSE-01", "ble");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://127.0.0.1/h5/device");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webView);

        // The page's calls reach the bridge on the WebView's own thread, not on the main one.
        Object bridge = shadowOf(web).getJavascriptInterface("androidNativeApi");
        Thread js = new Thread(() -> {
            try {
                bridge.getClass().getMethod("bindDevice", String.class).invoke(bridge, "input");
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        // join returns once the bridge call does; whatever that call posted to the main looper
        // runs only when the looper is idled next.
        js.start();
        js.join();
        shadowOf(Looper.getMainLooper()).idle();
        // The input dialog is looked for in the first window root, by the hint of its text field.
        EditText code = Screens.findByHint(Screens.roots(page).get(0), "请输入设备数字码");
        assertNotNull("the page's input dialog shows", code);
        code.setText("M100300");
        Screens.tap(page, "确定");
        AppServer.idleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("绑定成功"));
        assertEquals("M100300", AppServer.devices.devices(me).get(0).get("BarCode").getAsString());
    }

    @Test
    public void theAgreementPageLoadsTheAgreementOfItsType() {
        // The type constant selects which agreement H5Aty loads.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), H5Aty.class).putExtra("urlType", H5Aty.Companion.getTYPE_AGREEMENT_USER());
        H5Aty page = Robolectric.buildActivity(H5Aty.class, open).setup().get();
        // The webView id comes from the library's own R class, since H5Aty uses that library's
        // layout.
        assertEquals(Constant.getUserServiceUrl(), shadowOf((WebView) page.findViewById(me.hgj.jetpackmvvm.R.id.webView)).getLastLoadedUrl());
    }

    /** The page asks the bridge to bind by scanning; the scanner reads the code and goes back to the page. */
    private static void scan(WebActivity page, String code) throws Exception {
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("androidNativeApi");
        // The qrcode argument selects scanning, whereas the dialog test above passes input to get
        // a typed code instead.
        bridge.getClass().getMethod("bindDevice", String.class).invoke(bridge, "qrcode");
        Screens.scanFor(page, code);
    }
}
