/*
 * Round-trips custom chat messages through MessageInfoUtil. A gift and a dice payload are
 * serialized with Gson, wrapped by buildCustomMessage and read back as message type, text and
 * fields. A JSON signal, made directly as a custom message, is marked ignored, while the dice
 * message is not.
 */
package com.seltanix.weibu.common.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.seltanix.weibu.common.tencent.base.CustomHelloMessage;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/** Custom chat messages (gift, dice) are read back into the type and text the chat list shows; signals are not chat messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageInfoUtilTest {

    @Test
    public void customMessagesBecomeGiftsAndDiceAndSignalsAreIgnored() {
        CustomHelloMessage gift = new CustomHelloMessage();
        gift.setBusinessID("send_gifts");
        gift.setText("玫瑰");
        gift.setGif("https://example.com/rose.svga");
        gift.setGiftId(7);
        // The gift is read back from the underlying IM message through TIMMessage2MessageInfo, so
        // the check covers parsing the stored bytes and not only the builder's own result.
        MessageInfo giftInfo = MessageInfoUtil.TIMMessage2MessageInfo(
                MessageInfoUtil.buildCustomMessage(new Gson().toJson(gift)).getTimMessage());
        // A send_gifts payload becomes type 130, and its extra is a fixed prefix followed by the
        // gift's text.
        assertEquals(130, giftInfo.getMsgType());
        assertEquals("送出礼物：玫瑰", giftInfo.getExtra());
        assertEquals(7, giftInfo.getGiftId());
        assertEquals("https://example.com/rose.svga", giftInfo.getGiftUrl());

        CustomHelloMessage dice = new CustomHelloMessage();
        dice.setBusinessID("dice_game");
        dice.setContent("4");
        MessageInfo diceInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(dice));
        // The dice is read from buildCustomMessage's own result: a dice_game payload becomes type
        // 131, and its content "4" becomes action type 4.
        assertEquals(131, diceInfo.getMsgType());
        assertEquals(4, diceInfo.getActionType());

        String signal = "{\"seltanix\":\"json\",\"cmd\":\"data\",\"mode\":\"invite_dice_game\"}";
        assertTrue(MessageInfoUtil.isOnlineIgnored(V2TIMManager.getMessageManager()
                .createCustomMessage(signal.getBytes(StandardCharsets.UTF_8))));
        assertFalse(MessageInfoUtil.isOnlineIgnored(diceInfo.getTimMessage()));
    }
}
