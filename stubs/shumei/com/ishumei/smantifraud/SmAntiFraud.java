// Stand-in for the Shumei anti-fraud SDK: the device id is a random id made once on this device and
// kept in SharedPreferences; nothing is collected or sent. Empty until create() ran, as in the SDK.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class SmAntiFraud {
    private static Context context;

    private SmAntiFraud() {
    }

    public static synchronized void create(Context context, SmOption option) {
        SmAntiFraud.context = context.getApplicationContext();
    }

    public static synchronized String getDeviceId() {
        if (context == null) return "";
        SharedPreferences prefs = context.getSharedPreferences("smantifraud", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = "local-" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }
}
