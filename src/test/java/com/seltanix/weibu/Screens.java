package com.seltanix.weibu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;
import com.seltanix.weibu.tool.mine.ScanActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: what a screen shows (its window and a dialog over it), a click by text, a photo picked, a PNG. */
public final class Screens {
    private Screens() {}

    /** The dialog shown over the screens, if one is showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The roots a user sees: the showing dialog first, then the activity's window. */
    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        Dialog d = dialog();
        if (d != null) roots.add(d.getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    public static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The visible view showing exactly this text, searched in the dialog first. */
    public static View findByText(Activity activity, String text) {
        for (View root : roots(activity)) {
            View found = findByText(root, text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Taps the text as a finger would: the click goes to the text's view or the row holding it, which
     * must have a size in its window. The main looper runs first, as it does between a user's taps
     * (ButterKnife takes clicks again then).
     */
    public static void tap(Activity activity, String text) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        tapWord(findByText(activity, text), text);
    }

    /** Taps the text within one part of a screen (a list row or card) as tap(activity, text) does. */
    public static void tap(View part, String text) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        tapWord(findByText(part, text), text);
    }

    private static void tapWord(View v, String text) {
        if (v == null) throw new AssertionError("nothing shows the text: " + text);
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError("no size to tap: " + text);
        while (!v.isClickable()) {
            if (!(v.getParent() instanceof View)) throw new AssertionError("nothing takes a tap on: " + text);
            v = (View) v.getParent();
        }
        if (!v.isEnabled()) throw new AssertionError("disabled: " + text);
        v.performClick();
    }

    /** Taps a view without a word (an icon) as a finger would: it shows and has a size. */
    public static void tap(View v) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError("a user can't tap " + v);
        v.performClick();
    }

    /** Drags a finger up over a pull-to-refresh layout whose list shows its last row: asks it to load more. */
    public static void pullUp(View refreshLayout) {
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    /** A row's button sits level with the name it belongs to, not on a line of its own. */
    public static void assertLevel(View button, View name) {
        int[] b = new int[2], n = new int[2];
        button.getLocationInWindow(b);
        name.getLocationInWindow(n);
        if (!(b[1] < n[1] + name.getHeight() && n[1] < b[1] + button.getHeight())) {
            throw new AssertionError("not on one line: " + button + " and " + name);
        }
    }

    /** upper lies wholly above lower on the screen. */
    public static void assertAbove(View upper, View lower) {
        int[] u = new int[2], l = new int[2];
        upper.getLocationInWindow(u);
        lower.getLocationInWindow(l);
        if (u[1] + upper.getHeight() > l[1]) {
            throw new AssertionError(upper + " is not above " + lower);
        }
    }

    /** In a card or row the title sits above each of the given views that shows (its text, pictures and actions). */
    public static void readsDown(View card, int title, int... below) {
        for (int id : below) {
            View v = card.findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) assertAbove(card.findViewById(title), v);
        }
    }

    /** The scanner that screen started for a result reads this code and goes back to screen with it. */
    public static void scanFor(Activity screen, String code) {
        ShadowActivity.IntentForResult asked;
        do asked = Shadows.shadowOf(screen).getNextStartedActivityForResult(); while (asked.intent.getComponent() == null);
        assertEquals(ScanActivity.class.getName(), asked.intent.getComponent().getClassName());
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, asked.intent).setup().get();
        HmsScan read = new HmsScan();
        read.originalValue = read.showResult = code;
        scanner.onScanResult(new HmsScan[]{read});
        Shadows.shadowOf(screen).receiveResult(asked.intent, Shadows.shadowOf(scanner).getResultCode(),
                Shadows.shadowOf(scanner).getResultIntent());
    }

    /** The visible view under v showing exactly this text. */
    public static View findByText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = findByText(g.getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The first view of this type in the tree. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T r = find(((ViewGroup) v).getChildAt(i), type);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The first field showing this hint. */
    public static EditText findByHint(View v, String hint) {
        if (v instanceof EditText && hint.contentEquals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText r = findByHint(((ViewGroup) v).getChildAt(i), hint);
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Adds a photo as a user does: the empty tile of the screen's photo grid asks where it comes from, "相册"
     * opens the system picker, which answers with one picture: the file returned.
     */
    public static File pickPhoto(Activity screen) throws IOException {
        return pickPhotos(screen, 1).get(0);
    }

    /** As pickPhoto, with the picker answering with {@code count} pictures: the files returned, in order. */
    public static List<File> pickPhotos(Activity screen, int count) throws IOException {
        GridView photos = screen.findViewById(R.id.photoList);
        photos.performItemClick(null, 0, 0);
        ListView choices = find(dialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(null, 1, 1);
        Intent pick = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        List<File> files = new ArrayList<>();
        ClipData clip = null;
        for (int i = 1; i <= count; i++) {
            File photo = new File(screen.getCacheDir(), "photo" + i + ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i, 2, 3, (byte) 0xFF, (byte) 0xD9});
            files.add(photo);
            if (clip == null) {
                clip = ClipData.newRawUri("photo", Uri.fromFile(photo));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(photo)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, picked);
        return files;
    }

    /** Draws a view tree into a PNG; needs the NATIVE graphics mode. */
    public static File capture(View root, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }
}
