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
import android.widget.EditText;

import com.google.gson.Gson;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.community.activity.PostDynamicActivity;

import appserver.AppServer;
import appserver.Accounts.Account;
import appserver.Community.Post;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import java.util.List;

/** Jobs 42-45: the community feed, posting a dynamic, a post's likes and comments, following its author. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    private Account me, other;

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void signIn() throws Exception {
        AppServer.reset();
        SignIn.register("13700000012");
        SignIn.register("13700000011");
        me = AppServer.accounts.account("13700000011");
        other = AppServer.accounts.account("13700000012");
        SignIn.signIn("13700000011");
    }

    /** Lets frames pass (lists lay out their rows in a frame) and looks for the text. */
    static boolean shows(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return Screens.findByText(activity, text) != null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCommunityTabShowsTheNewestPosts() {
        AppServer.community.publish(other, "今天天气真好");
        // the app keeps the server's config (community open) from its start and reads it on the next one
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        MyBaseAppKt.getAppViewModel().loadAppConfig();
        AppServer.idleUntil(() -> prefs.loadObjectData(ConfigBean.class) != null);
        MyBaseAppKt.getAppViewModel().updateAppConfig(prefs.loadObjectData(ConfigBean.class));
        // the home tab of MainActivity hosts the community page; here a plain screen hosts it
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CommunityFragment()).commitNow();
        AppServer.idleUntil(() -> shows(activity, "今天天气真好"));
    }

    @Test
    public void aPostWithAPhotoIsUploadedThenPublished() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        PostDynamicActivity post = Robolectric.buildActivity(PostDynamicActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.etSignature)).setText("第一条动态");
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(photo)));
        post.onActivityResult(10013, Activity.RESULT_OK, picked);
        post.findViewById(R.id.tbSava).performClick();
        AppServer.idleUntil(() -> !AppServer.community.postsOf(me).isEmpty());
        Post p = AppServer.community.postsOf(me).get(0);
        assertEquals("第一条动态", p.title);
        assertEquals(1, AppServer.calls("/muse_api/v2/user/uploadMultipleImages"));
        assertTrue(p.img.get(0).contains("/files/"));
    }

    @Test
    public void followingAPostsAuthorPutsThemInMyFollows() {
        Post p = AppServer.community.publish(other, "关注我吧");
        DynamicDetailActivity detail = openDetail(p);
        detail.findViewById(R.id.ivGz).performClick();
        AppServer.idleUntil(() -> AppServer.profiles.follows(me, other));
    }

    private DynamicDetailActivity openDetail(Post p) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class)
                .putExtra("dynamicBean", "{\"id\":" + p.id + ",\"user_id\":" + other.id + ",\"title\":\"" + p.title + "\"}");
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
        AppServer.idleUntil(() -> Screens.findByText(detail, p.title) != null);
        return detail;
    }

    @Test
    public void aPostCanBeLikedAndCommented() {
        Post p = AppServer.community.publish(other, "来聊聊吧");
        DynamicDetailActivity detail = openDetail(p);
        detail.findViewById(R.id.tvDynamicLike).performClick();
        AppServer.idleUntil(() -> p.likes.contains(me.id));
        ((EditText) detail.findViewById(R.id.chat_message_input)).setText("说得好");
        detail.findViewById(R.id.send_btn).performClick();
        AppServer.idleUntil(() -> p.replies.size() == 1);
        ((EditText) detail.findViewById(R.id.chat_message_input)).setText("");
        AppServer.idleUntil(() -> Screens.findByText(detail, "说得好") != null);
    }
}
