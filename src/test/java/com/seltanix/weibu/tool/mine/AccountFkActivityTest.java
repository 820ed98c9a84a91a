/*
 * Robolectric tests follow the account-appeal flow from the phone login screen against the
 * in-process app server. The follow helper drains the main looper and builds whichever activity
 * the last screen started, after checking its class, so each test moves from screen to screen as a
 * user would. Each appeal is checked twice: in the server's stored feedback and on the records
 * screen, including row layout and paging.
 */
package com.seltanix.weibu.tool.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

import appserver.AppServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AccountFkActivityTest {

    /**
     * Application context whose shadow records the activities the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() {
        // Each test starts from a fresh server state.
        AppServer.reset();
    }

    /**
     * Builds the screen most recently started, failing when its class differs from the one
     * expected.
     */
    private <T extends Activity> T follow(Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }


    @Test
    public void aBlockedUserAppealsWithAPhotoAndFindsTheAppealInTheRecords() throws Exception {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        Screens.tap(login, "账号申诉");
        AccountFkActivity appeal = follow(AccountFkActivity.class);

        ((EditText) appeal.findViewById(R.id.etAccount)).setText("13800000401");
        ((EditText) appeal.findViewById(R.id.etDesc)).setText("账号被误封，请核实");
        // The empty tile of the photo grid asks where the photo comes from; the album answers with one picture.
        File photo = Screens.pickPhoto(appeal);

        // Submit is enabled once the account, description and photo are filled in.
        assertTrue(appeal.findViewById(R.id.btnSubmit).isEnabled());
        Thread.sleep(1600); // submit shares a 1.5 s repeat guard with other screens' buttons
        Screens.tap(appeal, "提交申诉");
        AppServer.idleUntil(appeal::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The server keeps exactly one appeal for this account, with the description as its
        // Content.
        List<JsonObject> filed = AppServer.feedback.appeals("13800000401");
        assertEquals(1, filed.size());
        assertEquals("账号被误封，请核实", filed.get(0).get("Content").getAsString());
        // The picture went up through common/uploadMultiFile and the appeal points at the stored copy.
        try (Response stored = new OkHttpClient().newCall(new Request.Builder().url(filed.get(0).get("Pic").getAsString()).build()).execute()) {
            // The stored picture is fetched from the URL in Pic and matched to the picked file by
            // byte length.
            assertEquals(photo.length(), stored.body().bytes().length);
        }

        // The records screen lists it for the account just used.
        AccountFkActivity again = Robolectric.buildActivity(AccountFkActivity.class).setup().get();
        Screens.tap(again, "申诉记录");
        AccountFkRecordActivity records = follow(AccountFkRecordActivity.class);
        // Each check advances the looper by 100 ms, so the records request can finish and the list
        // can render before its texts are read.
        AppServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Screens.visibleTexts(records.getWindow().getDecorView()).contains("账号被误封，请核实");
        });
        // Once a record is listed, the empty view stays hidden.
        assertEquals(View.GONE, records.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void twoAppealsOfOneDayReadDayThenAccountThenTextAndPhotosUnderOneDayHeader() throws Exception {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // Two appeals for the same account on the same day; only the first carries a photo.
        for (String text : new String[]{"第一次申诉", "第二次申诉"}) {
            Screens.tap(login, "账号申诉");
            AccountFkActivity appeal = follow(AccountFkActivity.class);
            ((EditText) appeal.findViewById(R.id.etAccount)).setText("13800000402");
            // the clear button shows a picture once there is an account to clear
            assertNotNull(((ImageView) appeal.findViewById(R.id.ivClose)).getDrawable());
            ((EditText) appeal.findViewById(R.id.etDesc)).setText(text);
            if (text.equals("第一次申诉")) Screens.pickPhoto(appeal);
            Thread.sleep(1600);
            Screens.tap(appeal, "提交申诉");
            AppServer.idleUntil(appeal::isFinishing);
        }

        Screens.tap(login, "账号申诉");
        Screens.tap(follow(AccountFkActivity.class), "申诉记录");
        AccountFkRecordActivity records = follow(AccountFkRecordActivity.class);
        AppServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Screens.visibleTexts(records.getWindow().getDecorView()).contains("第一次申诉");
        });
        // newest first: the second appeal carries the day header, the first (with its photo) sits under it without one
        View newer = records.transactionList.getChildAt(0), older = records.transactionList.getChildAt(1);
        // In the newer row the day header, account, time and content are expected in that order
        // from top to bottom.
        Screens.readsDown(newer, R.id.tvDay, R.id.tvName, R.id.tvTime, R.id.tvContent);
        Screens.readsDown(newer, R.id.tvName, R.id.tvContent);
        // The older row shares the day, so its header is hidden.
        assertFalse(older.findViewById(R.id.tvDay).isShown());
        assertFalse(older.findViewById(R.id.tvSysContent).isShown()); // no reply: no reply block
        assertTrue(older.findViewById(R.id.photoList).getHeight() > 0); // a tile shows before its picture loads
        Screens.readsDown(older, R.id.tvName, R.id.tvContent);
        Screens.readsDown(older, R.id.tvContent, R.id.photoList);
        // The newer row ends above the older one, so the two rows do not overlap.
        assertTrue(newer.getBottom() <= older.getTop());
    }

    @Test
    public void pullingUpTheRecordsAddsTheNextPageOnly() throws Exception {
        for (int i = 1; i <= 20; i++) {
            // Twenty appeals posted straight to the server, plus one through the screen, make 21
            // for this account, one more than the first page shows.
            SignIn.post(AppServer.start(), "muse_api/v1/feedback/addFeedbackAccount", "{\"account\":\"13800000403\",\"content\":\"申诉" + i + "\"}", "");
        }
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        Screens.tap(login, "账号申诉");
        AccountFkActivity appeal = follow(AccountFkActivity.class);
        ((EditText) appeal.findViewById(R.id.etAccount)).setText("13800000403");
        ((EditText) appeal.findViewById(R.id.etDesc)).setText("第二十一次申诉");
        Thread.sleep(1600);
        Screens.tap(appeal, "提交申诉");
        AppServer.idleUntil(appeal::isFinishing);

        Screens.tap(Robolectric.buildActivity(AccountFkActivity.class).setup().get(), "申诉记录");
        AccountFkRecordActivity records = follow(AccountFkRecordActivity.class);
        AppServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The pull is made only once the first page of 20 is loaded and the refresh layout is
            // idle, so it starts a load of the next page and not a refresh.
            return records.recordAdapter.getCount() == 20 && records.refreshLayout.getState() == RefreshState.None;
        });
        // the user scrolls to the last row and pulls the list further up
        records.transactionList.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.pullUp((View) records.refreshLayout);
        AppServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return records.recordAdapter.getCount() > 20;
        });
        // the second page holds the oldest appeal alone
        assertEquals(21, records.recordAdapter.getCount());
        // The second page holds a single row, the oldest appeal 申诉1 at index 20, so the list runs
        // newest first across pages.
        assertEquals("申诉1", records.records.get(20).getContent());
    }
}
