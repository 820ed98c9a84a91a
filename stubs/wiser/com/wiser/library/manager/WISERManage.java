// Stand-in for the WISER framework's WISERManage (not served): a module's manage class, created by
// its IWISERBind and reached through WISERHelper.getManage().
package com.wiser.library.manager;

import android.app.Application;

import com.wiser.library.helper.WISERHelper;

public class WISERManage {

    public WISERManage() {
    }

    public Application getApplication() {
        return WISERHelper.getApplication();
    }
}
