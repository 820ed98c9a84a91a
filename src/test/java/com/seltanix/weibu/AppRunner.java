package com.seltanix.weibu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import appserver.AppServer;
import java.util.List;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

/**
 * Starts the app as a user would, with Robolectric as the host (README, "Start"):
 *   mvn -q test -Dtest=AppRunner [-Dclick="同意"] [-Dscreens=target/screens]
 * Boots the Application from the manifest, launches the LAUNCHER activity, prints the texts of the
 * screen and of a dialog over it, writes a PNG where the native graphics library loads, and with
 * -Dclick clicks each given text in turn (separated by |) and follows the screen it opens; the word
 * "swipe" turns a pager on the screen to its next page, and "hint=text" types text into the field
 * showing that hint. -Daccount=PHONE first registers that phone on the stand-in with the password
 * SignIn.PASSWORD and a completed profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppRunner {

    /** The local stand-in of the app's server; runs before the Application starts. */
    @BeforeClass
    public static void startServer() {
        System.out.println("== app server: " + AppServer.start());
    }

    /** A fresh stand-in; also lets Retrofit answer on the main looper as on a phone (AppServer.reset). */
    @Before
    public void resetServer() {
        AppServer.reset();
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("== application: " + app.getClass().getName());
        if (!System.getProperty("account", "").isEmpty()) SignIn.register(System.getProperty("account"));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) throw new AssertionError("no LAUNCHER activity in the manifest");
        String name = found.get(0).activityInfo.name;
        File dir = new File(System.getProperty("screens", "target/screens"));
        Activity activity = start(launch.setClassName(app, name));
        show(activity, dir);

        String clicks = System.getProperty("click", "");
        for (String click : clicks.split("\\|")) {
            if (click.isEmpty()) continue;
            if (click.equals("swipe")) {
                ViewPager pager = Screens.find(activity.getWindow().getDecorView(), ViewPager.class);
                if (pager == null) throw new AssertionError("no pager to swipe");
                System.out.println("== swipe");
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                ShadowLooper.idleMainLooper();
                show(activity, dir);
                continue;
            }
            int eq = click.indexOf('=');
            if (eq > 0 && Screens.findByText(activity, click) == null) {
                EditText field = Screens.findByHint(activity.getWindow().getDecorView(), click.substring(0, eq));
                if (field == null) throw new AssertionError("no field shows the hint: " + click.substring(0, eq));
                System.out.println("== type: " + click);
                field.setText(click.substring(eq + 1));
                continue;
            }
            View target = Screens.findByText(activity, click);
            if (target == null) throw new AssertionError("nothing shows the text: " + click);
            System.out.println("== click: " + click);
            // a word inside a row or tab: the tap lands on the nearest parent that takes it
            View tap = target;
            while (!tap.isClickable() && tap.getParent() instanceof View) tap = (View) tap.getParent();
            (tap.isClickable() ? tap : target).performClick();
            ShadowLooper.idleMainLooper();
            // a reply of the stand-in may still be on its way: wait up to 3 s for a new screen
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end
                    && shadowOf(activity).peekNextStartedActivity() == null
                    && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; ) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = start(next);
            }
            show(activity, dir);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void show(Activity activity, File dir) throws Exception {
        System.out.println("== screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        if (Screens.dialog() != null) System.out.println("   -- dialog:");
        int n = 0;
        for (View root : Screens.roots(activity)) {
            for (String t : Screens.visibleTexts(root)) System.out.println("   " + t);
            if (n++ == 0 && Screens.dialog() != null) System.out.println("   -- screen:");
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View root = Screens.dialog() != null ? Screens.dialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
            File png = Screens.capture(root, new File(dir, activity.getClass().getSimpleName() + ".png"));
            System.out.println("== screenshot: " + png.getPath());
        }
    }
}
