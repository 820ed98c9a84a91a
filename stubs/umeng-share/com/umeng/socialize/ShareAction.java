// Stand-in for Umeng Share: the share board lists the added buttons and reports the pick to the
// board listener; sharing itself does nothing, as no platform client is installed here.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMWeb media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform p = new SnsPlatform();
        p.mShowWord = showWord;
        p.mKeyword = keyword;
        p.mIcon = icon;
        p.mGrayIcon = grayIcon;
        buttons.add(p);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    /**
     * Unlike Umeng's share board, which shows each button's icon, this stub lists only the show
     * words in a plain AlertDialog and ignores the icon names.
     */
    public void open(ShareBoardConfig config) {
        String[] words = new String[buttons.size()];
        for (int i = 0; i < words.length; i++) words[i] = buttons.get(i).mShowWord;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setItems(words, (dialog, which) -> {
            SnsPlatform p = buttons.get(which);
            if (boardListener != null) boardListener.onclick(p, SHARE_MEDIA.byKeyword(p.mKeyword));
        });
        if (config != null && config.titleVisible) builder.setTitle(config.titleText);
        if (config == null || config.cancelVisible) {
            builder.setNegativeButton(config == null ? "取消" : config.cancelText, null);
        }
        builder.show();
    }

    /**
     * Sends nothing, whereas Umeng's share() sends the set media to the set platform.
     */
    public void share() {
    }
}
