// Stand-in for the Agora RTC SDK (4.x): the constants the app uses.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int ERR_TOKEN_EXPIRED = 109;
    public static final int ERR_INVALID_TOKEN = 110;

    private Constants() {
    }
}
