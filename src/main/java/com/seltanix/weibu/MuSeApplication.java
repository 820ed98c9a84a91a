package com.seltanix.weibu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.seltanix.weibu.base.MyBaseApp;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.event.DeviceStatus;
import com.seltanix.weibu.tool.home.bean.AssistantBean;
import com.seltanix.weibu.tool.home.bean.DeviceBean;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zyq.easypermission.EasyPermissionHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import me.hgj.jetpackmvvm.util.WXUtils;

/**
 * The app's Application: the global state the screens share (the chosen and the connected device,
 * the call state, the mode theme), the open activities, and the start of the IM, BLE and other
 * SDKs.
 */
public class MuSeApplication extends MyBaseApp {

    public static MuSeApplication instance;

    /** The device chosen on the toy tab, and the one waiting for BLE permission. */
    public static DeviceBean currentDevice;
    public static DeviceBean pendingDevice;
    /** Barcode of the device used last. */
    public static String lastDeviceId;
    /** The BLE link of the current device; both names are read by the screens. */
    public static BleDevice connectedBleDevice;
    public static BleDevice bleConnectedDevice;
    public static Boolean bleConnected = false;
    /** The mode fragment shown in ManipulateActivity and the mode theme ("intera", "game", "video" ...). */
    public static Fragment currentFragment;
    public static String themeName = "";

    /** Partner interaction: a call is running, its kind and its room id. */
    public static boolean isCalling;
    public static boolean isVideoChat;
    public static String callId = "";

    /** Standalone mode without an account. */
    public static boolean isDebugMode;
    public static boolean isBackground;
    public static boolean isForeground;
    public static boolean isReady;
    public static int screenWidth;
    public static File plotCacheDir;
    public static IWXAPI wxApi;
    public static List<AssistantBean> assistants;

