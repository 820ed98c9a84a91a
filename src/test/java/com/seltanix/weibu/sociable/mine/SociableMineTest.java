/*
 * Exercises the sociable and tool-line mine screens under the PAUSED looper: profile and follows,
 * verification, account deletion, passwords, settings, purchases, withdrawals, daily sign-in,
 * feedback and the web page screen. Each test signs in a fresh account through MineAccount, seeds
 * data straight into AppServer's stores, opens a screen with open() and follows taps with next(),
 * which pops the started Intent, checks its target class and builds that activity. Asynchronous
 * results are awaited with AppServer.idleUntil through showsText and toasted. Outcomes are then
 * checked on the server as well as on screen, and the server is reset before each test.
 */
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
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.sociable.home.activity.SociableMainActivity;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.sociable.mine.activity.AccountAndSecurityActivity;
import com.seltanix.weibu.sociable.mine.activity.CertificationActivity;
import com.seltanix.weibu.sociable.mine.activity.DeleteAccountActivity;
import com.seltanix.weibu.sociable.mine.activity.HelpAndFeedbackActivity;
import com.seltanix.weibu.sociable.mine.activity.FriendInfoActivity;
import com.seltanix.weibu.sociable.mine.activity.GreetingSettingsActivity;
import com.seltanix.weibu.sociable.mine.activity.GreetingSettingsEditActivity;
import com.seltanix.weibu.sociable.mine.activity.InviteFriendsActivity;
import com.seltanix.weibu.sociable.mine.activity.MyPurseActivity;
import com.seltanix.weibu.sociable.mine.activity.OnlineServiceActivity;
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity;
import com.seltanix.weibu.sociable.mine.activity.SettingActivity;
import com.seltanix.weibu.tool.bottle.AccountViewModel;
import com.seltanix.weibu.tool.mine.ChangePasswordActivity;
import com.seltanix.weibu.tool.mine.CommonProblemActivity;
import com.seltanix.weibu.tool.mine.FunctionSettingActivity;
import com.seltanix.weibu.tool.mine.SettingsActivity;
import com.seltanix.weibu.tool.msg.ToolChatActivity;
import com.seltanix.weibu.tool.mine.ScanDetailActivity;
import com.seltanix.weibu.sociable.mine.activity.FeedbackActivity;
import com.seltanix.weibu.sociable.mine.activity.FeedbackRecordActivity;
import com.seltanix.weibu.sociable.mine.activity.JoinMembershipActivity;
import com.seltanix.weibu.sociable.mine.activity.MissionCenterActivity;
import com.seltanix.weibu.sociable.mine.activity.MyImportantPersonActivity;
import com.seltanix.weibu.sociable.mine.activity.MyShellActivity;
import com.seltanix.weibu.sociable.mine.activity.PhotoFindActivity;
import com.seltanix.weibu.sociable.mine.activity.SeenMePersonActivity;
import com.seltanix.weibu.sociable.mine.activity.UserInfoActivity;
import com.seltanix.weibu.sociable.mine.activity.UserInfoEditActivity;
import com.seltanix.weibu.sociable.mine.activity.WithdrawActivity;
import com.seltanix.weibu.sociable.mine.activity.ZfbWithdrawActivity;


