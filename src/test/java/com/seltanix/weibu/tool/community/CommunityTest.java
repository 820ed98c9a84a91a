/*
 * Robolectric tests that drive the community screens against the in-process AppServer. Each test
 * gets a reset server with two registered accounts and a sign-in intent from signIn, then opens
 * MainActivity through community() and steps through the screens it starts. Robolectric does not
 * launch started activities, so each test takes the intent from the application's shadow with
 * getNextStartedActivity, builds that activity itself and hands results back by hand. The main
 * looper runs only when the test idles it, so waits are conditions given to AppServer.idleUntil,
 * usually through shows(), which moves the clock before looking for text. Assertions then read the
 * server's own records: posts, likes, replies, follows and call counts.
 */
package com.seltanix.weibu.tool.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.sociable.community.activity.PostDynamicActivity;
import com.seltanix.weibu.sociable.community.activity.SelectCityActivity;
import com.seltanix.weibu.sociable.mine.activity.PhotoFindActivity;
import com.seltanix.weibu.tool.home.activity.MainActivity;
import com.seltanix.weibu.tool.mine.MyDynamicsActivity;
import com.seltanix.weibu.tool.mine.MyDynamicsAdapter;
import com.seltanix.weibu.tool.mine.bean.MyDynamicsBean;
import com.seltanix.weibu.tool.msg.ToolChatTest;
import com.seltanix.weibu.ui.home.HomeFeedTest;

import appserver.AppServer;
import appserver.Accounts.Account;
import appserver.Community.Post;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

