/*
 * Drives the plot screens end to end under Robolectric against an in-process AppServer: the plot
 * list, the story players, buying a priced plot with shells, binding a device from the list, voice
 * control and the shell top-up. Each test starts from setUp's reset server and signed-in account,
 * builds activities, taps views found by their shown text, and idles the main looper or waits on
 * server state until the screen catches up. openPlot builds a zip archive and scene images,
 * registers the plot, opens it from the list and starts the player the list launched, with a
 * PlotPlayService bound for it. Progress is read back through playing(), and hearItOut advances
 * virtual time past each 10 s file.
 */
package com.seltanix.weibu.tool.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seltanix.weibu.MuSeApplication;
import com.seltanix.weibu.R;
import com.seltanix.weibu.Screens;
import com.seltanix.weibu.SignIn;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.bean.PlotDataBean;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.service.PlayService;
import com.seltanix.weibu.common.service.PlotPlayService;
import com.seltanix.weibu.common.utils.AppCache;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.kegel_exercise.KegelToy;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Plots (play, buy with shells), voice control, the quick shell top-up. */
@RunWith(RobolectricTestRunner.class)
public class PlotsTest {
    /**
     * Every test signs in this number after the server reset, so me is the account whose plots,
     * purse, orders and devices the assertions check on the server.
     */
    private static final String PHONE = "13600000002";
    private Application app;
    private Account me;

