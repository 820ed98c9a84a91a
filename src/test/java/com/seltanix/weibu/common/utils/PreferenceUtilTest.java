/*
 * Exercises PreferenceUtil's static getters and commit methods on fresh preferences. Keys that
 * were never written return the default the caller passes, and committed strings, booleans, ints
 * and longs read back. getUserId reads the "userid" key, and lists come back with their element
 * type.
 */
package com.seltanix.weibu.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.sociable.mine.bean.LabelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceUtilTest {

    @Test
    public void unwrittenKeysGiveTheCallersDefaults() {
        // With nothing stored, getUserId gives an empty string, while getString gives whatever
        // default is passed in, here "0".
        assertEquals("", PreferenceUtil.getUserId());
        assertEquals("0", PreferenceUtil.getString("userid", "0"));
        assertTrue(PreferenceUtil.getBoolean("isToolModel", true));
        assertFalse(PreferenceUtil.getBoolean("isFirstPhoneLogin", false));
        assertEquals(1, PreferenceUtil.getInt("whichLevel", 1));
        assertEquals(0L, PreferenceUtil.getLong("classicTime", 0));
        // A list that was never written comes back null, whereas a committed empty list later
        // comes back empty, so callers have to tell the two apart.
        assertNull(PreferenceUtil.getDataList("delimitList", LabelBean.class));
    }

    @Test
    public void committedValuesReadBackAndTheUserIdIsTheStoredUserid() {
        PreferenceUtil.commitString("userid", "42");
        PreferenceUtil.commitBoolean("isToolModel", false);
        PreferenceUtil.commitInt("whichLevel", 3);
        // This value is above the int maximum of 2147483647, so it reads back intact only if all
        // 64 bits are kept.
        PreferenceUtil.commitLong("classicTime", 1700000000000L);

        // getUserId returns what was committed under "userid".
        assertEquals("42", PreferenceUtil.getUserId());
        assertFalse(PreferenceUtil.getBoolean("isToolModel", true));
        assertEquals(3, PreferenceUtil.getInt("whichLevel", 1));
        assertEquals(1700000000000L, PreferenceUtil.getLong("classicTime", 0));
    }

    @Test
    public void aCommittedListComesBackWithItsElementType() {
        // The TypeToken gives Gson the full List<LabelBean> type, so the list holds LabelBean
        // objects and not generic maps.
        List<LabelBean> labels = new Gson().fromJson("[{\"label\":\"music\"}]",
                new TypeToken<List<LabelBean>>() {
                }.getType());
        PreferenceUtil.commitDataList("labels", labels);

        List<LabelBean> read = PreferenceUtil.getDataList("labels", LabelBean.class);
        assertEquals(labels, read);
        // Reading the label through LabelBean's getter shows that getDataList rebuilt typed
        // elements from the class it was given.
        assertEquals("music", read.get(0).getLabel());

        PreferenceUtil.commitDataList("labels", Collections.emptyList());
        assertTrue(PreferenceUtil.getDataList("labels", LabelBean.class).isEmpty());
    }
}
