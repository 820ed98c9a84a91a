/*
 * Takes a newly registered user through ProfileCompleteActivity page by page, then checks what the
 * server's account record holds. The test body sets the profile field, and the helpers await,
 * tapOption and next all read it. Each helper advances the main looper by 600 ms, more than the
 * screen's 500 ms click guards, so the following tap is not swallowed. The pages come in this
 * order: gender, then nickname and birthday, then one purpose tag, then two hobby tags. After that
 * the activity must start MainActivity.
 */
package com.seltanix.weibu.tool.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.tool.home.activity.MainActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import appserver.AppServer;
import appserver.Accounts;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ProfileCompleteActivityTest {

    /**
     * Stays null until the test builds the activity, so none of the helpers may run before that.
     */
    private ProfileCompleteActivity profile;

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
    }

    /** Lets the pager, the replies and the 500 ms click guards move on until text shows. */
    private View await(String text) {
        // Each poll first advances the looper by 600 ms, so timers, pager moves and server replies
        // progress between checks.
        AppServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return Screens.findByText(profile, text) != null;
        });
        // The view is looked up again after the wait, because the poll's condition does not keep
        // the view it found.
        return Screens.findByText(profile, text);
    }

    /** Taps the option row showing text (the row, not its label, takes the tap); the row it tapped. */
    private View tapOption(String text) {
        View v = await(text);
        Screens.tap(profile, text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The view is fetched afresh after the tap and idle. The loop then climbs parents to the
        // direct child of the RecyclerView, the row whose selection and background the test
        // inspects.
        v = Screens.findByText(profile, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static int color(View row) {
        // getCurrent returns the drawable for the row's present state, so a state-list background
        // yields the colour of the picked or unpicked shape.
        return ((GradientDrawable) row.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    private void next() {
        profile.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void aNewUserPicksGenderNameBirthdayAndTagsAndLandsOnTheMainScreen() throws Exception {
        // Registering and then signing in yields the intent the login flow would start, and the
        // profile screen is built from it.
        SignIn.register("13800000601", false);
        Intent next = SignIn.signIn("13800000601");
        profile = Robolectric.buildActivity(ProfileCompleteActivity.class, next).setup().get();

        await("男生").performClick();
        next();
        await("完善基本资料");
        profile.findViewById(R.id.ivRandomNickname).performClick();
        // The random nickname arrives asynchronously, so the poll waits for the field to be
        // non-empty before reading it.
        AppServer.idleUntil(() -> ((EditText) profile.findViewById(R.id.etNickname)).length() > 0);
        String nickname = ((EditText) profile.findViewById(R.id.etNickname)).getText().toString();
        profile.findViewById(R.id.tvBirthday).performClick();
        // The date picker is confirmed as it opens, keeping its default date. Only a non-empty
        // birthday is asserted later.
        Screens.tap(profile, "确定");
        next();

        // the picked option looks picked, the others not
        View chat = tapOption("聊天");
        RecyclerView options = (RecyclerView) chat.getParent();
        // Whichever of the first two children is not the tapped row serves as the unpicked row for
        // comparison.
        View other = options.getChildAt(options.getChildAt(0) == chat ? 1 : 0);
        assertTrue(chat.isSelected());
        assertNotEquals(color(other), color(chat));
        next();
        tapOption("音乐");
        tapOption("旅行");
        // On the last tag page the next button's label changes to 完成.
        assertEquals("完成", ((TextView) profile.findViewById(R.id.btnNext)).getText().toString());
        next();

        Application app = RuntimeEnvironment.getApplication();
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Accounts.Account account = AppServer.accounts.account("13800000601");
        assertTrue(account.profileCompleted());
        assertEquals(1, account.sex);
        assertEquals(nickname, account.nickname);
        assertFalse(account.birthday.isEmpty());
        Map<String, String> tags = new HashMap<>();
        // Tags are flattened to a map from tagCode to the optionCodes JSON text, so order within
        // each array is checked too: music comes before travel, as tapped.
        account.tags.forEach(t -> tags.put(t.getAsJsonObject().get("tagCode").getAsString(), t.getAsJsonObject().get("optionCodes").toString()));
        assertEquals("[\"chat\"]", tags.get("purpose"));
        assertEquals("[\"music\",\"travel\"]", tags.get("hobby"));
    }
}