    /**
     * The server is started once for the class; each test only resets its state in setUp.
     */
    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // The reset comes before sign-in and before any screen, so call counts, plots, purses and
        // devices start empty for every test and the counts plotList compares begin from here.
        AppServer.reset();
        app = RuntimeEnvironment.getApplication();
        me = SignIn.signedIn(PHONE);
        // the app's start (WelcomeActivity) hands the advertiser this Application
        BeaconManager.getInstance().setContext(app);
        // a toy driven by advertising, as the toy tab leaves it for a broadcast device
        PreferenceUtil.commitBoolean("noBleBluetooth", true);
        // Robolectric hands a bound service's binder over only when told which one it is
        Intent play = new Intent(app, PlayService.class);
        // Without this mapping a bindService for PlayService would not deliver a binder under
        // Robolectric; the binder comes from a freshly created service whose onBind gets the same
        // intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(play, play.getComponent(),
                Robolectric.buildService(PlayService.class).create().get().onBind(play));
        // every scene file of a plot is a 10 s sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // Media and storage reads are granted up front so opening a plot does not stop at a
        // permission request; single tests deny or add permissions on top of this.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The plot list as the toy tab opens it, with the chosen device as "data", once it holds title (asked for on create and on resume). */
    private ActivityController<PlotServiceActivity> plotList(String title) {
        // Only the bar code is set on the chosen device; the overload below takes null when a test
        // needs the list with no device at all.
        DeviceBean device = new DeviceBean();
        device.setBarCode("M100200");
        return plotList(title, device);
    }

    private ActivityController<PlotServiceActivity> plotList(String title, DeviceBean device) {
        // The count is read before the screen is built, so the wait can ask for exactly two new
        // list requests (create and resume) whatever earlier screens in the same test asked; with
        // 3 earlier calls it waits for 5.
        int asked = AppServer.calls("/muse_api/v2/plot/list");
        ActivityController<PlotServiceActivity> screen = Robolectric.buildActivity(PlotServiceActivity.class,
                new Intent(app, PlotServiceActivity.class).putExtra("data", device)).setup();
        // The call count alone would let the wait end before the answers are applied; the list
        // size and the view with title make sure a row for title is on screen before a test taps
        // it.
        AppServer.idleUntil(() -> AppServer.calls("/muse_api/v2/plot/list") == asked + 2 && screen.get().plotList.size() > 0
                && Screens.findByText(screen.get(), title) != null);
        return screen;
    }

    /**
     * Clicks the layoutItem inside the row's view rather than the row itself, then drains the main
     * looper so the click's follow-up, such as an activity start, toast or dialog, has happened
     * when the caller checks; row indexes the RecyclerView's laid-out children.
     */
    private static void tapRow(PlotServiceActivity screen, int row) {
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(row).findViewById(R.id.layoutItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A free plot with id (its player), title, the scene images the player shows first (key) and an archive of
     * the folder dir holding 1.mp3..files.mp3 (archived last first) plus the top-level extra files, opened from
     * the list as the user does: the archive downloads and the player it names starts with it.
     */
    private <T extends Activity> ActivityController<T> openPlot(Class<T> player, int id, String title, String key,
                                                                String dir, int files, String... extra) throws Exception {
        // The archive is built in memory: the extra files at the top level first, then a directory
        // entry for dir, then dir's files counted down, so files = 5 writes 5.mp3 first and 1.mp3
        // last; tests expecting 1.mp3 first thus check the player orders by file number, not
        // archive order.
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(archive)) {
            for (String part : extra) {
                zip.putNextEntry(new ZipEntry(part));
                // The bytes are arbitrary, since the media info provider set in setUp gives every
                // source 10 s whatever it holds.
                zip.write(new byte[]{1, 2, 3});
            }
            zip.putNextEntry(new ZipEntry(dir + "/"));
            for (int n = files; n >= 1; n--) {
                zip.putNextEntry(new ZipEntry(dir + "/" + n + ".mp3"));
                zip.write(new byte[]{1, 2, 3});
            }
        }
        // Two groups of one image each, key1.jpg and key2.jpg; for key "playground" that is
        // playground1.jpg and playground2.jpg.
        JsonArray images = new JsonArray();
        for (int n = 1; n <= 2; n++) {
            JsonArray group = new JsonArray();
            group.add("https://plots.example/" + key + n + ".jpg");
            images.add(group);
        }
        // Price 0 makes the plot free, so tapping it downloads instead of asking for shells; the
        // images go under the key in the scene object of the plot JSON that addPlot returns.
        AppServer.plots.addPlot(id, title, 0, archive.toByteArray()).getAsJsonObject("scene").add(key, images);
        ActivityController<PlotServiceActivity> list = plotList(title);

        // Only rows whose visible texts contain title are tapped, so the wanted plot opens even
        // when the list holds others; the loop does not stop at a match, so two rows with the same
        // title would both be tapped.
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        for (int row = 0; row < rows.getChildCount(); row++) {
            if (Screens.visibleTexts(rows.getChildAt(row)).contains(title)) tapRow(list.get(), row);
        }
        // The player starts only after the archive has downloaded, so the helper waits for a
        // started intent before consuming it with getNextStartedActivity.
        AppServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        // Checks both which player class the list chose for this plot and that the Plot serialized
        // under "data" carries the same title.
        assertEquals(player.getName(), open.getComponent().getClassName());
        assertEquals(title, ((PlotDataBean.Plot) open.getSerializableExtra("data")).getTitle());
        // the player binds a new plot player service, as the phone starts one for it
        Intent bind = new Intent(app, PlotPlayService.class);
        // setupService creates the PlotPlayService; this mapping has to be in place before the
        // player's setup below binds it, or the bind would deliver no binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.setupService(PlotPlayService.class).onBind(bind));
        // The player is built from the very intent the list sent, so it receives the same extras.
        return Robolectric.buildActivity(player, open).setup();
    }

    /** Opens the nurse plot, plays it and chooses the nurses' room, whose first file then plays. */
    private ActivityController<PlotThreeDetailsServiceActivity> playTheNursesRoom() throws Exception {
        // Plot 3 has four files in nursesRoom and no top-level extras, so choosing the room starts
        // nursesRoom/1.mp3.
        ActivityController<PlotThreeDetailsServiceActivity> screen = openPlot(PlotThreeDetailsServiceActivity.class,
                3, "白衣天使", "wardRounds", "nursesRoom", 4);
        PlotThreeDetailsServiceActivity player = screen.get();
        // The player needs its three node names and the room audio loaded before the play click
        // can start anything, hence the wait first.
        AppServer.idleUntil(() -> player.nodeNames.size() == 3 && !player.roomAudio.isEmpty());
        player.findViewById(R.id.ivPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(player, "和白衣天使在护士间");
        assertEquals("nursesRoom/1.mp3", playing());
        return screen;
    }

    /** The scene file the plot player plays, relative to the plot's folder. */
    private static String playing() {
        assertTrue(AppCache.getPlotPlayService().isPlaying());
        // The greedy pattern drops everything up to the last "/plot" plus one digit plus "/", so a
        // URL ending in .../plot3/nursesRoom/1.mp3 yields nursesRoom/1.mp3; isPlaying is asserted
        // first so a stopped player fails here rather than returning a stale URL.
        return AppCache.getPlotPlayService().playUrl.replaceAll(".*/plot\\d/", "");
    }

    /** Lets the file playing run to its end. */
    private static void hearItOut() {
        // Eleven seconds covers one 10 s file from setUp's media info plus a margin, so the
        // completion callback has run and the player has moved on or shown its choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    }

    /** Taps the text the player shows (a dialog's choice first, else a label) and lets the next file start. */
    private static void tap(Activity player, String text) {
        // The failure message lists the texts of the player's first window root, so a missing
        // choice reports what was on screen instead.
        View choice = Screens.findByText(player, text);
        assertTrue("no " + text + " in " + Screens.visibleTexts(Screens.roots(player).get(0)), choice != null);
        choice.performClick();
        // Idling after the click lets the next file start before the caller checks playing().
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFreePlotDownloadsAndPlaysItsPrologueThenTheChosenSceneAndItsAnswer() throws Exception {
        // Plot 1 adds prologue.mp3 at the top level and five files in the playground folder, so
        // the play click starts the prologue before any scene is chosen.
        ActivityController<PlotDetailsServiceActivity> screen = openPlot(PlotDetailsServiceActivity.class,
                1, "海边的夜", "playground", "playground", 5, "prologue.mp3");
        PlotDetailsServiceActivity player = screen.get();
        // Waits for the three scene nodes and the playground file list, since a play click before
        // the player has loaded them would have nothing to play.
        AppServer.idleUntil(() -> player.nodeNames.size() == 3 && player.audioFilesByScene.containsKey("playground"));

        player.findViewById(R.id.ivPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Traced: the prologue plays, its end offers the scenes, 大学操场 starts playground/1.mp3, and
        // answering 否 after that file plays playground/2.mp3.
        assertEquals("prologue.mp3", playing());
        hearItOut();
        tap(player, "大学操场");
        assertEquals("playground/1.mp3", playing());
        hearItOut();
        tap(player, "否");
        assertEquals("playground/2.mp3", playing());

        // the scene's label does what its text says: reach in, jumping to its second 8
        tap(player, "伸手进入");
        // 8000 ms is the label's jump target; once used, the label is gone, so it cannot be tapped
        // twice.
        assertTrue(AppCache.getPlotPlayService().getCurrentPosition() >= 8000);
        assertTrue(Screens.findByText(player, "伸手进入") == null);
        // Destroying the screen runs the player's onDestroy, after which its connection must no
        // longer be among the shadow's bound connections.
        screen.pause().stop().destroy();
        // closed, the player lets go of the plot player service it bound
        assertFalse(shadowOf(app).getBoundServiceConnections().contains(player.serviceConnection));
    }

    @Test
    public void aPlotOpensWithAccessToAudioAlone() throws Exception {
        // the user let the app at music and audio, not at photos
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // Passes as long as opening and closing raise nothing with READ_MEDIA_VISUAL_USER_SELECTED
        // denied; openPlot's own asserts check that the player still started.
        openPlot(PlotDetailsServiceActivity.class, 1, "海边的夜", "playground", "playground", 5, "prologue.mp3")
                .pause().stop().destroy();
    }

    @Test
    public void aSceneFileThatFailsToPlayStillEndsInItsChoice() throws Exception {
        ActivityController<PlotDetailsServiceActivity> screen = openPlot(PlotDetailsServiceActivity.class,
                1, "海边的夜", "playground", "playground", 5, "prologue.mp3");
        PlotDetailsServiceActivity player = screen.get();
        AppServer.idleUntil(() -> player.nodeNames.size() == 3 && player.audioFilesByScene.containsKey("playground"));
        player.findViewById(R.id.ivPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        hearItOut();
        tap(player, "大学操场");
        assertEquals("playground/1.mp3", playing());
        // the file can't be played
        shadowOf(PlotPlayService.getPlayer(AppCache.getPlotPlayService())).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // Idling after the error lets the player react as it does on completion, so the 否 choice
        // appears and playground/2.mp3 follows as in the normal path.
        shadowOf(Looper.getMainLooper()).idle();
        tap(player, "否");
        assertEquals("playground/2.mp3", playing());
        screen.pause().stop().destroy();
    }

    @Test
    public void theOfficeAndCohabitationPlotsPlayTheChosenStoryAndBranchOnTheDialogsAnswer() throws Exception {
        ActivityController<PlotDetailsServiceActivity> office = openPlot(PlotDetailsServiceActivity.class,
                2, "办公室的秘密", "office", "weekend", 4);
        // With no top-level extras, the play click brings up the scene choice at once.
        AppServer.idleUntil(() -> office.get().nodeNames.size() == 3 && !office.get().audioFilesByScene.isEmpty());
        office.get().findViewById(R.id.ivPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(office.get(), "周末偷情");
        assertEquals("weekend/1.mp3", playing());
        hearItOut();
        // weekend/1.mp3 runs into weekend/2.mp3 with no choice between them.
        assertEquals("weekend/2.mp3", playing());
        hearItOut();
        // Answering 回家偷情 skips 3.mp3 and plays weekend/4.mp3, so the answer decides which file
        // follows.
        tap(office.get(), "回家偷情");
        assertEquals("weekend/4.mp3", playing());
        // The office player is destroyed before the second plot opens, and openPlot maps a new
        // PlotPlayService for the next player.
        office.pause().stop().destroy();

        // Plot 4 with folder life and three files: 下班生活 starts life/1.mp3, and answering 拿过去 at
        // its end plays life/2.mp3.
        ActivityController<PlotDetailsServiceActivity> home = openPlot(PlotDetailsServiceActivity.class,
                4, "同居日记", "cohabitation", "life", 3);
        AppServer.idleUntil(() -> home.get().nodeNames.size() == 3 && !home.get().audioFilesByScene.isEmpty());
        home.get().findViewById(R.id.ivPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(home.get(), "下班生活");
        assertEquals("life/1.mp3", playing());
        hearItOut();
        tap(home.get(), "拿过去");
        assertEquals("life/2.mp3", playing());
        home.pause().stop().destroy();
    }

    @Test
    public void theCohabitationPlotPlayedAgainAsksItsStepQuestionsAgain() throws Exception {
        ActivityController<PlotDetailsServiceActivity> screen = openPlot(PlotDetailsServiceActivity.class,
                4, "同居日记", "cohabitation", "cohabitation", 4);
        PlotDetailsServiceActivity player = screen.get();
        AppServer.idleUntil(() -> player.nodeNames.size() == 3 && !player.audioFilesByScene.isEmpty());
        player.findViewById(R.id.ivPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(player, "开始同居");
        // five seconds in, the story asks what to do
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tap(player, "你今天很漂亮");
        // Two whole files elapse after the answer before the 家里 choice is offered, which then
        // plays cohabitation/3.mp3.
        hearItOut();
        hearItOut();
        tap(player, "家里");
        assertEquals("cohabitation/3.mp3", playing());
        hearItOut();
        // 再来一次 restarts the story; the 300 ms idle runs the restart's delayed steps before the
        // scene is chosen again.
        tap(player, "再来一次");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tap(player, "开始同居");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The same question showing again 6 s into the replay proves the step questions answered
        // in the first run are not remembered as done.
        assertTrue(Screens.findByText(player, "你今天很漂亮") != null);
        screen.pause().stop().destroy();
    }

    @Test
    public void theNursePlotPlaysTheChosenRoomAndTheAnswerToItsDoorQuestion() throws Exception {
        // playTheNursesRoom leaves nursesRoom/1.mp3 playing; its end brings the door question, and
        // 关闭 plays nursesRoom/2.mp3.
        ActivityController<PlotThreeDetailsServiceActivity> screen = playTheNursesRoom();
        PlotThreeDetailsServiceActivity player = screen.get();
        hearItOut();
        tap(player, "关闭");
        assertEquals("nursesRoom/2.mp3", playing());
        // after the answer's scene the story goes on in the room, with what the user may do there
        hearItOut();
        // nursesRoom/3.mp3 is skipped: the story continues with 4.mp3, and the room's action label
        // is on screen with it.
        assertEquals("nursesRoom/4.mp3", playing());
        assertTrue(Screens.findByText(player, "吃奶") != null);
        screen.pause().stop().destroy();
        // closed, the player lets go of the plot player service it bound
        assertFalse(shadowOf(app).getBoundServiceConnections().contains(player.conn));
    }

    @Test
    public void theNursePlotDrivesAToyLinkedOverBleWithTheRoomsMode() throws Exception {
        // KegelToy.connect provides a BLE toy whose GATT records written bytes; clearing
        // noBleBluetooth moves the app off the advertising path setUp chose.
        KegelToy toy = KegelToy.connect();
        PreferenceUtil.commitBoolean("noBleBluetooth", false);
        // the chosen toy: a plain single-motor one (classic mode, the single-wave pad)
        MuSeApplication.currentDevice = new Gson().fromJson(AppServer.devices.product("M100200", "小海豚", "MUSE-01", "ble"), DeviceBean.class);
        // The finally clears both static device fields, so the connected toy does not carry over
        // into later tests in the same process.
        try {
            ActivityController<PlotThreeDetailsServiceActivity> screen = playTheNursesRoom();
            PlotThreeDetailsServiceActivity player = screen.get();
            // The toy's latest GATT write after the room starts is compared byte for byte with the
            // expected room mode.
            assertArrayEquals(new byte[]{0x11, 0x00}, toy.gatt.getLatestWrittenBytes());
            // paused and played on, the toy takes up the room's mode again
            player.findViewById(R.id.ivPlay).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            player.findViewById(R.id.ivPlay).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertArrayEquals(new byte[]{0x11, 0x00}, toy.gatt.getLatestWrittenBytes());
            screen.pause().stop().destroy();
        } finally {
            MuSeApplication.currentDevice = null;
            MuSeApplication.connectedBleDevice = null;
        }
    }

    @Test
    public void theGoldenHousePlotPlaysItsFirstRoomFileThenTheAnswersScene() throws Exception {
        ActivityController<PlotGoldenDetailsServiceActivity> golden = openPlot(PlotGoldenDetailsServiceActivity.class,
                5, "金屋", "room", "room", 4);
        // The golden house player is ready once its four room files are loaded; the play click
        // then starts room/1.mp3 without a scene choice.
        AppServer.idleUntil(() -> golden.get().roomFiles.size() == 4);
        golden.get().findViewById(R.id.ivPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("room/1.mp3", playing());
        hearItOut();
        // Answering 是 after room/1.mp3 ends plays room/2.mp3.
        tap(golden.get(), "是");
        assertEquals("room/2.mp3", playing());
        golden.pause().stop().destroy();
        // closed, the player lets go of the plot player service it bound
        assertFalse(shadowOf(app).getBoundServiceConnections().contains(golden.get().serviceConnection));
    }

    @Test
    public void theMansionPlotPlaysItsFirstRoomFileThenTheChosenRoomsScene() throws Exception {
        ActivityController<PlotSixDetailsServiceActivity> six = openPlot(PlotSixDetailsServiceActivity.class,
                6, "深宅", "room", "room", 6);
        // Six room files; the play click starts room/1.mp3, and choosing 堂屋 at its end jumps to
        // room/5.mp3 and shows that room's action label.
        AppServer.idleUntil(() -> six.get().roomFiles.size() == 6);
        six.get().findViewById(R.id.ivPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("room/1.mp3", playing());
        hearItOut();
        tap(six.get(), "堂屋");
        assertEquals("room/5.mp3", playing());
        assertTrue(Screens.findByText(six.get(), "用手指") != null);
        six.pause().stop().destroy();
        // closed, the player lets go of the plot player service it bound
        assertFalse(shadowOf(app).getBoundServiceConnections().contains(six.get().serviceConnection));
    }

    @Test
    public void aPricedPlotIsRefusedWithoutShellsAndBoughtOnceTheAccountHoldsThem() {
        // Price 30 with an empty archive: this plot is only bought, never downloaded.
        AppServer.plots.addPlot(1, "午夜电台", 30, new byte[0]);
        ActivityController<PlotServiceActivity> screen = plotList("午夜电台");

        // With a 0-shell purse, the row tap starts the recharge dialog activity and the server
        // records no purchase.
        tapRow(screen.get(), 0);
        assertEquals(DialogRechargeShellActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppServer.plots.bought(me, "plot", 1));

        // The purse is set on the server only; the app learns the 50 through the balance it
        // fetches after the resume.
        AppServer.wallet.purse(me).shells = 50;
        screen.pause().resume();
        // the screen asked for its list on create, on its first and on this resume
        AppServer.idleUntil(() -> MyBaseAppKt.getAppViewModel().getBalance().getValue() != null
                && MyBaseAppKt.getAppViewModel().getBalance().getValue().getAmount() == 50
                && AppServer.calls("/muse_api/v2/plot/list") == 3 && screen.get().plotList.size() == 1);
        // With 50 shells and the list reloaded, the same tap offers 购买; the 30-shell price leaves
        // 50 − 30 = 20 shells and the row shows the purchased text.
        tapRow(screen.get(), 0);
        Screens.findByText(screen.get(), "购买").performClick();
        AppServer.idleUntil(() -> Screens.findByText(screen.get(), screen.get().getString(R.string.purchased)) != null);
        assertTrue(AppServer.plots.bought(me, "plot", 1));
        assertEquals(20, AppServer.wallet.purse(me).shells);
    }

    @Test
    public void aDeviceScannedFromThePlotListsBindPromptIsBoundAndBecomesTheListsDevice() {
        // The product has to exist on the server so the scanned code can be bound to the account.
        AppServer.devices.product("M100200", "小海豚", "MUSE-01", "ble");
        AppServer.plots.addPlot(1, "午夜电台", 0, new byte[0]);
        // CAMERA is granted for the scanner that the bind prompt opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the toy tab's 剧情 with no device chosen
        PlotServiceActivity list = plotList("午夜电台", null).get();
        tapRow(list, 0);
        assertEquals(app.getString(R.string.please_bind_device_enter_plot), ShadowToast.getTextOfLatestToast());

        // the list's 您还没有绑定设备 prompt (no screen calls it): 去绑定 opens the scanner, which reads the code
        list.showBindDeviceDialog();
        Screens.tap(list, "去绑定");
        Screens.scanFor(list, "M100200");

        // Binding goes through the server, so the wait is on list.device; the account's first
        // server device must then have the same bar code.
        AppServer.idleUntil(() -> list.device != null);
        assertEquals("M100200", list.device.getBarCode());
        assertEquals("M100200", AppServer.devices.devices(me).get(0).get("BarCode").getAsString());
    }

    @Test
    public void aRecognisedKeywordDrivesTheToyAndUsesUpTheLastVoiceUse() {
        // RECORD_AUDIO lets the speech session run, and BLUETOOTH_ADVERTISE the advertiser that
        // carries toy commands on the noBleBluetooth path setUp chose.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_ADVERTISE);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // The advertiser's shadow keeps the last advertising data, which the final check reads.
        ShadowBluetoothLeAdvertiser radio = Shadow.extract(adapter.getBluetoothLeAdvertiser());
        // One voice package, one command whose keyword is 用力 and whose code is "05", and exactly
        // one voice use left for the account.
        AppServer.plots.addVoice(1, "温柔姐姐", 0);
        AppServer.plots.addCommand(1, "用力", "05", "");
        AppServer.plots.setVoiceUses(me, 1);
        // the toy tab's 语音控制 opens it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // bmDevice switches MainActivity to the toy tab, where the 语音控制 entry is.
        main.findViewById(R.id.bmDevice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // findByText returns the text view; the loop climbs to its first clickable ancestor, the
        // entry that takes the click.
        View entry = Screens.findByText(main, "语音控制");
        while (!entry.isClickable()) entry = (View) entry.getParent();
        entry.performClick();
        // The started intent is not run by Robolectric, so the test builds VoiceControlActivity
        // from it.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceControlActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<VoiceControlActivity> screen = Robolectric.buildActivity(VoiceControlActivity.class, opened).setup();
        VoiceControlActivity voice = screen.get();
        // Ready when tvNumber shows the one remaining use, the speech engine exists and the
        // commands have loaded.
        AppServer.idleUntil(() -> "1".contentEquals(((TextView) voice.findViewById(R.id.tvNumber)).getText())
                && voice.speechEngine != null && !voice.commandList.isEmpty());

        assertTrue(Screens.visibleTexts(voice.getWindow().getDecorView()).contains("\"用力\""));

        // holding the button opens the recording prompt and starts a session; the speech service (a test here)
        // hears the keyword in a longer utterance, then the finger lifts
        View hold = voice.findViewById(R.id.recordBtn);
        // A real ACTION_DOWN at the button's centre, not performClick, since the hold is handled
        // from touch events.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, hold.getWidth() / 2f, hold.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.visibleTexts(Screens.dialog().getWindow().getDecorView()).contains("手指上滑,取消发送"));
        // The recognised text holds 用力 inside a longer phrase, so the keyword must be found within
        // the utterance, not matched whole; the JSON is passed with its UTF-8 length.
        byte[] heard = "{\"result\":[{\"text\":\"再用力一点\"}]}".getBytes(StandardCharsets.UTF_8);
        voice.onSpeechMessage(1204, heard, heard.length);
        // Waiting for the server's voice log makes sure the keyword was handled before the finger
        // lifts.
        AppServer.idleUntil(() -> AppServer.plots.voiceLog().size() == 1);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, hold.getWidth() / 2f, hold.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The last advertisement must carry BleUtils' command for "05" under manufacturer id 255;
        // the log keeps the whole utterance, the single use is spent, and the no-count tip shows.
        assertArrayEquals(BleUtils.getBleCommand("05"), radio.getLastAdvertisingData().getManufacturerSpecificData().get(255));
        assertEquals("再用力一点", AppServer.plots.voiceLog().get(0).get("content").getAsString());
        assertEquals(0, AppServer.plots.voiceUses(me));
        assertTrue(Screens.visibleTexts(voice.getWindow().getDecorView()).contains(voice.getString(R.string.no_count_tip)));
        screen.pause().stop().destroy();
    }

    @Test
    public void aVoicePackageChosenFromPackagesWhoseIdsSkipIsShownOnTheNextLoad() {
        // Ids 1 and 3 leave a gap, so list position and id differ: the second package sits at
        // index 1 but has id 3.
        AppServer.plots.addVoice(1, "温柔姐姐", 0);
        AppServer.plots.addVoice(3, "邻家妹妹", 0);
        ActivityController<VoiceControlActivity> screen = Robolectric.buildActivity(VoiceControlActivity.class).setup();
        VoiceControlActivity voice = screen.get();
        AppServer.idleUntil(() -> voice.voiceList.size() == 2);
        // the packages' sheet: the second package, id 3, is chosen
        voice.findViewById(R.id.ivRight2).performClick();
        Screens.tap(voice, "邻家妹妹");
        // selectedVoiceId holds the package's id, 3, not its index 1.
        assertEquals(3, voice.selectedVoiceId);
        // back on the screen the packages load again (new entries in the list), the chosen one's background found by its id
        Object loaded = voice.voiceList.get(0);
        screen.pause().resume();
        AppServer.idleUntil(() -> voice.voiceList.get(0) != loaded);
        // After the reload, index 1 again holds the package with id 3.
        assertEquals(3, voice.voiceList.get(1).getId());
        screen.pause().stop().destroy();
    }

    @Test
    public void theQuickTopUpPlacesAnUnpaidShellOrderWhoseShellsArriveOncePaid() {
        // Built directly rather than reached from the plot list, with the same extras each time.
        ActivityController<DialogRechargeShellActivity> screen = Robolectric.buildActivity(DialogRechargeShellActivity.class,
                new Intent(app, DialogRechargeShellActivity.class).putExtra("origin", "plot")).setup();
        DialogRechargeShellActivity topUp = screen.get();
        // Payment can start only after the shell packages and the order info have loaded.
        AppServer.idleUntil(() -> !topUp.shellPackages.isEmpty() && topUp.orderInfo != null);

        // 支付, then 同意 and 立即支付, places the order; none of these marks it paid.
        Screens.findByText(topUp, "支付").performClick();
        Screens.tap(topUp, "同意");
        Screens.tap(topUp, "立即支付");
        AppServer.idleUntil(() -> !AppServer.wallet.orders(me).isEmpty());
        JsonObject order = AppServer.wallet.orders(me).get(0);
        // The new order is unpaid and the purse still holds 0 shells, so placing an order credits
        // nothing.
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(0, AppServer.wallet.purse(me).shells);

        // payOrder marks the order paid on the server; the resume fetches the balance again, and
        // the wait ends once tvTotalPearl reads 60.
        AppServer.wallet.payOrder(order.get("orderNo").getAsString());
        screen.pause().resume();
        // the balance the screen binds (each package's tile has a tvShellNumber of its own)
        AppServer.idleUntil(() -> "60".contentEquals(topUp.tvTotalPearl.getText()));
    }
}
