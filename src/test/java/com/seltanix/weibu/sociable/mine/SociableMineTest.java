package com.seltanix.weibu.sociable.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.sociable.home.activity.SociableMainActivity;
import com.seltanix.weibu.sociable.mine.activity.DeleteAccountActivity;
import com.seltanix.weibu.sociable.mine.activity.FriendInfoActivity;
import com.seltanix.weibu.sociable.mine.activity.GreetingSettingsEditActivity;
import com.seltanix.weibu.sociable.mine.activity.InviteFriendsActivity;
import com.seltanix.weibu.sociable.mine.activity.MyPurseActivity;
import com.seltanix.weibu.sociable.mine.activity.OnlineServiceActivity;
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity;
import com.seltanix.weibu.sociable.mine.activity.SettingActivity;
import com.seltanix.weibu.sociable.mine.activity.VerifiedActivity;
import com.seltanix.weibu.tool.mine.FunctionSettingActivity;
import com.seltanix.weibu.tool.mine.ScanActivity;
import com.seltanix.weibu.tool.mine.ScanDetailActivity;
import com.huawei.hms.ml.scan.HmsScan;
import com.seltanix.weibu.sociable.mine.activity.FeedbackActivity;
import com.seltanix.weibu.sociable.mine.activity.FeedbackRecordActivity;
import com.seltanix.weibu.sociable.mine.activity.JoinMembershipActivity;
import com.seltanix.weibu.sociable.mine.activity.MissionCenterActivity;
import com.seltanix.weibu.sociable.mine.activity.MyImportantPersonActivity;
import com.seltanix.weibu.sociable.mine.activity.MyShellActivity;
import com.seltanix.weibu.sociable.mine.activity.RechargeShellActivity;
import com.seltanix.weibu.sociable.mine.activity.SeenMePersonActivity;
import com.seltanix.weibu.sociable.mine.activity.UserInfoActivity;
import com.seltanix.weibu.sociable.mine.activity.UserInfoEditActivity;
import com.seltanix.weibu.sociable.mine.activity.WithdrawActivity;


