package scratch;

import static org.robolectric.Shadows.shadowOf;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import appserver.AppServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static void dump(View v, String ind) {
        System.out.println("DBG " + ind + v.getClass().getName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    static void find(View v) {
        if (v instanceof android.widget.TextView && String.valueOf(((android.widget.TextView) v).getText()).startsWith("The content view")) {
            StringBuilder b = new StringBuilder(); View p = v;
            while (p.getParent() instanceof View) { p = (View) p.getParent(); b.append(" < ").append(p.getClass().getSimpleName()).append(p.getId() > 0x7f000000 ? ":" + p.getResources().getResourceEntryName(p.getId()) : ""); }
            System.out.println("DBG SRL " + b);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i));
    }
    @Test public void run() throws Exception {
        AppServer.start(); AppServer.reset();
        SignIn.register("13800000011");
        Intent next = SignIn.signIn("13800000011");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        long until = System.currentTimeMillis() + 1500;
        AppServer.idleUntil(() -> System.currentTimeMillis() > until);
        for (int i = 0; i < 5; i++) { main.switchTab(i); shadowOf(Looper.getMainLooper()).idle(); }
        find(main.getWindow().getDecorView());
        for (Dialog d : new java.util.ArrayList<Dialog>()) {
            System.out.println("DBG dialog " + d.getClass().getName() + " showing=" + d.isShowing());
            dump(d.getWindow().getDecorView(), "");
        }
    }
}
