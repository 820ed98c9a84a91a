/*
 * Checks that the user-agreement link in the login screen's agreement checkbox opens
 * InstructionsActivity with that agreement's title and page. The server is started once, and
 * nothing is reset because the one test signs no one in.
 */
package com.seltanix.weibu.tool.quwan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.sociable.mine.activity.PhoneLoginActivity;

import appserver.AppServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstructionsActivityTest {

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Test
    public void theUserAgreementLinkOnTheLoginScreenOpensItsPage() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        CheckBox agree = login.findViewById(R.id.checkbox2);
        // The checkbox text is a Spanned. Its ClickableSpan links are clicked directly, as a tap
        // on the link text would trigger them.
        Spanned text = (Spanned) agree.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first link is 《用户服务协议》.
        links[0].onClick(agree);

        Application app = RuntimeEnvironment.getApplication();
        // The link starts InstructionsActivity, which the test builds from that intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InstructionsActivity.class.getName(), next.getComponent().getClassName());
        InstructionsActivity page = Robolectric.buildActivity(InstructionsActivity.class, next).setup().get();
        assertEquals(login.getString(R.string.user_agreement), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        // The page's WebView last loaded exactly the user-service URL from Constant.
        assertEquals(Constant.getUserServiceUrl(), shadowOf(web).getLastLoadedUrl());
    }
}
