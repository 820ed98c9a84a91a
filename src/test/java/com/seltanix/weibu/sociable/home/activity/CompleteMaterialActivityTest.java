/*
 * Takes a newly registered user through the profile steps against the AppServer: the sex screen,
 * the profile screen it starts, the head editor with the system photo picker, and the submit that
 * leads to MainActivity. Each screen is built from the Intent the one before it started. Results
 * go back by hand with receiveResult because each activity runs on its own controller. The server
 * starts once for the class and is reset before each test. The final checks read the account the
 * server stored and compare its sex, nickname and downloaded avatar size with what was picked.
 */
package com.seltanix.weibu.sociable.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.tool.home.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;

import appserver.Accounts;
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
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CompleteMaterialActivityTest {

    /**
     * The application's shadow records every startActivity, and getNextStartedActivity pops that
     * queue, so each read uses up one Intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class; each test then starts from the reset below.
        AppServer.start();
    }

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the server's reset state.
        AppServer.reset();
    }

    /**
     * Clicks the view with this id and then drains the main looper, so work the click posted (a
     * dialog, a started activity) is done before the test looks at it.
     */
    private void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the main looper ran
    }

    @Test
    public void aNewUserPicksSexOwnPhotoNameAndBirthdayAndTheProfileIsSaved() throws Exception {
        // The account has to exist and be signed in before the first screen is built, and the
        // checks at the end look it up by this same number.
        SignIn.register("13800000701", false);
        SignIn.signIn("13800000701");

        // setup() runs create, start and resume, so the screen takes clicks. rlSexNv picks the
        // sex, rlNextStep moves on, and the 确定 tap confirms the dialog that follows.
        SelectSexActivity sex = Robolectric.buildActivity(SelectSexActivity.class).setup().get();
        click(sex, R.id.rlSexNv);
        click(sex, R.id.rlNextStep);
        Screens.tap(sex, "确定");
        Intent toMaterial = shadowOf(app).getNextStartedActivity();
        // The chosen sex travels as an Intent extra. The default 0 fails the check if the extra is
        // missing, and 2 must also be what the server account holds at the end.
        assertEquals(2, toMaterial.getIntExtra("sex", 0));
        // Built from the exact Intent the sex screen started, so it gets the same extras.
        CompleteMaterialActivity material = Robolectric.buildActivity(CompleteMaterialActivity.class, toMaterial).setup().get();
        EditText nickname = material.findViewById(R.id.etNickName);
        AppServer.idleUntil(() -> nickname.length() > 0); // a random nickname for her sex

        // Her own photo, through the head editor and the system photo picker.
        click(material, R.id.ivHead);
        // The request Intent is kept, and the same Intent is passed back to receiveResult below so
        // the profile screen matches the result to its own request.
        ShadowActivity.IntentForResult toHead = shadowOf(material).getNextStartedActivityForResult();
        EditHeadActivity head = Robolectric.buildActivity(EditHeadActivity.class, toHead.intent).setup().get();
        click(head, R.id.tvUploadNewHead);
        Intent pick = shadowOf(head).getNextStartedActivityForResult().intent;
        // The head editor has to ask through the system photo picker action.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        // The picked image is a small file written to the app's cache. Its length is compared with
        // the uploaded avatar's size at the end.
        File photo = new File(head.getCacheDir(), "me.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        // Hands the picker's answer to the head editor with RESULT_OK and a file Uri, the shape a
        // picker result takes.
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(head, R.id.btnSubmit);
        // The editor's own result code and Intent, set when btnSubmit was clicked, go to the
        // profile screen under its request Intent. This is how the chosen photo reaches that
        // screen.
        shadowOf(material).receiveResult(toHead.intent, shadowOf(head).getResultCode(), shadowOf(head).getResultIntent());

        Thread.sleep(1600); // the age field ignores a tap within 1.5 s of the nickname request
        // tvAge opens a date wheel and 确定 accepts its preset date. With sex, photo and nickname
        // already filled, btnSubmit must then be enabled.
        click(material, R.id.tvAge);
        Screens.tap(material, "确定");
        assertTrue(material.findViewById(R.id.btnSubmit).isEnabled());
        while (shadowOf(app).getNextStartedActivity() != null) ; // the editor and the picker, seen above
        click(material, R.id.btnSubmit);
        // Saving goes through the server, so the test polls for a started activity. peek leaves
        // the Intent queued for the assertion that follows.
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The account as the server stored it. profileCompleted, sex and nickname confirm what the
        // app sent.
        Accounts.Account account = AppServer.accounts.account("13800000701");
        assertTrue(account.profileCompleted());
        assertEquals(2, account.sex);
        assertEquals(nickname.getText().toString(), account.nickname);
        // The avatar URL is fetched over HTTP, and try-with-resources closes the response. A
        // matching byte count shows the picked file was uploaded.
        try (Response avatar = new OkHttpClient().newCall(new Request.Builder().url(account.avatar).build()).execute()) {
            assertEquals(photo.length(), avatar.body().bytes().length);
        }
    }
}