/** The community feed, posting a dynamic, a post's likes and comments, following its author. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class CommunityTest {
    /**
     * me is the signed-in account whose screens are driven; other is a second account whose posts
     * and profile the tests act on.
     */
    private Account me, other;
    /**
     * The intent SignIn.signIn returns; community() starts MainActivity with it, so every test
     * opens the main screen as the signed-in user.
     */
    private Intent main;

    /**
     * The server starts once for the class; signIn resets it before each test, so posts and
     * accounts from one test do not reach the next.
     */
    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // Reset comes before registering, so each test starts with only the accounts registered
        // below.
        AppServer.reset();
        SignIn.register("13700000012");
        SignIn.register("13700000011");
        me = AppServer.accounts.account("13700000011");
        other = AppServer.accounts.account("13700000012");
        // Only me is signed in. Content from other is created directly on the server rather than
        // through a screen.
        main = SignIn.signIn("13700000011");
    }

    /** The main screen the sign-in opens, turned to its home tab's community page as a user does. */
    private MainActivity community() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The tab label appears only once the screen has laid out, so the click waits for it;
        // findByText would otherwise return null and performClick would throw.
        AppServer.idleUntil(() -> shows(screen, "社区"));
        Screens.findByText(screen, "社区").performClick();
        return screen;
    }

    /** Lets frames pass (lists lay out their rows in a frame) and looks for the text. */
    public static boolean shows(Activity activity, String text) {
        // Moves the paused main looper on by 20 ms rather than running it dry, so timers and
        // animations advance in small steps each time idleUntil rechecks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return Screens.findByText(activity, text) != null;
    }

    private static void idle() {
        // Runs only the tasks already due; unlike shows, it does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCommunityTabShowsTheNewestPosts() {
        // The post exists on the server before the screen opens, so the community page's first
        // load must include it.
        AppServer.community.publish(other, "今天天气真好");
        MainActivity screen = community();
        AppServer.idleUntil(() -> shows(screen, "今天天气真好"));
    }

    @Test
    public void aPostWithAPhotoAndACityIsUploadedThenPublished() throws Exception {
        // Three bytes are enough, since the test checks the upload call and the stored path, not
        // the image content.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        MainActivity screen = community();
        // publishing waits for the server's config (community open)
        AppServer.idleUntil(() -> MyBaseAppKt.getAppViewModel().getAppConfig().getValue() != null);
        // Opens the post editor; the intent it starts is then used to build PostDynamicActivity
        // directly.
        Screens.findByText(screen, "发布动态").performClick();
        PostDynamicActivity post = Robolectric.buildActivity(PostDynamicActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) Screens.findByHint(post.getWindow().getDecorView(), "请输入动态内容")).setText("第一条动态");
        // the system photo picker hands back the chosen photo
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(photo)));
        // The picker's result goes straight to onActivityResult with a one-URI ClipData; no real
        // picker runs.
        post.onActivityResult(10013, Activity.RESULT_OK, picked);
        // the address: a row of the city picker (sorted by pinyin), handed back as its result
        Screens.tap(post, "添加地址");
        // The city picker is started for a result, so its intent is kept to route the result back
        // through receiveResult below.
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, pick.intent).setup().get();
        // Tapping before the city list has loaded would find no row.
        AppServer.idleUntil(() -> shows(cities, "安庆市"));
        Screens.tap(cities, "安庆市");
        // Built activities do not pass results to each other, so the picker's result code and data
        // are handed to the post screen as if the picker had returned.
        shadowOf(post).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertTrue(shows(post, "安庆市"));
        Screens.findByText(post, "发布").performClick();
        // Publishing finishes asynchronously after the tap, so the test waits until the server
        // holds a post by me.
        AppServer.idleUntil(() -> !AppServer.community.postsOf(me).isEmpty());
        Post p = AppServer.community.postsOf(me).get(0);
        assertEquals("第一条动态", p.title);
        // One multi-image upload call shows the photo was uploaded on its own before the post was
        // published.
        assertEquals(1, AppServer.calls("/muse_api/v2/user/uploadMultipleImages"));
        // The stored image path lies under the server's files, so the post refers to the uploaded
        // copy and not to the local file URI.
        assertTrue(p.img.get(0).contains("/files/"));
        assertEquals("安庆市", p.address);
    }

    @Test
    public void tappingAPickedPhotoOpensTheViewerOnThatPhoto() throws Exception {
        // Two picked photos make the viewer's counter read out of 2.
        File first = File.createTempFile("photo", ".jpg"), second = File.createTempFile("photo", ".jpg");
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        Files.write(second.toPath(), new byte[]{4, 5, 6});
        MainActivity screen = community();
        AppServer.idleUntil(() -> MyBaseAppKt.getAppViewModel().getAppConfig().getValue() != null);
        Screens.findByText(screen, "发布动态").performClick();
        PostDynamicActivity post = Robolectric.buildActivity(PostDynamicActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // the system photo picker hands back two photos
        ClipData photos = ClipData.newRawUri("", Uri.fromFile(first));
        photos.addItem(new ClipData.Item(Uri.fromFile(second)));
        Intent picked = new Intent();
        picked.setClipData(photos);
        post.onActivityResult(10013, Activity.RESULT_OK, picked);
        // Lets the grid rebuild its cells for the new photos before getChildAt looks them up.
        idle();
        // the grid's first cell adds photos; the first photo follows it
        GridView grid = post.findViewById(R.id.photoList);
        // Index 1 is the first picked photo, because index 0 is the add cell.
        grid.getChildAt(1).findViewById(R.id.ivPhoto).performClick();
        PhotoFindActivity viewer = Robolectric.buildActivity(PhotoFindActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // 1/2 means the first of two photos, so the tapped cell's position reached the viewer.
        assertTrue(shows(viewer, "1/2"));
    }

    @Test
    public void followingAPostsAuthorPutsThemInMyFollows() {
        Post p = AppServer.community.publish(other, "关注我吧");
        DynamicDetailActivity detail = openDetail(p);
        // ivGz is the detail screen's follow control. The follow is checked on the server, not on
        // how the button looks.
        detail.findViewById(R.id.ivGz).performClick();
        AppServer.idleUntil(() -> AppServer.profiles.follows(me, other));
    }

    @Test
    public void myPostsOfLastYearOverTwoPagesStandUnderOneYearHeader() {
        // Every post is dated back one year by setting time on the server's record after
        // publishing, so all 21 fall in the same past year.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        for (int i = 1; i <= 21; i++) {
            AppServer.community.publish(me, "去年的动态" + i).time = lastYear.getTimeInMillis();
        }
        MyDynamicsActivity screen = Robolectric.buildActivity(MyDynamicsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first page counts as loaded at 21 rows. The second page is requested only after the
        // scroll and pull below.
        AppServer.idleUntil(() -> list.getAdapter().getItemCount() == 21);
        // the user scrolls to the last post and pulls the list further up for the second page
        list.scrollToPosition(20);
        // Gives the scroll time to settle, so the list is at its end when the refresh layout is
        // pulled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.pullUp(screen.findViewById(R.id.refreshLayout));
        AppServer.idleUntil(() -> list.getAdapter().getItemCount() > 21);
        List<MyDynamicsBean> rows = ((MyDynamicsAdapter) list.getAdapter()).getData();
        // 22 rows for 21 posts leaves room for exactly one header row, and the next line checks
        // that it comes first.
        assertEquals(22, rows.size());
        // The header is compared by value, so YearHeader's equality must cover its year string.
        assertEquals(new MyDynamicsBean.YearHeader(String.valueOf(lastYear.get(Calendar.YEAR))), rows.get(0));
    }

    /** Taps the post in the community page and follows the detail screen it opens. */
    private DynamicDetailActivity openDetail(Post p) {
        MainActivity screen = community();
        // the post in the community page (the recommend page beside it may show the same post)
        View[] post = new View[1];
        AppServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Only CommunityFragment children with a view are searched; if more than one holds the
            // title, the last one checked wins.
            for (Fragment f : HomeFeedTest.homeTab(screen).getChildFragmentManager().getFragments()) {
                if (f instanceof CommunityFragment && f.getView() != null) post[0] = Screens.findByText(f.getView(), p.title);
            }
            return post[0] != null;
        });
        post[0].performClick();
        // The row click starts DynamicDetailActivity by intent. That intent is taken from the
        // application shadow and built here.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
        // Returns only after the detail screen shows the post, so callers can use its controls at
        // once.
        AppServer.idleUntil(() -> Screens.findByText(detail, p.title) != null);
        return detail;
    }

    @Test
    public void aPostCanBeLikedAndCommented() {
        Post p = AppServer.community.publish(other, "来聊聊吧");
        DynamicDetailActivity detail = openDetail(p);
        // tvDynamicLike sends the like; success is read from my id in the post's like list on the
        // server.
        detail.findViewById(R.id.tvDynamicLike).performClick();
        AppServer.idleUntil(() -> p.likes.contains(me.id));
        ((EditText) detail.findViewById(R.id.chat_message_input)).setText("说得好");
        detail.findViewById(R.id.send_btn).performClick();
        // The comment must reach the server as the post's only reply before the screen is checked
        // for it.
        AppServer.idleUntil(() -> p.replies.size() == 1);
        ((EditText) detail.findViewById(R.id.chat_message_input)).setText("");
        AppServer.idleUntil(() -> Screens.findByText(detail, "说得好") != null);
    }

    /**
     * 青柠 comments on 松间月's post, 松间月 comments and answers 青柠 (on their phones); I (砚台) answer
     * 青柠's comment and then 松间月's answer on the post's screen.
     */
    @Test
    public void answersNameWhomTheyAnswerAndOnlyTheAuthorIsMarked() throws Exception {
        // A third account writes the opening comment, so an answer can name someone other than the
        // post's author.
        SignIn.register("13700000013");
        Account qing = AppServer.accounts.account("13700000013");
        // Nicknames are set on the server records, so the reply labels the screen builds can be
        // matched as plain text.
        qing.nickname = "青柠";
        other.nickname = "松间月";
        me.nickname = "砚台";
        Post p = AppServer.community.publish(other, "山里的早晨");
        // start() supplies the base URL for the raw requests, and on is the JSON prefix that every
        // reply body shares.
        String base = AppServer.start(), on = "{\"dynamic_id\":" + p.id + ",\"content\":";
        // The first comment's messageId is kept, to serve as fid in the author's answer to it.
        int sofa = SignIn.post(base, "muse_api/v2/user/addReply", on + "\"沙发\"}", qing.token).get("messageId").getAsInt();
        SignIn.post(base, "muse_api/v2/user/addReply", on + "\"谢谢大家\"}", other.token);
        // fid names the comment being answered and reply_id the user answered, which makes this an
        // answer under the first comment.
        SignIn.post(base, "muse_api/v2/user/addReply", on + "\"欢迎\",\"fid\":" + sofa + ",\"reply_id\":" + qing.id + "}", other.token);
        DynamicDetailActivity detail = openDetail(p);
        AppServer.idleUntil(() -> shows(detail, "欢迎"));
        // ivLz is hidden on the third account's comment and shown on the author's, so the mark
        // follows the post's author.
        assertEquals(View.GONE, ToolChatTest.row(Screens.findByText(detail, "沙发")).findViewById(R.id.ivLz).getVisibility());
        assertEquals(View.VISIBLE, ToolChatTest.row(Screens.findByText(detail, "谢谢大家")).findViewById(R.id.ivLz).getVisibility());
        // Counts of 4 and then 5: the server setup made three comments, and each answer here adds
        // one.
        answer(detail, "沙发", "你好呀", 4);
        answer(detail, "欢迎", "同感", 5);
        // the list comes after the count, folded: unfold what shows until the last answer does
        AppServer.idleUntil(() -> {
            if (shows(detail, "查看更多评论")) Screens.tap(detail, "查看更多评论");
            return shows(detail, "同感");
        });
        RecyclerView list = detail.findViewById(R.id.mRecyclerView);
        int rows = 0;
        // Rows holding 收起评论 are fold controls, not comments, so they are not counted. Five rows
        // remain: three server comments and two answers.
        for (int i = 0; i < list.getChildCount(); i++) if (Screens.findByText(list.getChildAt(i), "收起评论") == null) rows++;
        assertEquals(5, rows);
        // Each answer's label names both the account that answered and the one it answered, both
        // taken from nicknames.
        assertTrue(Screens.findByText(ToolChatTest.row(Screens.findByText(detail, "你好呀")), "砚台回复青柠") != null);
        assertTrue(Screens.findByText(ToolChatTest.row(Screens.findByText(detail, "同感")), "砚台回复松间月") != null);
    }

    /** Taps the row showing text and sends the answer; the screen then counts comments. */
    private static void answer(DynamicDetailActivity detail, String text, String answer, int comments) {
        // Tapping a comment's row aims the next send at that comment.
        Screens.tap(detail, text);
        ((EditText) detail.findViewById(R.id.chat_message_input)).setText(answer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // 发送 ignores a tap within half a second of the last
        detail.findViewById(R.id.send_btn).performClick();
        // The wait ends on the count label rather than on the answer's row, because that row may
        // sit in a folded part of the list.
        AppServer.idleUntil(() -> shows(detail, "评论 ( " + comments + " )"));
    }
}
