// Stand-in for Umeng Share: look of the share board (only the title and cancel button are honoured).
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public boolean titleVisible = true;
    public String titleText = "";
    public boolean cancelVisible = true;
    public String cancelText = "取消";

    /**
     * This setter and the colour setters below ignore their argument here; in Umeng they change
     * the board's look.
     */
    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        titleVisible = visible;
        return this;
    }

    public ShareBoardConfig setTitleText(String text) {
        titleText = text;
        return this;
    }

    public ShareBoardConfig setTitleTextColor(int color) {
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        cancelVisible = visible;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelText = text;
        return this;
    }

    public ShareBoardConfig setCancelButtonTextColor(int color) {
        return this;
    }

    public ShareBoardConfig setMenuItemTextColor(int color) {
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        return this;
    }
}