    private final List<Activity> activities = new ArrayList<>();
    private Activity topActivity;
    private int startedActivities;
    private boolean imInitialized;
    private boolean imConnected;
    private boolean imLoginPending;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        plotCacheDir = new File(getExternalFilesDir(null), "plot");
        wxApi = WXUtils.INSTANCE.getApi(this);
        EasyPermissionHelper.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle state) { }
            @Override public void onActivityStarted(@NonNull Activity activity) {
                startedActivities++;
                isForeground = true;
                isBackground = false;
            }
            @Override public void onActivityResumed(@NonNull Activity activity) {
                topActivity = activity;
            }
            @Override public void onActivityPaused(@NonNull Activity activity) { }
            @Override public void onActivityStopped(@NonNull Activity activity) {
                startedActivities--;
                if (startedActivities <= 0) {
                    startedActivities = 0;
                    isForeground = false;
                    isBackground = true;
                }
            }
            @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }
            @Override public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
        // A returning user who already accepted the consent dialog gets the SDKs at once.
        if (PreferenceUtil.getBoolean("isFirstPhoneLogin", false)) {
            initSdks();
        }
    }

    /** Starts the SDKs that need the user's consent: BLE and, for a signed-in user, IM. */
    public void initSdks() {
        BleManager.getInstance().init(this);
        if (!TextUtils.isEmpty(PreferenceUtil.getString("userid", ""))) {
            initImSdk("initSdks");
        }
    }

    /** Anti-fraud device ids are taken when the server's switch asks for them. */
    public void initSmAntiFraud() {
        LLog.i("initSmAntiFraud", "device id on");
    }

    // ==================== activities ====================

    /** Remembers a screen of the sign-in flow, so that finishActivities can close them all. */
    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void finishActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * Closes every remembered screen and starts the app again from the given screen, in a new process: the
     * network clients take the base URL once per process.
     */
    public static void restartApp(Class<?> start) {
        instance.finishActivities();
        Intent intent = new Intent(instance, start);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        instance.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // ==================== IM ====================

    public void setImInitialized(boolean initialized) {
        imInitialized = initialized;
    }

    public void setImConnected(boolean connected) {
        imConnected = connected;
    }

    public void setImLoginPending(boolean pending) {
        imLoginPending = pending;
    }

    /** The IM signature the server gave this user; tool mode has an account of its own. */
    public static String getUserSig(String userId) {
        String id = userId.startsWith("bottle_") ? userId.substring("bottle_".length()) : userId;
        String sig = PreferenceUtil.getString("userSig" + id, "");
        if (TextUtils.isEmpty(sig)) {
            sig = PreferenceUtil.getString("toolUserSig" + id, "");
        }
        return sig;
    }

    /** Starts the IM SDK once and signs the stored user in with the signature of the current mode. */
    public void initImSdk(String reason) {
        LLog.i("initImSdk", reason);
        String userId = PreferenceUtil.getString("userid", "");
        if (TextUtils.isEmpty(userId) || imLoginPending || imConnected) {
            return;
        }
        if (!imInitialized) {
            imInitialized = V2TIMManager.getInstance().initSDK(this, 0, new V2TIMSDKConfig(), new V2TIMSDKListener() {
                @Override
                public void onKickedOffline() {
                    imConnected = false;
                }

                @Override
                public void onUserSigExpired() {
                    imConnected = false;
                }
            });
            V2TIMManager.getMessageManager().addAdvancedMsgListener(signalListener);
        }
        boolean toolMode = PreferenceUtil.getBoolean("isToolModel", true);
        String sig = PreferenceUtil.getString((toolMode ? "toolUserSig" : "userSig") + userId, "");
        imLoginPending = true;
        V2TIMManager.getInstance().login(userId, sig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                imLoginPending = false;
                imConnected = true;
            }

            @Override
            public void onError(int code, String desc) {
                imLoginPending = false;
                // A failed login is not signed in again here: the same signature would fail again.
                LLog.e("onImError", reason + " login " + code);
            }
        });
    }

    /** Switching between tool and sociable mode signs the IM account of the other mode in. */
    public void switchMode(String reason) {
        imConnected = false;
        imLoginPending = false;
        initImSdk(reason);
    }

    /** An IM call failed: a lost login (not signed in, signature expired) is signed in again. */
    public void onImError(String where, int code) {
        LLog.e("onImError", where + " " + code);
        if (code == 6014 || code == 6206 || code == 70001) {
            imConnected = false;
            initImSdk(where);
        }
    }

    /** Sends a partner-interaction signal (a JSON text) to the given user as an IM message. */
    public void sendSignal(String userId, String data) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(data)) {
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager()
                .createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(message, userId, null, V2TIMMessage.V2TIM_PRIORITY_HIGH,
                true, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        onImError("sendSignal", code);
                    }
                });
    }

    /** Signal modes the screens listen for as broadcasts of the same action (extras friendId, data, name). */
    private static final List<String> SIGNAL_BROADCASTS = Arrays.asList("Igree", "no", "busyBustling", "cancel",
            "close", "offline", "invite_dice_game", "homepageOnlineStatus", "RhythmPattern", "CustomControlPattern",
            "AloneRhythmPattern", "CustomClassicPattern");

    /**
     * Receives the partner's signals: the custom messages of sendSignal, JSON with "seltanix":"json".
     * Any other message tells the conversation lists to refresh ("conversationBroadcast").
     */
    private final V2TIMAdvancedMsgListener signalListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            JSONObject signal = null;
            if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && msg.getCustomElem() != null) {
                try {
                    signal = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                } catch (JSONException e) {
                    signal = null;
                }
            }
            if (signal != null && "json".equals(signal.optString("seltanix"))) {
                onSignal(msg.getSender(), signal);
            } else {
                sendBroadcast(new Intent("conversationBroadcast").setPackage(getPackageName()));
            }
        }
    };

    /**
     * An invitation ("connect" voice, "VideoChatNotification" video) opens the answer screen, or is
     * answered busy during a call; an online-status query is answered; the other modes go on as broadcasts.
     */
    private void onSignal(String from, JSONObject signal) {
        String mode = signal.optString("mode");
        if (mode.equals("connect") || mode.equals("VideoChatNotification")) {
            if (isCalling) {
                replySignal(from, "busyBustling", null);
                return;
            }
            isVideoChat = mode.equals("VideoChatNotification");
            callId = signal.optString("data");
            PreferenceUtil.commitString("Inviter_ID", from);
            // The social line's call screens send their avatar along, the interaction tab's do not. The
            // screens are named by class name: this class compiles before them.
            String screen = signal.has("headUrl") ? "com.seltanix.weibu.sociable.speed_dating.activity.CallAnswerActivity"
                    : "com.seltanix.weibu.tool.hudong.CallInvitationActivity";
            startActivity(new Intent().setClassName(this, screen).putExtra("isVideoChat", isVideoChat)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (mode.equals("homepageOnlineStatus") && signal.optString("type").equals("1")) {
            replySignal(from, mode, "2");
        } else if (SIGNAL_BROADCASTS.contains(mode)) {
            sendBroadcast(new Intent(mode).setPackage(getPackageName()).putExtra("friendId", from)
                    .putExtra("data", signal.optString("data")).putExtra("name", signal.optString("name")));
        }
    }

    private void replySignal(String to, String mode, String type) {
        Map<String, String> reply = new HashMap<>();
        reply.put("seltanix", "json");
        reply.put("cmd", "data");
        reply.put("userid", PreferenceUtil.getString("userid", ""));
        reply.put("recvuserid", to);
        reply.put("data", "0000");
        reply.put("name", PreferenceUtil.getString("nickname", ""));
        reply.put("mode", mode);
        reply.put("deviceName", "");
        if (type != null) {
            reply.put("type", type);
        }
        sendSignal(to, new JSONObject(reply).toString());
    }

    // ==================== BLE ====================

    /** Asks for the Bluetooth permissions on the top screen, then links the current BLE device. */
    public void requestBlePermission() {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                if (topActivity != null) {
                    ActivityCompat.requestPermissions(topActivity, permissions, 1);
                }
                return;
            }
        }
        connectBle();
    }

    /** Scans for the device waiting for BLE (else the current device) by its BLE name and connects to it. */
    private void connectBle() {
        DeviceBean device = pendingDevice != null ? pendingDevice : currentDevice;
        if (device == null || !BleManager.getInstance().isBlueEnable()) {
            // No current device is a device not found: the screens take it to standalone mode.
            if (device == null) {
                sendBleState(1);
            }
            return;
        }
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                for (BleDevice bleDevice : scanResultList) {
                    if (TextUtils.equals(bleDevice.getName(), device.getBleName())) {
                        connect(bleDevice, device);
                        return;
                    }
                }
                sendBleState(1);
            }
        });
    }

    private void connect(BleDevice bleDevice, DeviceBean device) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                bleConnected = false;
                sendBleState(3);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, android.bluetooth.BluetoothGatt gatt, int status) {
                connectedBleDevice = bleDevice;
                bleConnectedDevice = bleDevice;
                bleConnected = true;
                lastDeviceId = device.getBarCode();
                sendBleState(2);
                MyBaseAppKt.getAppViewModel().getDeviceConnectStatus().setValue(DeviceStatus.CONNECT_SUCCESS);
                listen(bleDevice, 0);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice,
                                       android.bluetooth.BluetoothGatt gatt, int status) {
                if (bleDevice == connectedBleDevice) {
                    connectedBleDevice = null;
                    bleConnectedDevice = null;
                    bleConnected = false;
                    sendBleState(4);
                }
            }
        });
    }

    /** The link's course for the screens: 1 device not found, 2 connected, 3 connect failed, 4 disconnected. */
    private void sendBleState(int tag) {
        sendBroadcast(new Intent("Kegel_Ble_State").setPackage(getPackageName()).putExtra("Kegel_Ble_Tag", tag));
    }

    /**
     * Turns the toy's notifications on one after another (a GATT link does one setup at a time): its
     * battery level (0x2A19) as "Electricity" and its pressure readings (0xBB11, 0xBB21) as
     * "PressureBroadcast", each value (big-endian, unsigned) in the extra "PressureValue".
     */
    private void listen(BleDevice bleDevice, int index) {
        String[][] notifies = {{BleUtils.getServiceUuid80f(), BleUtils.getNotifyUuidA19(), "Electricity"},
                {BleUtils.getServiceUuidB10(), BleUtils.getNotifyUuidB11(), "PressureBroadcast"},
                {BleUtils.getServiceUuidB20(), BleUtils.getNotifyUuidB21(), "PressureBroadcast"}};
        if (index >= notifies.length) {
            return;
        }
        BleManager.getInstance().notify(bleDevice, notifies[index][0], notifies[index][1], new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                listen(bleDevice, index + 1);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                listen(bleDevice, index + 1);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                int value = 0;
                for (byte b : data) {
                    value = value << 8 | (b & 0xff);
                }
                sendBroadcast(new Intent(notifies[index][2]).setPackage(getPackageName()).putExtra("PressureValue", value));
            }
        });
    }
}
