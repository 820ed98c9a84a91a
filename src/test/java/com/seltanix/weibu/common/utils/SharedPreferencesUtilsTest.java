/*
 * Checks SharedPreferencesUtils, obtained through getInstance with the application, as a store of
 * one saved object per class and of boolean flags. A saved user loads back field by field until it
 * is deleted by class. Flags read false until they are set, and deleteAllData removes both objects
 * and flags.
 */
package com.seltanix.weibu.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesUtilsTest {

    @Test
    public void theSignedInUserIsKeptUntilDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        // Before anything is saved, loading by class gives null rather than an empty object.
        assertNull(SharedPreferencesUtils.getInstance(app).loadObjectData(UserInfoBean.class));

        UserInfoBean user = new UserInfoBean();
        user.setUserid("42");
        user.setNickname("Mia");
        user.setSex(2);
        SharedPreferencesUtils.getInstance(app).saveObjectData(user);

        // getInstance is called again for each step, so the check does not depend on keeping one
        // reference to the store.
        UserInfoBean read = SharedPreferencesUtils.getInstance(app).loadObjectData(UserInfoBean.class);
        assertEquals("42", read.getUserid());
        assertEquals("Mia", read.getNickname());
        assertEquals(2, read.getSex());

        // Deleting by class makes the next load return null again.
        SharedPreferencesUtils.getInstance(app).deleteAppointObjectData(UserInfoBean.class);
        assertNull(SharedPreferencesUtils.getInstance(app).loadObjectData(UserInfoBean.class));
    }

    @Test
    public void flagsDefaultToFalseAndDeleteAllDataClearsEverything() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(app);
        // A flag that was never saved reads as false.
        assertFalse(prefs.loadBooleanData("isFeedbackMsg"));
        prefs.saveBooleanData("isFeedbackMsg", true);
        prefs.saveObjectData(new UserInfoBean());
        assertTrue(prefs.loadBooleanData("isFeedbackMsg"));

        // One call clears both the flag and the saved object.
        prefs.deleteAllData();
        assertFalse(prefs.loadBooleanData("isFeedbackMsg"));
        assertNull(prefs.loadObjectData(UserInfoBean.class));
    }
}
