package com.seltanix.weibu.tool.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.bean.PlotDataBean;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.service.PlayService;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.tool.home.bean.DeviceBean;

import appserver.Accounts.Account;
import appserver.AppServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Jobs 27-30: plots (play, buy with shells), voice control, the quick shell top-up. */
@RunWith(RobolectricTestRunner.class)
public class PlotsTest {
    private static final String PHONE = "13600000002";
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
        me = SignIn.signedIn(PHONE);
        // the app's start (WelcomeActivity) hands the advertiser this Application
        BeaconManager.getInstance().setContext(app);
        // a toy driven by advertising, as the toy tab leaves it for a broadcast device
        PreferenceUtil.commitBoolean("noBleBluetooth", true);
        // Robolectric hands a bound service's binder over only when told which one it is
        Intent play = new Intent(app, PlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(play, play.getComponent(),
                Robolectric.buildService(PlayService.class).create().get().onBind(play));
    }

    /** The plot list as the toy tab opens it, with the chosen device as "data", once it holds title (asked for on create and on resume). */
    private ActivityController<PlotServiceActivity> plotList(String title) {
        DeviceBean device = new DeviceBean();
        device.setBarCode("M100200");
        ActivityController<PlotServiceActivity> screen = Robolectric.buildActivity(PlotServiceActivity.class,
                new Intent(app, PlotServiceActivity.class).putExtra("data", device)).setup();
        AppServer.idleUntil(() -> AppServer.calls("/muse_api/v2/plot/list") == 2 && screen.get().plotList.size() > 0
                && Screens.findByText(screen.get(), title) != null);
        return screen;
    }

    private static void tapRow(PlotServiceActivity screen, int row) {
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(row).findViewById(R.id.layoutItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFreePlotDownloadsItsAudioAndOpensThePlayer() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(archive)) {
            for (String part : new String[]{"prologue.mp3", "scene1.mp3"}) {
                zip.putNextEntry(new ZipEntry(part));
                zip.write(new byte[]{1, 2, 3});
            }
        }
        AppServer.plots.addPlot(4, "海边的夜", 0, archive.toByteArray());
        ActivityController<PlotServiceActivity> screen = plotList("海边的夜");

        tapRow(screen.get(), 0);
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(PlotDetailsServiceActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getStringArrayListExtra("listUrl").size());
        assertEquals("海边的夜", ((PlotDataBean.Plot) player.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void aPricedPlotIsRefusedWithoutShellsAndBoughtOnceTheAccountHoldsThem() {
        AppServer.plots.addPlot(1, "午夜电台", 30, new byte[0]);
        ActivityController<PlotServiceActivity> screen = plotList("午夜电台");

        tapRow(screen.get(), 0);
        assertEquals(DialogRechargeShellActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppServer.plots.bought(me, "plot", 1));

        AppServer.wallet.purse(me).shells = 50;
        screen.pause().resume();
        // the screen asked for its list on create, on its first and on this resume
        AppServer.idleUntil(() -> MyBaseAppKt.getAppViewModel().getBalance().getValue() != null
                && MyBaseAppKt.getAppViewModel().getBalance().getValue().getAmount() == 50
                && AppServer.calls("/muse_api/v2/plot/list") == 3 && screen.get().plotList.size() == 1);
        tapRow(screen.get(), 0);
        Screens.findByText(screen.get(), "购买").performClick();
        AppServer.idleUntil(() -> Screens.findByText(screen.get(), screen.get().getString(R.string.purchased)) != null);
        assertTrue(AppServer.plots.bought(me, "plot", 1));
        assertEquals(20, AppServer.wallet.purse(me).shells);
    }

    @Test
    public void aRecognisedKeywordDrivesTheToyAndUsesUpTheLastVoiceUse() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_ADVERTISE);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        ShadowBluetoothLeAdvertiser radio = Shadow.extract(adapter.getBluetoothLeAdvertiser());
        AppServer.plots.addVoice(1, "温柔姐姐", 0);
        AppServer.plots.addCommand(1, "快一点", "05", "");
        AppServer.plots.setVoiceUses(me, 1);
        ActivityController<VoiceControlActivity> screen = Robolectric.buildActivity(VoiceControlActivity.class).setup();
        VoiceControlActivity voice = screen.get();
        AppServer.idleUntil(() -> "1".contentEquals(((TextView) voice.findViewById(R.id.tvNumber)).getText())
                && voice.speechEngine != null && !voice.commandList.isEmpty());

        // holding the button opens the recording prompt and starts a session; the speech service (a test here)
        // recognises the keyword, then the finger lifts
        View hold = voice.findViewById(R.id.recordBtn);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, hold.getWidth() / 2f, hold.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.visibleTexts(Screens.dialog().getWindow().getDecorView()).contains("手指上滑,取消发送"));
        byte[] heard = "{\"result\":[{\"text\":\"快一点\"}]}".getBytes(StandardCharsets.UTF_8);
        voice.onSpeechMessage(1204, heard, heard.length);
        AppServer.idleUntil(() -> AppServer.plots.voiceLog().size() == 1);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, hold.getWidth() / 2f, hold.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(BleUtils.getBleCommand("05"), radio.getLastAdvertisingData().getManufacturerSpecificData().get(255));
        assertEquals("快一点", AppServer.plots.voiceLog().get(0).get("content").getAsString());
        assertEquals(0, AppServer.plots.voiceUses(me));
        assertTrue(Screens.visibleTexts(voice.getWindow().getDecorView()).contains(voice.getString(R.string.no_count_tip)));
        screen.pause().stop().destroy();
    }

    @Test
    public void theQuickTopUpPlacesAnUnpaidShellOrderWhoseShellsArriveOncePaid() {
        ActivityController<DialogRechargeShellActivity> screen = Robolectric.buildActivity(DialogRechargeShellActivity.class,
                new Intent(app, DialogRechargeShellActivity.class).putExtra("origin", "plot")).setup();
        DialogRechargeShellActivity topUp = screen.get();
        AppServer.idleUntil(() -> !topUp.shellPackages.isEmpty() && topUp.orderInfo != null);

        Screens.findByText(topUp, "支付").performClick();
        Screens.dialog().findViewById(R.id.btnSubmit).performClick();
        Screens.dialog().findViewById(R.id.btnSubmit).performClick();
        AppServer.idleUntil(() -> !AppServer.wallet.orders(me).isEmpty());
        JsonObject order = AppServer.wallet.orders(me).get(0);
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(0, AppServer.wallet.purse(me).shells);

        AppServer.wallet.payOrder(order.get("orderNo").getAsString());
        screen.pause().resume();
        AppServer.idleUntil(() -> "60".contentEquals(((TextView) topUp.findViewById(R.id.tvShellNumber)).getText()));
    }
}
