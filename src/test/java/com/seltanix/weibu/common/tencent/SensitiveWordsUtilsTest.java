package com.seltanix.weibu.common.tencent;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Names and messages pass through the word list: each listed word is masked character by character. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensitiveWordsUtilsTest {

    @Test
    public void masksListedWordsAndKeepsTheRest() {
        assertEquals("今晚一起**吗", SensitiveWordsUtils.replaceSensitiveWord("今晚一起赌博吗", '*'));
        assertEquals("买***号码", SensitiveWordsUtils.replaceSensitiveWord("买六合彩号码", '*'));
        assertEquals("北京市", SensitiveWordsUtils.replaceSensitiveWord("北京市", '*'));
    }
}