import appserver.AppServer;
import appserver.Accounts.Account;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The sociable "mine" screens against the stand-in server: profile and follows; shells, VIP, pearls and sign-in; feedback. */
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


    /**
     * Builds the activity from the given Intent and runs it through create, start and resume, so
     * the screen reads that Intent's extras on create.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens the screen with an explicit Intent that carries no extras.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Each poll moves the clock 50 ms and then lays out the whole decor view at 1080 wide and up
     * to 4000 tall, so rows added by a reply have bounds before the text search.
     */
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

    /** The screen the last tap started, opened as the tap asked. */
    private static <T extends Activity> T next(Class<T> screen) {
        // idle() runs first so a startActivity posted by the tap has happened. The pop removes
        // that Intent, and the class check fails the test if a different screen was started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }


    /**
     * Only the most recent toast is compared, so a later toast with other text hides an earlier
     * match.
     */
    private static void toasted(String text) {
        AppServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- profile, follows ----

    @Test
    public void myPageShowsMyProfile() throws Exception {
        MineAccount.signedIn("13800000001", "晚风少年", 1);
        UserInfoActivity screen = open(UserInfoActivity.class);
        showsText(screen, "晚风少年");
    }

    @Test
    public void editingMyProfileSavesItAndMyPageShowsItBack() throws Exception {
        // The server account is kept so the saved nickname and profile fields can be read back.
        Account me = MineAccount.signedIn("13800000023", "晚风", 1);
        UserInfoActivity profile = open(UserInfoActivity.class);
        // 编辑资料 starts the editor for a result, and the editor is built from that request Intent.
        Screens.findByText(profile, "编辑资料").performClick();
        UserInfoEditActivity screen = open(UserInfoEditActivity.class, shadowOf(profile).getNextStartedActivityForResult().intent);
        // The nickname row opens a dialog whose tvValue field takes the new name, and 确定 applies
        // it.
        screen.findViewById(R.id.rlNickName).performClick();
        ((EditText) Screens.dialog().findViewById(R.id.tvValue)).setText("山间晚风");
        Screens.tap(screen, "确定");
        ((EditText) screen.findViewById(R.id.etSignature)).setText("喜欢海边的日落");
        // the tag screen answers with the tags picked
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.rlTag).performClick();
        Intent tags = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The tag screen returns its choice as a JSON list under TAG_LIST_KEY; here it is one tag,
        // id 2, labelled 幽默.
        shadowOf(screen).receiveResult(tags, Activity.RESULT_OK,
                new Intent().putExtra(UserInfoEditActivity.TAG_LIST_KEY, "[{\"id\":2,\"label\":\"幽默\"}]"));
        Screens.findByText(screen, "保存").performClick();
        // The save is confirmed on the server account, polled because the request runs
        // asynchronously.
        AppServer.idleUntil(() -> "山间晚风".equals(me.nickname));

        UserInfoActivity mine = open(UserInfoActivity.class);
        showsText(mine, "喜欢海边的日落");
        showsText(mine, "幽默");
        // The star sign comes from the birthday MineAccount.register sets, not from this edit.
        showsText(mine, "双子座");

        // edited again, the screen opens with them, and saved unchanged they stay
        Screens.findByText(mine, "编辑资料").performClick();
        UserInfoEditActivity again = open(UserInfoEditActivity.class, shadowOf(mine).getNextStartedActivityForResult().intent);
        assertEquals("山间晚风", ((TextView) again.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("喜欢海边的日落", ((EditText) again.findViewById(R.id.etSignature)).getText().toString());
        Screens.findByText(again, "保存").performClick();
        // Waits for the editor to finish, then checks that saving unchanged kept the nickname and
        // the server profile's sign field.
        AppServer.idleUntil(again::isFinishing);
        assertEquals("山间晚风", me.nickname);
        assertEquals("喜欢海边的日落", me.profile.get("sign").getAsString());
    }

    @Test
    public void editingMyProfileOpensWithoutACachedProfile() throws Exception {
        MineAccount.signedIn("13800000029", "晚风", 1);
        // Removing the cached UserInfoBean leaves the editor without local profile data. It has to
        // toast the failure and stay open.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).deleteAppointObjectData(UserInfoBean.class);
        UserInfoEditActivity screen = open(UserInfoEditActivity.class);
        toasted("获取用户数据失败");
        assertFalse(screen.isFinishing());
    }

    /**
     * A real screen size gives row children real positions, which assertLevel compares.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void peopleIFollowAreListedAndATapUnfollows() throws Exception {
        Account me = MineAccount.signedIn("13800000002", "晚风", 1);
        Account her = MineAccount.register("13800000003", "山茶姑娘", 2);
        AppServer.profiles.follow(me, her);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyImportantPersonActivity.class).putExtra("type", 1);
        MyImportantPersonActivity screen = open(MyImportantPersonActivity.class, intent);
        showsText(screen, "山茶姑娘");

        // her follow button sits on her row, level with her name
        View row = ((RecyclerView) screen.findViewById(R.id.transactionList)).getChildAt(0);
        View button = row.findViewById(R.id.ivGz);
        Screens.assertLevel(button, row.findViewById(R.id.tvUserName));
        Screens.tap(button);
        toasted("取消关注成功");
        // The unfollow is checked through the toast and again in the server store.
        assertFalse(AppServer.profiles.follows(me, her));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void followersAreListedOnTheirOwnTab() throws Exception {
        Account me = MineAccount.signedIn("13800000004", "晚风", 1);
        Account fan = MineAccount.register("13800000005", "星河旅人", 1);
        fan.birthday = ""; // no age, star sign or height: the row's info line is empty
        AppServer.profiles.follow(fan, me);
        // 我的 → 粉丝
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.bmMine).performClick();
        Screens.tap(main, "粉丝");
        // next() pops the Intent the 粉丝 tap started. The follower's name must show even with the
        // empty info line.
        showsText(next(MyImportantPersonActivity.class), "星河旅人");
    }

    @Test
    public void anotherUsersProfileShowsHerATapFollowsAndAnUnlockOpensTheChat() throws Exception {
        Account me = MineAccount.signedIn("13800000014", "晚风", 1);
        Account her = MineAccount.register("13800000015", "山茶姑娘", 2);
        // The userId extra names whose profile opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendInfoActivity.class).putExtra("userId", her.id);
        FriendInfoActivity screen = open(FriendInfoActivity.class, intent);
        showsText(screen, "山茶姑娘");
        Screens.findByText(screen, "关注").performClick();
        AppServer.idleUntil(() -> AppServer.profiles.follows(me, her));

        // opened again, her profile says I follow her: a tap unfollows
        FriendInfoActivity again = open(FriendInfoActivity.class, intent);
        showsText(again, "山茶姑娘");
        again.findViewById(R.id.tbGz).performClick();
        AppServer.idleUntil(() -> !AppServer.profiles.follows(me, her));
        // ViewModelProvider on the activity returns the same AccountViewModel the screen uses. The
        // test waits until its free-count LiveData holds a value before tapping tbDsZz.
        AppServer.idleUntil(() -> new ViewModelProvider(again).get(AccountViewModel.class).getFreeNumLiveData().getValue() != null);
        again.findViewById(R.id.tbDsZz).performClick();
        Screens.tap(again, "使用");
        AppServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ToolChatActivity.class.getName(), chat.getComponent().getClassName());
        // The unlock is confirmed in the server's bottle store, not only by the chat opening.
        assertTrue(AppServer.bottles.unlocked(me, her));
    }

    @Test
    public void realNameVerificationOpensAFaceOrderThatTheScanLeavesUndone() throws Exception {
        MineAccount.signedIn("13800000016", "山茶", 2);
        CertificationActivity certification = open(CertificationActivity.class);
        showsText(certification, "未认证");
        Screens.tap(certification, "实名认证");
        // my certification page opens the tool line's verification screen
        com.seltanix.weibu.tool.user.VerifiedActivity screen = next(com.seltanix.weibu.tool.user.VerifiedActivity.class);
        // Submit is disabled while the name and ID fields are still empty.
        assertFalse(screen.findViewById(R.id.btnSubmit).isEnabled());
        ((EditText) screen.findViewById(R.id.etAccount)).setText("李雪");
        ((EditText) screen.findViewById(R.id.etCode)).setText("110101199806010028");
        Screens.tap(screen, "开始认证");
        // The server records a face order, and index 1 of its array holds the name typed in.
        AppServer.idleUntil(() -> !AppServer.profiles.faceOrders().isEmpty());
        assertEquals("李雪", AppServer.profiles.faceOrders().get(0)[1]);
        // no face scan confirmed the order: the page still says unverified
        showsText(open(CertificationActivity.class), "未认证");
    }

    @Test
    public void deletingTheAccountAfterItsCountdownCancelsItAndSignsOut() throws Exception {
        Account me = MineAccount.signedIn("13800000017", "晚风", 1);
        Screens.tap(open(SettingActivity.class), "账号与安全");
        Screens.tap(next(AccountAndSecurityActivity.class), "注销账号");
        DeleteAccountActivity screen = next(DeleteAccountActivity.class);
        assertFalse(screen.findViewById(R.id.btnSubmit).isEnabled());
        // Moving the clock 31 s lets the deletion countdown end; before that btnSubmit is
        // disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Screens.tap(screen, "注销账号");
        Screens.tap(screen, "确定");
        AppServer.idleUntil(screen::isFinishing);
        assertTrue(AppServer.profiles.cancelled(me));
        // With default "" an absent token and an empty one read the same here. The logout test
        // below uses "x" so the key must actually be there and empty.
        assertEquals("", PreferenceUtil.getString("token", ""));
    }

    @Test
    public void changingThePasswordNeedsTheOldOneAndTheNewOneSignsIn() throws Exception {
        MineAccount.signedIn("13800000026", "晚风", 1);
        ChangePasswordActivity screen = open(ChangePasswordActivity.class);
        ((EditText) screen.findViewById(R.id.phoneNumber)).setText("wrong123");
        ((EditText) screen.findViewById(R.id.newPassword)).setText("newpass2024");
        ((EditText) screen.findViewById(R.id.confirmPassword)).setText("newpass2024");
        // The old password goes into the field with id phoneNumber. The first attempt uses a wrong
        // one on purpose.
        screen.confirmButton.performClick();
        // The wrong old password has to be refused before the right one is tried on the same
        // screen.
        toasted("原密码错误");
        ((EditText) screen.findViewById(R.id.phoneNumber)).setText(SignIn.PASSWORD);
        screen.confirmButton.performClick();
        AppServer.idleUntil(screen::isFinishing);
        SignIn.post(AppServer.start(), "muse_api/v2/user/loginOld", "{\"username\":\"13800000026\",\"password\":\"newpass2024\"}", "");
        // the passwords went in the request body, out of the URLs that logs keep
        assertFalse(AppServer.logged("newpass2024") || AppServer.logged(SignIn.PASSWORD));
    }

    @Test
    public void aNewPasswordTypedWithASpaceInBothFieldsIsTakenWithoutTheSpace() throws Exception {
        MineAccount.signedIn("13800000035", "晚风", 1);
        ChangePasswordActivity screen = open(ChangePasswordActivity.class);
        ((EditText) screen.findViewById(R.id.phoneNumber)).setText(SignIn.PASSWORD);
        ((EditText) screen.findViewById(R.id.newPassword)).setText("new pass2024");
        ((EditText) screen.findViewById(R.id.confirmPassword)).setText("new pass2024");
        screen.confirmButton.performClick();
        // The mismatch toast must not appear, since both fields hold the same spaced text. The
        // later login with the unspaced password shows the space was dropped.
        assertFalse(screen.getString(R.string.password_confirm_fail).equals(ShadowToast.getTextOfLatestToast()));
        AppServer.idleUntil(screen::isFinishing);
        SignIn.post(AppServer.start(), "muse_api/v2/user/loginOld", "{\"username\":\"13800000035\",\"password\":\"newpass2024\"}", "");
    }

    @Test
    public void loggingOutInTheSettingsClearsTheSessionAndOpensTheLogin() throws Exception {
        MineAccount.signedIn("13800000018", "晚风", 1);
        SettingActivity screen = open(SettingActivity.class);
        Screens.tap(screen, "退出登录");
        Screens.tap(screen, "确定");
        // Default "x" means this passes only if the key is present and empty.
        assertEquals("", PreferenceUtil.getString("token", "x"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aGreetingWrittenInTheSettingsIsSavedAndShown() throws Exception {
        Account me = MineAccount.signedIn("13800000025", "山茶", 2);
        // the settings offer greetings to the women of the union
        assertEquals(View.VISIBLE, open(SettingActivity.class).findViewById(R.id.rlGreet).getVisibility());
        GreetingSettingsEditActivity screen = open(GreetingSettingsEditActivity.class);
        ((EditText) screen.findViewById(R.id.etSignature)).setText("你好呀，想认识你");
        Screens.findByText(screen, "完成").performClick();
        AppServer.idleUntil(screen::isFinishing);
        // The greeting is checked in the server store and then on the greetings list screen.
        assertEquals("你好呀，想认识你", AppServer.profiles.greeting(me));
        showsText(open(GreetingSettingsActivity.class), "你好呀，想认识你");
    }

    @Test
    public void switchingAFeatureOffInTheToolSettingsReachesTheServer() throws Exception {
        Account me = MineAccount.signedIn("13800000024", "晚风", 1);
        Screens.tap(open(SettingsActivity.class), "功能设置");
        FunctionSettingActivity screen = next(FunctionSettingActivity.class);
        // ivBottleSwitch turns the feature off, and the server must record it as off under the key
        // bottle.
        screen.findViewById(R.id.ivBottleSwitch).performClick();
        toasted("设置成功");
        assertTrue(AppServer.profiles.switchedOff(me, "bottle"));
    }

    @Test
    public void invitedFriendsAreListedAndTheShareBoardOpens() throws Exception {
        Account me = MineAccount.signedIn("13800000019", "晚风", 1);
        AppServer.profiles.invite(me, MineAccount.register("13800000020", "星河旅人", 1));
        Screens.tap(open(MissionCenterActivity.class), "分享给好友");
        InviteFriendsActivity screen = next(InviteFriendsActivity.class);
        showsText(screen, "星河旅人");
        screen.findViewById(R.id.ivLjyq).performClick();
        ((AlertDialog) Screens.dialog()).getListView().performItemClick(null, 0, 0);
        assertTrue(PreferenceUtil.getBoolean("isInviteFriends", false));
    }

    @Test
    public void myPageShowsMeAndOpensMySettingsAndTheInvitePage() throws Exception {
        MineAccount.signedIn("13800000021", "晚风少年", 1);
        // The sociable main is opened directly here, without the launcher.
        SociableMainActivity main = open(SociableMainActivity.class);
        main.findViewById(R.id.navigation_mine).performClick();
        showsText(main, "晚风少年");
        Screens.tap(main, "设置");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // the invite page the config names
        Screens.tap(main, "邀请好友");
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanDetailActivity.class.getName(), next.getComponent().getClassName());
        // startsWith checks the configured page with a token query parameter; the token value
        // itself is not compared.
        assertTrue(next.getStringExtra("result").startsWith("https://h5.example/invite/?token="));
    }

    // ---- shells, VIP, pearls, sign-in ----

    @Test
    public void rechargingShellsPlacesAnOrderThatStaysUnpaidUntilPaid() throws Exception {
        Account me = MineAccount.signedIn("13800000006", "晚风", 1);
        // The per-account preference key is the literal joined with the account id, and it is set
        // true before the shell screen opens.
        PreferenceUtil.commitBoolean("isRechargeDialog" + me.id, true);
        Screens.tap(open(MyShellActivity.class), "充值贝壳");
        // my shells open the tool line's recharge screen
        com.seltanix.weibu.tool.shell.RechargeShellActivity screen = next(com.seltanix.weibu.tool.shell.RechargeShellActivity.class);
        GridView grid = screen.findViewById(R.id.myGridView);
        // Waits for the four packages to load. Position 1 is the second package, which the server
        // records as item 2.
        AppServer.idleUntil(() -> grid.getAdapter().getCount() == 4);
        grid.performItemClick(null, 1, 1);
        ((android.widget.CheckBox) screen.findViewById(R.id.tvRechargeXy)).setChecked(true);
        Screens.tap(screen, "确定");
        Screens.tap(screen, "支付宝支付");
        Screens.tap(screen, "立即支付");

        AppServer.idleUntil(() -> AppServer.wallet.orders(me).size() == 1);
        JsonObject order = AppServer.wallet.orders(me).get(0);
        assertEquals("shell", order.get("kind").getAsString());
        assertEquals(2, order.get("item").getAsInt());
        // The order stays unpaid, so the balance shows 0 until payOrder marks it paid on the
        // server. After that a fresh screen shows 330.
        assertFalse(order.get("paid").getAsBoolean());
        showsText(open(MyShellActivity.class), "0");
        AppServer.wallet.payOrder(order.get("orderNo").getAsString());
        showsText(open(MyShellActivity.class), "330");
    }

    @Test
    public void joiningVipPlacesAnUnpaidOrderAndOncePaidItsPackageGivesItsShells() throws Exception {
        Account me = MineAccount.signedIn("13800000008", "晚风", 1);
        JoinMembershipActivity screen = open(JoinMembershipActivity.class);
        showsText(screen, "立即开通");
        GridView grid = screen.findViewById(R.id.myGridView);
        AppServer.idleUntil(() -> grid.getAdapter().getCount() == 3);
        // the 3-month package card, then the submit button
        showsText(screen, "3个月");
        // Position 1 is the middle of three cards, stored by the server as item 2, as with the
        // shell order.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        screen.findViewById(R.id.btnSubmit).performClick();
        AppServer.idleUntil(() -> AppServer.wallet.orders(me).size() == 1);
        assertEquals("vip", AppServer.wallet.orders(me).get(0).get("kind").getAsString());
        assertEquals(2, AppServer.wallet.orders(me).get(0).get("item").getAsInt());
        // Until payment, VIP stays off and the screen still offers 立即开通.
        assertFalse(AppServer.wallet.purse(me).vip());
        showsText(screen, "立即开通");
        // the 3-month card said 赠送300贝壳
        AppServer.wallet.payOrder(AppServer.wallet.orders(me).get(0).get("orderNo").getAsString());
        showsText(open(MyShellActivity.class), "300");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void whoViewedMeRefusesAChatToANonMember() throws Exception {
        Account me = MineAccount.signedIn("13800000009", "晚风", 1);
        AppServer.profiles.view(MineAccount.register("13800000010", "山茶姑娘", 2), me);
        SeenMePersonActivity screen = open(SeenMePersonActivity.class);
        showsText(screen, "Ta最近频繁访问你1次");
        // the visitor's chat button sits on her row, level with her line
        View row = ((RecyclerView) screen.findViewById(R.id.transactionList)).getChildAt(0);
        View button = row.findViewById(R.id.ivGz);
        Screens.assertLevel(button, row.findViewById(R.id.tvUserName));
        Screens.tap(button);
        assertNotNull("the membership offer shows instead", Screens.dialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void whoViewedMeOpensWithoutACachedProfileAndOffersTheMembership() throws Exception {
        MineAccount.signedIn("13800000028", "晚风", 1);
        // With the cached profile deleted, the membership button must still be visible.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).deleteAppointObjectData(UserInfoBean.class);
        SeenMePersonActivity screen = open(SeenMePersonActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSubmit).getVisibility());
    }

    @Test
    public void withdrawingPearlsIsRefusedBeyondTheBalanceAndWithinItGoesToAnAlipayAccount() throws Exception {
        Account me = MineAccount.signedIn("13800000011", "山茶", 2);
        Screens.tap(open(MyPurseActivity.class), "提现");
        WithdrawActivity screen = next(WithdrawActivity.class);
        GridView grid = screen.findViewById(R.id.myGridView);
        // The adapter is null until the amounts load, so it is checked before counting.
        AppServer.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        // With 0 pearls the first amount is refused with a toast, and submit stays disabled.
        grid.performItemClick(null, 0, 0);
        toasted("余额不足");
        assertFalse(screen.findViewById(R.id.btnSubmit).isEnabled());

        // 100 pearls are credited on the server, and a new screen is opened so it loads that
        // balance.
        AppServer.wallet.earnPearls(me, 100, "收到礼物：玫瑰");
        WithdrawActivity again = open(WithdrawActivity.class);
        // pearlAmount is the balance the screen loaded; polling it waits for the 100 pearls to
        // arrive.
        AppServer.idleUntil(() -> again.pearlAmount == 100);
        ((GridView) again.findViewById(R.id.myGridView)).performItemClick(null, 0, 0);
        showsText(again, "支付宝");
        ((RecyclerView) again.findViewById(R.id.rvWithdrawInfoList)).getChildAt(0).findViewById(R.id.rlItem).performClick();
        again.findViewById(R.id.btnSubmit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ZfbWithdrawActivity alipay = open(ZfbWithdrawActivity.class, next);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) alipay.findViewById(R.id.etAccount)).setText("shancha@example.com");
        alipay.findViewById(R.id.tvGetCode).performClick();
        // Waits for the server to issue a code and for the screen to show its balance text, so the
        // code field is filled only after the screen's data has arrived.
        AppServer.idleUntil(() -> AppServer.wallet.code(me) != null && "0.00元".contentEquals(((TextView) alipay.findViewById(R.id.tvKse)).getText()));
        ((EditText) alipay.findViewById(R.id.etCode)).setText(AppServer.wallet.code(me));
        alipay.findViewById(R.id.btnSubmit).performClick();
        Screens.tap(alipay, "确定");
        AppServer.idleUntil(alipay::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // All 100 pearls leave the balance, and the withdrawal waits for review (审核中).
        assertEquals(0, AppServer.wallet.purse(me).pearls);
        assertEquals("审核中", AppServer.wallet.purse(me).withdrawals.get(0).get("status").getAsString());
        // A new withdraw screen shows the account that was used, in brackets.
        showsText(open(WithdrawActivity.class), "(shancha@example.com)");
    }

    @Test
    public void dailySignInEarnsShellsOncePerDay() throws Exception {
        Account me = MineAccount.signedIn("13800000012", "晚风", 1);
        MissionCenterActivity screen = open(MissionCenterActivity.class);
        Screens.tap(screen, "签到");
        // Tapping 签到 earns 5 shells, awaited on the server.
        AppServer.idleUntil(() -> AppServer.wallet.purse(me).shells == 5);
        showsText(screen, "已签到");
        assertFalse(screen.findViewById(R.id.tbSignIn).isEnabled());
        // opened again the same day, the screen offers no second sign-in
        MissionCenterActivity again = open(MissionCenterActivity.class);
        showsText(again, "已签到");
        assertFalse(again.findViewById(R.id.tbSignIn).isEnabled());
        // Still 5: opening the screen again did not sign in a second time.
        assertEquals(5, AppServer.wallet.purse(me).shells);
    }

    // ---- feedback ----

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void theFaqAnswersAndFeedbackIsSentAndListedInTheRecord() throws Exception {
        // The FAQ entry is added on the server, and the common problem screen must show its
        // answer.
        Account me = MineAccount.signedIn("13800000013", "晚风", 1);
        AppServer.feedback.addProblem("设备连接", "玩具连不上怎么办？", "请打开蓝牙后靠近玩具重试");
        showsText(open(CommonProblemActivity.class), "请打开蓝牙后靠近玩具重试");

        HelpAndFeedbackActivity help = open(HelpAndFeedbackActivity.class);
        Screens.tap(help, "意见反馈");
        FeedbackActivity screen = next(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.etSignature)).setText("连接玩具后经常断开");
        // the feedback goes out with a photo: without one the button takes no tap
        assertFalse(screen.findViewById(R.id.btnSubmit).isEnabled());
        Screens.pickPhoto(screen);
        // the picked photo's delete shows on its tile and takes it off again
        GridView photos = screen.findViewById(R.id.photoList);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 is the add tile and child 1 the photo. Deleting the photo leaves only the add
        // tile, a count of 1.
        Screens.tap(photos.getChildAt(1).findViewById(R.id.ivDelete));
        assertEquals(1, photos.getAdapter().getCount());
        // A photo is picked again so submit is allowed.
        Screens.pickPhoto(screen);
        Screens.tap(screen, "提交");
        AppServer.idleUntil(screen::isFinishing);
        // The server keeps appeals by phone number, with Content, Pic and CreateTime fields.
        JsonObject sent = AppServer.feedback.appeals(me.phone).get(0);
        assertEquals("连接玩具后经常断开", sent.get("Content").getAsString());
        // Pic has to be an uploaded URL, not the local file path.
        assertTrue(sent.get("Pic").getAsString().startsWith("http"));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(help, "反馈记录");
        FeedbackRecordActivity records = next(FeedbackRecordActivity.class);
        showsText(records, "连接玩具后经常断开");
        // the record shows when it was sent
        showsText(records, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(sent.get("CreateTime").getAsLong() * 1000)));
    }

    @Test
    public void aTappedFeedbackPhotoOpensItselfInThePreview() throws Exception {
        MineAccount.signedIn("13800000027", "晚风", 1);
        FeedbackActivity screen = open(FeedbackActivity.class);
        GridView photos = screen.findViewById(R.id.photoList);
        // two photos from the album: the grid shows them after its add tile
        File first = Screens.pickPhotos(screen, 2).get(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Two photos plus the add tile make three grid items.
        assertEquals(3, photos.getAdapter().getCount());

        // a tap on the first photo previews the first photo
        photos.performItemClick(null, 1, 1);
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoFindActivity.class.getName(), preview.getComponent().getClassName());
        List<String> images = preview.getStringArrayListExtra("images");
        // position indexes the images extra. The default -1 makes get throw, so a missing position
        // fails the test.
        assertEquals(first.getName(), new File(images.get(preview.getIntExtra("position", -1))).getName());
    }

    @Test
    public void theToolLineFeedbackTakesItsTypeFromThePopup() throws Exception {
        Account me = MineAccount.signedIn("13800000026", "晚风", 1);
        Screens.tap(open(SettingsActivity.class), "帮助与反馈");
        com.seltanix.weibu.tool.mine.CommonProblemActivity help = next(com.seltanix.weibu.tool.mine.CommonProblemActivity.class);
        Screens.tap(help, "联系我们");
        com.seltanix.weibu.tool.mine.FeedbackActivity screen = next(com.seltanix.weibu.tool.mine.FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.etSignature)).setText("蓝牙总是连不上");
        Screens.pickPhoto(screen);
        // no type chosen yet: the button takes no tap
        assertFalse(screen.findViewById(R.id.btnSubmit).isEnabled());
        // Opens the type popup. Picking 设备问题 sets the type shown on the screen and enables submit.
        Screens.tap(screen, "请选择反馈类型");
        Screens.tap(screen, "2、设备问题");
        showsText(screen, "设备问题");
        Screens.tap(screen, "提交");
        AppServer.idleUntil(screen::isFinishing);
        JsonObject sent = AppServer.feedback.appeals(me.phone).get(0);
        assertEquals("蓝牙总是连不上", sent.get("Content").getAsString());

        // the record list: the user's own feedback with its date
        shadowOf(Looper.getMainLooper()).idle();
        // The help screen opened before the feedback is tapped again to reach the record list.
        Screens.tap(help, "提交反馈");
        com.seltanix.weibu.tool.mine.FeedBackHistoryActivity records = next(com.seltanix.weibu.tool.mine.FeedBackHistoryActivity.class);
        showsText(records, "蓝牙总是连不上");
        // CreateTime is in seconds, so it is multiplied by 1000 for Date (1700000000 becomes
        // 1700000000000 ms) and formatted in the JVM's default time zone.
        showsText(records, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(sent.get("CreateTime").getAsLong() * 1000)));
    }

    @Test
    public void aTappedToolFeedbackPhotoOpensItselfInThePreview() throws Exception {
        MineAccount.signedIn("13800000028", "晚风", 1);
        com.seltanix.weibu.tool.mine.FeedbackActivity screen = open(com.seltanix.weibu.tool.mine.FeedbackActivity.class);
        File photo = Screens.pickPhoto(screen);
        shadowOf(Looper.getMainLooper()).idle();
        // the grid shows the photo after its add tile; a tap on it previews that photo
        ((GridView) screen.findViewById(R.id.photoList)).performItemClick(null, 1, 1);
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoFindActivity.class.getName(), preview.getComponent().getClassName());
        List<String> images = preview.getStringArrayListExtra("images");
        assertEquals(photo.getName(), new File(images.get(preview.getIntExtra("position", -1))).getName());
    }

    @Test
    public void onlineServiceDialsTheServiceNumber() throws Exception {
        // No sign-in here: dialing the service number needs no account.
        OnlineServiceActivity screen = open(OnlineServiceActivity.class);
        Screens.tap(screen, "客服电话");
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
        // A link carrying goto=4 is handled by starting the purse screen rather than loading it in
        // the page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app.example/event?goto=4");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyPurseActivity.class.getName(), next.getComponent().getClassName());
        // a scanned code that is no web link closes the screen
        intent.putExtra("result", "DEV-1234");
        assertTrue(open(ScanDetailActivity.class, intent).isFinishing());
    }

    @Test
    public void theWebPagesMicrophoneRequestWaitsForTheUsersAnswer() throws Exception {
        MineAccount.signedIn("13800000036", "晚风", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanDetailActivity.class)
                .putExtra("result", "https://app.example/voice?id=7");
        ScanDetailActivity screen = open(ScanDetailActivity.class, intent);
        // A one-slot array lets the anonymous request record its answer; null means neither grant
        // nor deny has been called.
        String[] answer = new String[1];
        PermissionRequest request = new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse("https://app.example/");
            }

            @Override
            public String[] getResources() {
                return new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                answer[0] = "grant " + String.join(",", resources);
            }

            @Override
            public void deny() {
                answer[0] = "deny";
            }
        };
        // The chrome client gets the audio request first, and its answer has to wait for the
        // permission result.
        shadowOf((WebView) screen.findViewById(R.id.webview1)).getWebChromeClient().onPermissionRequest(request);
        // the page waits while the system asks the user for the microphone
        assertNull(answer[0]);
        // the user allows it: the system answers the screen's request (code 10012)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The permission result is delivered to the screen directly, with the same request code
        // the screen used.
        screen.onRequestPermissionsResult(10012, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant must list exactly the audio resource the page asked for.
        assertEquals("grant " + PermissionRequest.RESOURCE_AUDIO_CAPTURE, answer[0]);
    }
}
