// Stand-in for the WISER framework's WISERHelper (not served): holds the application and the one
// manage created by the bind given to init.
package com.wiser.library.helper;

import android.app.Application;

import com.wiser.library.base.IWISERBind;
import com.wiser.library.manager.WISERManage;

public class WISERHelper {

    private static Application application;
    private static WISERManage manage;

    public static void init(Application app, IWISERBind bind) {
        application = app;
        manage = bind.getManage();
    }

    public static Application getApplication() {
        return application;
    }

    public static WISERManage getManage() {
        return manage;
    }
}
