// Stand-in for the FUPay payment SDK: SDK-wide settings.
package com.talvatia.pay;

import android.content.Context;

public class LMAppConfig {
    private static Context context;
    private static String creditCvnDate = "";

    private LMAppConfig() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        LMAppConfig.context = context.getApplicationContext();
    }

    /** CVN and expiry of the credit card being paid with; none is entered here. */
    public static String getCreditCvnDate() {
        return creditCvnDate;
    }
}