import appserver.AppServer;
import appserver.Accounts.Account;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The sociable "mine" screens (Parts 12-14) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SociableMineTest {

    @BeforeClass
    public static void server() {
        AppServer.start();
    }

    @Before
    public void reset() throws Exception {
        AppServer.reset();
    }


    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static void showsText(Activity a, String text) {
        AppServer.idleUntil(() -> {
            // lets pull-to-refresh animations run to the refresh they start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            a.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            a.getWindow().getDecorView().layout(0, 0, 1080, 4000);
            return Screens.findByText(a, text) != null;
        });
    }

    private static void toasted(String text) {
        AppServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- Part 13: profile, follows ----

    @Test
    public void myPageShowsMyProfile() throws Exception {
        MineAccount.signedIn("13800000001", "晚风少年", 1);
        UserInfoActivity screen = open(UserInfoActivity.class);
        showsText(screen, "晚风少年");
    }

    @Test
    public void editingMyNicknameSavesItToMyProfile() throws Exception {
        Account me = MineAccount.signedIn("13800000023", "晚风", 1);
        UserInfoActivity profile = open(UserInfoActivity.class);
        Screens.findByText(profile, "编辑资料").performClick();
        UserInfoEditActivity screen = open(UserInfoEditActivity.class, shadowOf(profile).getNextStartedActivityForResult().intent);
        screen.findViewById(R.id.rlNickName).performClick();
        ((EditText) Screens.dialog().findViewById(R.id.tvValue)).setText("山间晚风");
        Screens.dialog().findViewById(R.id.btnSubmit).performClick();
        Screens.findByText(screen, "保存").performClick();
        AppServer.idleUntil(() -> "山间晚风".equals(me.nickname));
    }

    @Test
    public void peopleIFollowAreListedAndATapUnfollows() throws Exception {
        Account me = MineAccount.signedIn("13800000002", "晚风", 1);
        Account her = MineAccount.register("13800000003", "山茶姑娘", 2);
        AppServer.profiles.follow(me, her);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyImportantPersonActivity.class).putExtra("type", 1);
        MyImportantPersonActivity screen = open(MyImportantPersonActivity.class, intent);
        showsText(screen, "山茶姑娘");

        RecyclerView list = screen.findViewById(R.id.transactionList);
        list.getChildAt(0).findViewById(R.id.ivGz).performClick();
        toasted("取消关注成功");
        assertFalse(AppServer.profiles.follows(me, her));
    }

    @Test
    public void followersAreListedOnTheirOwnTab() throws Exception {
        Account me = MineAccount.signedIn("13800000004", "晚风", 1);
        AppServer.profiles.follow(MineAccount.register("13800000005", "星河旅人", 1), me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyImportantPersonActivity.class).putExtra("type", 2);
        showsText(open(MyImportantPersonActivity.class, intent), "星河旅人");
    }

    @Test
    public void anotherUsersProfileShowsHerAndATapFollows() throws Exception {
        Account me = MineAccount.signedIn("13800000014", "晚风", 1);
        Account her = MineAccount.register("13800000015", "山茶姑娘", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendInfoActivity.class).putExtra("userId", her.id);
        FriendInfoActivity screen = open(FriendInfoActivity.class, intent);
        showsText(screen, "山茶姑娘");
        Screens.findByText(screen, "关注").performClick();
        AppServer.idleUntil(() -> AppServer.profiles.follows(me, her));
    }

    @Test
    public void realNameVerificationOpensAFaceOrderThatTheScanLeavesUndone() throws Exception {
        MineAccount.signedIn("13800000016", "山茶", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VerifiedActivity screen = open(VerifiedActivity.class);
        ((EditText) screen.findViewById(R.id.etAccount)).setText("李雪");
        ((EditText) screen.findViewById(R.id.etCode)).setText("110101199806010028");
        screen.findViewById(R.id.btnSubmit).performClick();
        AppServer.idleUntil(() -> Screens.dialog() != null);
        Screens.dialog().findViewById(R.id.btnSubmit).performClick();
        toasted("认证失败");
        assertEquals("李雪", AppServer.profiles.faceOrders().get(0)[1]);
    }

    @Test
    public void deletingTheAccountAfterItsCountdownCancelsItAndSignsOut() throws Exception {
        Account me = MineAccount.signedIn("13800000017", "晚风", 1);
        DeleteAccountActivity screen = open(DeleteAccountActivity.class);
        assertFalse(screen.findViewById(R.id.btnSubmit).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        screen.findViewById(R.id.btnSubmit).performClick();
        Screens.dialog().findViewById(R.id.btn_pos).performClick();
        AppServer.idleUntil(screen::isFinishing);
        assertTrue(AppServer.profiles.cancelled(me));
        assertEquals("", PreferenceUtil.getString("token", ""));
    }

    @Test
    public void loggingOutInTheSettingsClearsTheSessionAndOpensTheLogin() throws Exception {
        MineAccount.signedIn("13800000018", "晚风", 1);
        SettingActivity screen = open(SettingActivity.class);
        Screens.findByText(screen, "退出登录").performClick();
        Screens.dialog().findViewById(R.id.btn_pos).performClick();
        assertEquals("", PreferenceUtil.getString("token", "x"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aGreetingWrittenInTheSettingsIsSaved() throws Exception {
        Account me = MineAccount.signedIn("13800000025", "晚风", 1);
        GreetingSettingsEditActivity screen = open(GreetingSettingsEditActivity.class);
        ((EditText) screen.findViewById(R.id.etSignature)).setText("你好呀，想认识你");
        Screens.findByText(screen, "完成").performClick();
        AppServer.idleUntil(screen::isFinishing);
        assertEquals("你好呀，想认识你", AppServer.profiles.greeting(me));
    }

    @Test
    public void switchingAFeatureOffInTheToolSettingsReachesTheServer() throws Exception {
        Account me = MineAccount.signedIn("13800000024", "晚风", 1);
        FunctionSettingActivity screen = open(FunctionSettingActivity.class);
        screen.findViewById(R.id.ivBottleSwitch).performClick();
        toasted("设置成功");
        assertTrue(AppServer.profiles.switchedOff(me, "bottle"));
    }

    @Test
    public void invitedFriendsAreListedAndTheShareBoardOpens() throws Exception {
        Account me = MineAccount.signedIn("13800000019", "晚风", 1);
        AppServer.profiles.invite(me, MineAccount.register("13800000020", "星河旅人", 1));
        InviteFriendsActivity screen = open(InviteFriendsActivity.class);
        showsText(screen, "星河旅人");
        screen.findViewById(R.id.ivLjyq).performClick();
        ((AlertDialog) Screens.dialog()).getListView().performItemClick(null, 0, 0);
        assertTrue(PreferenceUtil.getBoolean("isInviteFriends", false));
    }

    @Test
    public void myPageShowsMeAndOpensMySettings() throws Exception {
        MineAccount.signedIn("13800000021", "晚风少年", 1);
        SociableMainActivity main = open(SociableMainActivity.class);
        main.findViewById(R.id.navigation_mine).performClick();
        showsText(main, "晚风少年");
        main.findViewById(R.id.rlSettings).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- Part 12: shells, VIP, pearls, sign-in ----

    @Test
    public void rechargingShellsPlacesAnOrderThatStaysUnpaidUntilPaid() throws Exception {
        Account me = MineAccount.signedIn("13800000006", "晚风", 1);
        PreferenceUtil.commitBoolean("isRechargeDialog" + me.id, true);
        RechargeShellActivity screen = open(RechargeShellActivity.class);
        GridView grid = screen.findViewById(R.id.myGridView);
        AppServer.idleUntil(() -> grid.getAdapter().getCount() == 4);
        grid.performItemClick(null, 1, 1);
        ((android.widget.CheckBox) screen.findViewById(R.id.tvRechargeXy)).setChecked(true);
        screen.findViewById(R.id.btnSubmit).performClick();
        Screens.dialog().findViewById(R.id.btnSubmit).performClick();

        AppServer.idleUntil(() -> AppServer.wallet.orders(me).size() == 1);
        JsonObject order = AppServer.wallet.orders(me).get(0);
        assertEquals("shell", order.get("kind").getAsString());
        assertEquals(2, order.get("item").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        showsText(open(MyShellActivity.class), "0");
        AppServer.wallet.payOrder(order.get("orderNo").getAsString());
        showsText(open(MyShellActivity.class), "330");
    }

    @Test
    public void joiningVipPlacesAnUnpaidOrderAndTheMemberStaysOut() throws Exception {
        Account me = MineAccount.signedIn("13800000008", "晚风", 1);
        JoinMembershipActivity screen = open(JoinMembershipActivity.class);
        showsText(screen, "立即开通");
        GridView grid = screen.findViewById(R.id.myGridView);
        AppServer.idleUntil(() -> grid.getAdapter().getCount() == 3);
        screen.findViewById(R.id.btnSubmit).performClick();
        AppServer.idleUntil(() -> AppServer.wallet.orders(me).size() == 1);
        assertEquals("vip", AppServer.wallet.orders(me).get(0).get("kind").getAsString());
        assertFalse(AppServer.wallet.purse(me).vip());
        showsText(screen, "立即开通");
    }

    @Test
    public void whoViewedMeRefusesAChatToANonMember() throws Exception {
        Account me = MineAccount.signedIn("13800000009", "晚风", 1);
        AppServer.profiles.view(MineAccount.register("13800000010", "山茶姑娘", 2), me);
        SeenMePersonActivity screen = open(SeenMePersonActivity.class);
        showsText(screen, "Ta最近频繁访问你1次");
        RecyclerView list = screen.findViewById(R.id.transactionList);
        list.getChildAt(0).findViewById(R.id.ivGz).performClick();
        assertNotNull("the membership offer shows instead", Screens.dialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withdrawingMorePearlsThanEarnedIsRefused() throws Exception {
        MineAccount.signedIn("13800000011", "山茶", 2);
        WithdrawActivity screen = open(WithdrawActivity.class);
        GridView grid = screen.findViewById(R.id.myGridView);
        AppServer.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 0, 0);
        toasted("余额不足");
        assertFalse(screen.findViewById(R.id.btnSubmit).isEnabled());
    }

    @Test
    public void dailySignInEarnsShellsOncePerDay() throws Exception {
        Account me = MineAccount.signedIn("13800000012", "晚风", 1);
        MissionCenterActivity screen = open(MissionCenterActivity.class);
        screen.findViewById(R.id.tbSignIn).performClick();
        AppServer.idleUntil(() -> AppServer.wallet.purse(me).shells == 5);
        screen.findViewById(R.id.tbSignIn).performClick();
        toasted("今天已签到");
        assertEquals(5, AppServer.wallet.purse(me).shells);
    }

    // ---- Part 14: feedback ----

    @Test
    public void feedbackIsSentAndListedInTheRecord() throws Exception {
        Account me = MineAccount.signedIn("13800000013", "晚风", 1);
        FeedbackActivity screen = open(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.etSignature)).setText("连接玩具后经常断开");
        screen.findViewById(R.id.btnSubmit).performClick();
        AppServer.idleUntil(screen::isFinishing);
        assertEquals("连接玩具后经常断开", AppServer.feedback.appeals(me.phone).get(0).get("Content").getAsString());
        showsText(open(FeedbackRecordActivity.class), "连接玩具后经常断开");
    }

    @Test
    public void onlineServiceDialsTheServiceNumber() throws Exception {
        OnlineServiceActivity screen = open(OnlineServiceActivity.class);
        screen.findViewById(R.id.rlSjrz).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void aScannedLinkOpensInTheWebPageAndItsLinksRoute() throws Exception {
        MineAccount.signedIn("13800000022", "晚风", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanDetailActivity.class)
                .putExtra("result", "https://app.example/event?id=7");
        ScanDetailActivity screen = open(ScanDetailActivity.class, intent);
        WebView web = screen.findViewById(R.id.webview1);
        assertEquals("https://app.example/event?id=7", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app.example/event?goto=4");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyPurseActivity.class.getName(), next.getComponent().getClassName());
        // a scanned code that is no web link closes the screen
        intent.putExtra("result", "DEV-1234");
        assertTrue(open(ScanDetailActivity.class, intent).isFinishing());
    }

    @Test
    public void aScannedDeviceCodeGoesBackToTheScreenThatAskedForIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity screen = open(ScanActivity.class);
        HmsScan code = new HmsScan();
        code.originalValue = code.showResult = "MUSE-D1-0042";
        screen.onScanResult(new HmsScan[]{code});
        assertEquals("MUSE-D1-0042", shadowOf(screen).getResultIntent().getStringExtra("deviceCode"));
        assertTrue(screen.isFinishing());
    }
}
