/*
 * Robolectric tests for the tool main screen's toy tab. Each test resets AppServer, signs in one
 * fixed phone and points BeaconManager at the application before any screen starts. Products and
 * bindings are set up on the server; toyTab then opens MainActivity on the device tab and waits
 * for a label. The tests tap through binding by code or scan, the device list with its detail and
 * edit screens, Bluetooth linking, standalone advertising and history. Started screens come from
 * the application shadow, where nextScreen skips the permission and Bluetooth request intents.
 * Results are checked on the server's device records, the shadow Bluetooth objects and toasts.
 */
package com.seltanix.weibu.tool.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.R;
import com.seltanix.weibu.tool.home.activity.HistoryActivity;
import com.seltanix.weibu.tool.home.activity.ManipulateActivity;
import com.seltanix.weibu.tool.home.activity.StandaloneModeActivity;
import com.seltanix.weibu.tool.home.activity.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import appserver.Accounts.Account;
import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/** From the toy tab: binding, listing, selecting, renaming and deleting devices, linking one, standalone modes, usage history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class DevicesTest {
    /**
     * The one phone every test signs in with.
     */
    private static final String PHONE = "13600000001";
    private Application app;
    private Account me;

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() throws Exception {
        AppServer.reset();
        app = RuntimeEnvironment.getApplication();
        // signedIn returns the server account for that phone, used below to read its bound and
        // selected devices.
        me = SignIn.signedIn(PHONE);
        // the app's start (WelcomeActivity) hands the advertiser this Application
        BeaconManager.getInstance().setContext(app);
    }

    /**
     * Clicks the view showing the text, then runs the due main-looper tasks so the click's effects
     * are in place on return.
     */
    private static void click(Activity screen, String text) {
        Screens.findByText(screen, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view from v up that takes clicks (a list row, a menu item). */
    private static void tap(android.view.View v, boolean longPress) {
        while (!(longPress ? v.isLongClickable() : v.isClickable())) v = (android.view.View) v.getParent();
        // findByText often lands on a label that takes no clicks, so the loop above climbs parents
        // to the first view that accepts the kind of click asked for.
        if (longPress) v.performLongClick(); else v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started, past the permission and Bluetooth requests the toy tab makes on creation. */
    private Intent nextScreen() {
        Intent next;
        // Intents without a component are the tab's implicit permission and Bluetooth requests and
        // are skipped; null means no screen was started.
        do next = shadowOf(app).getNextStartedActivity(); while (next != null && next.getComponent() == null);
        return next;
    }

    /** The tool main screen on its toy tab (the tool home), once it shows title. */
    private AppCompatActivity toyTab(String title) {
        // The bmDevice click switches to the toy tab; the wait then ends when the title shows.
        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bmDevice).performClick();
        AppServer.idleUntil(() -> Screens.findByText(main, title) != null);
        return main;
    }

    @Test
    public void theToyTabsDigitalCodeBindsADeviceAndClosesItsDialog() {
        // A product the server knows for this code; nothing is bound to me yet.
        AppServer.devices.product("M100200", "小海豚", "MUSE-01", "ble");
        AppCompatActivity main = toyTab("数字码绑定");

        tap(Screens.findByText(main, "数字码绑定"), false);
        // The dialog that has just opened, kept so the test can check later that it closed.
        android.app.Dialog codeDialog = Screens.dialog();
        ((EditText) codeDialog.findViewById(R.id.etValue)).setText("M100200");
        Screens.tap(main, "确定");
        AppServer.idleUntil(() -> Screens.findByText(main, "小海豚") != null);
        // The server's binding keeps the typed code under BarCode.
        assertEquals("M100200", AppServer.devices.devices(me).get(0).get("BarCode").getAsString());
        assertFalse(codeDialog.isShowing());
        // the toy tab's requests for the new device (its ad switch, its banners) leave the server's answer shown
        long until = System.currentTimeMillis() + 500;
        // Half a second of wall-clock time lets the tab's follow-up requests finish before the
        // latest toast is read.
        AppServer.idleUntil(() -> System.currentTimeMillis() > until);
        // The success toast must still be the latest after those follow-up requests.
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theToyTabsScanBindsTheScannedDeviceAndShowsTheRefusalOfAnUnknownCode() {
        AppServer.devices.product("M100200", "小海豚", "MUSE-01", "ble");
        // Camera permission is granted up front, so the scan opens its scanner without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppCompatActivity main = toyTab("扫码绑定");

        // An unknown code first: the server refuses it with a toast and binds nothing.
        scan(main, "QX-30872");
        AppServer.idleUntil(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        scan(main, "M100200");
        AppServer.idleUntil(() -> Screens.findByText(main, "小海豚") != null);
        assertEquals("M100200", AppServer.devices.devices(me).get(0).get("BarCode").getAsString());
    }

    /** Taps 扫码绑定; the scanner it opens reads the code and goes back to the screen that asked for it. */
    private static void scan(AppCompatActivity main, String code) {
        // Moves the clock a second before each scan, so a second scan's tap does not come right
        // after the first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(Screens.findByText(main, "扫码绑定"), false);
        Screens.scanFor(main, code);
    }

    @Test
    public void theToyTabsDeviceListSelectsRenamesAndDeletesMyDevices() {
        AppServer.devices.product("M100200", "小海豚", "MUSE-01", "ble");
        AppServer.devices.product("M100300", "小鲸鱼", "MUSE-02", "ble");
        // Both devices are bound on the server before the tab loads.
        AppServer.devices.bind(me, "M100200");
        AppServer.devices.bind(me, "M100300");
        // the device list's entry shows once the selected device is there
        AppCompatActivity main = toyTab("设备列表");

        tap(Screens.findByText(main, "设备列表"), false);
        // nextScreen skips the permission and Bluetooth intents the tab started when it was
        // created.
        Intent opened = nextScreen();
        assertEquals(DeviceListActivity.class.getName(), opened.getComponent().getClassName());
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, opened).setup().get();
        // its refresh layout starts the first load after its pull animation
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppServer.idleUntil(() -> Screens.findByText(list, "小海豚") != null && Screens.findByText(list, "小鲸鱼") != null);

        // a row's mark makes it the current device, on the toy tab too
        ((View) Screens.findByText(list, "小鲸鱼").getParent()).findViewById(R.id.ivSelect).performClick();
        // Checked on both sides: the device the server has selected and the name in the tab's
        // header.
        AppServer.idleUntil(() -> "M100300".equals(AppServer.devices.selected(me))
                && "小鲸鱼".contentEquals(((TextView) main.findViewById(R.id.tvDeviceName)).getText()));

        // renaming the other device: the toy tab's row shows the new name, and so does its header once it is current
        tap(Screens.findByText(list, "小海豚"), false);
        // Tapping the row opens DeviceDetailActivity, and its 备注名 entry opens DeviceEditActivity
        // below.
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, nextScreen()).setup().get();
        tap(Screens.findByText(detail, "备注名"), false);
        DeviceEditActivity editor = Robolectric.buildActivity(DeviceEditActivity.class, nextScreen()).setup().get();
        ((EditText) editor.findViewById(R.id.etName)).setText("枕边的");
        click(editor, "保存");
        // The editor finishes itself once the save is accepted.
        AppServer.idleUntil(editor::isFinishing);
        assertEquals("枕边的", AppServer.devices.devices(me).get(0).get("Title").getAsString());
        // Runs due tasks so the list shows the new name.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.findByText(list, "枕边的") != null);
        // Tapping the renamed row on the toy tab makes that device current.
        Screens.tap(main, "枕边的");
        AppServer.idleUntil(() -> "M100200".equals(AppServer.devices.selected(me))
                && "枕边的".contentEquals(((TextView) main.findViewById(R.id.tvDeviceName)).getText()));

        tap(Screens.findByText(detail, "删除设备"), false);
        // Confirms in the dialog that 删除设备 opened.
        click(detail, "删除");
        AppServer.idleUntil(() -> detail.isFinishing() && Screens.findByText(list, "枕边的") == null);
        // Only the device that was not renamed remains on the server.
        assertEquals(1, AppServer.devices.devices(me).size());
        assertEquals("小鲸鱼", AppServer.devices.devices(me).get(0).get("Title").getAsString());
    }

    @Test
    public void usingABleDeviceFindsItByItsNameLinksItAndOpensTheControls() {
        // the factory's product with its classic mode on
        AppServer.devices.product("M100200", "小海豚", "MUSE-01", "ble").addProperty("Func", "{\"classic\":true}");
        AppServer.devices.bind(me, "M100200");
        // Every Bluetooth and location permission is granted, so no request interrupts the scan
        // and link.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        AppCompatActivity main = toyTab("小海豚");

        tap(Screens.findByText(main, "经典模式"), false);
        // A shadow remote device whose name matches the product's model field, so a scan result
        // can be matched by name.
        BluetoothDevice toy = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(toy).setName("MUSE-01");
        // the toy answers every scan running (the main screen's tabs scan too), then each link it accepts
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(adapter).getLeScanCallbacks()) scan.onLeScan(toy, -50, new byte[0]);
        // Ten seconds of clock let the scans end and the app open its GATT connections to the
        // device.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        // Each connection the app opened gets the write characteristic under the service UUIDs
        // BleUtils names, then is reported as connected.
        for (BluetoothGatt link : shadowOf(toy).getBluetoothGatts()) {
            ShadowBluetoothGatt gatt = shadowOf(link);
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(BleUtils.getServiceUuidAA0()), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(BleUtils.getWriteUuidAA1()),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            gatt.addDiscoverableService(service);
            gatt.notifyConnection(toy.getAddress());
        }
        // Runs the connection callbacks, which lead to ManipulateActivity being started.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ManipulateActivity.class.getName(), nextScreen().getComponent().getClassName());
        AppServer.idleUntil(() -> "M100200".equals(AppServer.devices.selected(me)));
        // The device the app keeps in MuSeApplication must be the one BleManager reports as
        // connected.
        assertTrue(BleManager.getInstance().isConnected(MuSeApplication.connectedBleDevice));
    }

    @Test
    public void aModeOfADeviceWithoutAConnectionTypeLeavesNoLoadingOverTheToyTab() {
        // The product has an empty connection type.
        AppServer.devices.product("M100200", "小海豚", "MUSE-01", "");
        AppServer.devices.bind(me, "M100200");
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        AppCompatActivity main = toyTab("小海豚");

        tap(Screens.findByText(main, "经典模式"), false);

        // After the tap, no showing dialog contains the "..." loading text.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && Screens.findByText(d.getWindow().getDecorView(), "...") != null));
    }

    @Test
    public void aStandaloneTileAdvertisesItsModeAndASecondTapStopsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // The shadow advertiser records what the standalone modes broadcast.
        ShadowBluetoothLeAdvertiser radio = Shadow.extract(adapter.getBluetoothLeAdvertiser());
        // standalone use, as the login screen's 单机模式 opens the main screen
        MuSeApplication.isDebugMode = true;
        Intent opened;
        // try/finally resets the static flag even when an assertion inside fails.
        try {
            AppCompatActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.bmDevice).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // the tab opens without prompts; an entry that needs an account asks to log in when tapped
            String prompt = "登录后才可以使用，现在去登录？";
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> Screens.findByText(d.getWindow().getDecorView(), prompt) != null));
            tap(Screens.findByText(main, "扫码绑定"), false);
            assertNotNull(Screens.findByText(main, prompt));
            // No screen starts while the login prompt is up.
            assertNull(nextScreen());
            Screens.tap(main, "取消");
            // no device: the classic tile finds none and opens the standalone modes
            tap(Screens.findByText(main, "经典模式"), false);
            // Read inside the try, while the debug flag still holds.
            opened = shadowOf(app).getNextStartedActivity();
        } finally {
            MuSeApplication.isDebugMode = false; // a static: the next test starts as a fresh app would
        }
        assertEquals(StandaloneModeActivity.class.getName(), opened.getComponent().getClassName());
        // The classic tile records in preferences that no BLE device is in use.
        assertTrue(PreferenceUtil.getBoolean("noBleBluetooth", false));
        StandaloneModeActivity modes = Robolectric.buildActivity(StandaloneModeActivity.class, opened).setup().get();

        tap(Screens.findByText(modes, "模式3"), false);
        // The mode's command is read back from the manufacturer data of the last advertisement.
        assertArrayEquals(BleUtils.getBleCommand("03"), radio.getLastAdvertisingData().getManufacturerSpecificData().get(255));
        tap(Screens.findByText(modes, "模式3"), false);
        // A second tap on the same tile switches the advertisement to the command for "00".
        assertArrayEquals(BleUtils.getBleCommand("00"), radio.getLastAdvertisingData().getManufacturerSpecificData().get(255));
    }

    @Test
    public void theHistoryListsMySavedSessions() {
        // One saved session on the server; its 125 shows as 2 minutes 5 seconds, since 125 = 2 ×
        // 60 + 5.
        AppServer.devices.addRecord(me, 30, 125);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The unit strings come from resources, so the expected text matches what the screen
        // builds.
        String minutes = history.getString(R.string.minute_num), seconds = history.getString(R.string.second);
        AppServer.idleUntil(() -> Screens.findByText(history, "2" + minutes + "5" + seconds) != null);
        // The empty view is hidden once a record shows.
        assertEquals(View.GONE, history.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void typingADevicesDigitalCodeBindsItAndClosesTheScanner() {
        AppServer.devices.product("M100200", "小海豚", "MUSE-01", "ble");
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class).setup().get();

        // An unregistered code first: the server gets one adddevice call, binds nothing, and the
        // add screen stays open.
        click(add, "输入数字码");
        ((EditText) Screens.dialog().findViewById(R.id.etValue)).setText("M100300");
        click(add, "确定");
        AppServer.idleUntil(() -> AppServer.calls("/muse_api/v1/device/adddevice") == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppServer.devices.devices(me).isEmpty());
        assertTrue(!add.isFinishing());

        // Moves the clock a second before opening the dialog again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(add, "输入数字码");
        ((EditText) Screens.dialog().findViewById(R.id.etValue)).setText("M100200");
        click(add, "确定");
        // A known code binds the device, and the add screen closes itself.
        AppServer.idleUntil(add::isFinishing);
        assertEquals("小海豚", AppServer.devices.devices(me).get(0).get("Title").getAsString());
    }
}
