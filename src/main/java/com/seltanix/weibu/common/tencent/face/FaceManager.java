/*
 * The first call to any public method loads the emoji codes from string arrays and their bitmaps
 * from assets into static lists and a map from code to emoji. handlerEmojiText scans text for
 * bracketed codes and replaces each known code that has a bitmap with an ImageSpan scaled to the
 * view's text size. Exclusive emojis go into the same map, so handlerEmojiText renders them
 * regardless of level; only getEmojiExclusives checks the level.
 */
package com.seltanix.weibu.common.tencent.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.seltanix.weibu.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：代码表（R.array.emoji_filter_key，显示名 emoji_filter_value）、等级专属表情（emoji_exclusive_key），
 * 图在 assets/emoji/<代码去掉方括号>@2x.png。文字里的代码换成图显示。
 */
public class FaceManager {

    /**
     * Matches the shortest bracketed run of non-space characters: "[a][b]" yields "[a]" and then
     * "[b]", while "[a b]" does not match.
     */
    private static final Pattern FACE_PATTERN = Pattern.compile("\\[(\\S+?)\\]");
    /** 等级高于 1 才有专属表情 */
    private static final int EXCLUSIVE_MIN_LEVEL = 2;

    private static String[] emojiFilters;
    private static String[] emojiFiltersValues;
    private static final List<Emoji> emojiList = new ArrayList<>();
    private static final List<Emoji> exclusiveList = new ArrayList<>();
    private static final Map<String, Emoji> emojiMap = new HashMap<>();

    private static synchronized void load() {
        // Every caller enters this synchronized method, so a second caller waits until the first
        // has filled the lists and then returns here.
        if (emojiFilters != null) {
            return;
        }
        Context context = Utils.getApp();
        emojiFilters = context.getResources().getStringArray(R.array.emoji_filter_key);
        emojiFiltersValues = context.getResources().getStringArray(R.array.emoji_filter_value);
        for (String filter : emojiFilters) {
            emojiList.add(loadEmoji(context, filter));
        }
        for (String filter : context.getResources().getStringArray(R.array.emoji_exclusive_key)) {
            exclusiveList.add(loadEmoji(context, filter));
        }
    }

    private static Emoji loadEmoji(Context context, String filter) {
        Emoji emoji = new Emoji();
        emoji.setFilter(filter);
        try (InputStream in = context.getAssets().open("emoji/" + filter.substring(1, filter.length() - 1) + "@2x.png")) {
            emoji.setIcon(BitmapFactory.decodeStream(in));
        } catch (IOException | IndexOutOfBoundsException e) {
            // 没有图的表情按文字显示
        }
        // Mapped even without an icon, so isFaceChar is true for such a code, but handlerEmojiText
        // leaves it as text.
        emojiMap.put(filter, emoji);
        return emoji;
    }

    public static String[] getEmojiFilters() {
        load();
        // Returns the shared array, not a copy.
        return emojiFilters;
    }

    public static String[] getEmojiFiltersValues() {
        load();
        return emojiFiltersValues;
    }

    public static List<Emoji> getEmojiList() {
        load();
        return emojiList;
    }

    /** 这个等级能用的专属表情 */
    public static List<Emoji> getEmojiExclusives(int level) {
        load();
        // Returns a fresh copy, so callers may change it. Levels below 2 get an empty list.
        return level >= EXCLUSIVE_MIN_LEVEL ? new ArrayList<>(exclusiveList) : new ArrayList<>();
    }

    public static boolean isFaceChar(String faceChar) {
        load();
        // Looks up the whole code, brackets included.
        return emojiMap.containsKey(faceChar);
    }

    /**
     * 把文字里的表情代码换成图设到 comment 上。typing（输入框）且文字里没有表情时不重设文字。
     */
    public static void handlerEmojiText(TextView comment, String content, boolean typing) {
        // Null content clears the text without loading anything.
        if (content == null) {
            comment.setText(null);
            return;
        }
        load();
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        Matcher matcher = FACE_PATTERN.matcher(content);
        boolean imageFound = false;
        // The icon edge is 1.2 times the text size in pixels; 40px text gives a 48px square.
        // createScaledBitmap rejects a size of zero, so size must be positive.
        int size = (int) (comment.getTextSize() * 1.2f);
        while (matcher.find()) {
            // group() is the full match including the brackets, which is the form the map keys
            // use.
            Emoji emoji = emojiMap.get(matcher.group());
            if (emoji != null && emoji.getIcon() != null && size > 0) {
                // A new scaled bitmap is made for each occurrence.
                Bitmap bitmap = Bitmap.createScaledBitmap(emoji.getIcon(), size, size, true);
                sb.setSpan(new ImageSpan(comment.getContext(), bitmap), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                imageFound = true;
            }
        }
        // While typing, if no image was found, the text is left alone so the editor's cursor is
        // not reset.
        if (!imageFound && typing) {
            return;
        }
        // The selection is saved before setText moves it, then restored within the new length. On
        // a plain TextView it is -1, so no restore happens.
        int selection = comment.getSelectionStart();
        comment.setText(sb);
        if (comment instanceof EditText && selection >= 0) {
            ((EditText) comment).setSelection(Math.min(selection, sb.length()));
        }
    }
}
