/*
 * A RecyclerView base whose setters write message appearance into one process-wide Properties
 * object instead of into the view. Every instance shares that object, so a setter called on any
 * list changes the values seen by all lists and by anything else reading Properties.getInstance().
 * The values stay until overwritten; nothing here resets them.
 */
package com.seltanix.weibu.common.tencent.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 消息列表的外观：两侧气泡、文字颜色、双方等级和时间标签的样式。样式放在全局的 Properties 里，
 * 各条消息的 holder 绑定时读取。
 */
public class MessageLayoutUI extends RecyclerView {

    /**
     * Same object for every list and never reset when a view is created, so earlier styles carry
     * over to new screens.
     */
    protected final Properties properties = Properties.getInstance();

    public MessageLayoutUI(Context context) {
        super(context);
    }

    public MessageLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null bubble is stored as it is, and readers then get null.
     */
    public void setLeftBubble(Drawable bubble) {
        properties.leftBubble = bubble;
    }

    public void setRightBubble(Drawable bubble) {
        properties.rightBubble = bubble;
    }

    public void setLeftChatContentFontColor(int color) {
        properties.leftChatContentFontColor = color;
    }

    public void setRightChatContentFontColor(int color) {
        properties.rightChatContentFontColor = color;
    }

    /**
     * Levels are stored without any range check.
     */
    public void setLeftUserLevel(int level) {
        properties.leftUserLevel = level;
    }

    public void setRightUserLevel(int level) {
        properties.rightUserLevel = level;
    }

    /**
     * Holds the shared styles; its fields are private, yet the outer class assigns them directly,
     * which Java allows for a nested class.
     */
    public static class Properties {
        /**
         * Created when the class loads, so getInstance() never returns null.
         */
        private static final Properties INSTANCE = new Properties();

        private Drawable leftBubble;
        private Drawable rightBubble;
        /**
         * Colour ints stay 0 until set, which as ARGB is fully transparent.
         */
        private int leftChatContentFontColor;
        private int rightChatContentFontColor;
        private int leftUserLevel;
        private int rightUserLevel;
        private Drawable chatTimeBubble;
        private int chatTimeFontColor;
        private int chatTimeFontSize;

        public static Properties getInstance() {
            return INSTANCE;
        }

        public Drawable getLeftBubble() {
            return leftBubble;
        }

        public Drawable getRightBubble() {
            return rightBubble;
        }

        public int getLeftChatContentFontColor() {
            return leftChatContentFontColor;
        }

        public int getRightChatContentFontColor() {
            return rightChatContentFontColor;
        }

        public int getLeftUserLevel() {
            return leftUserLevel;
        }

        public int getRightUserLevel() {
            return rightUserLevel;
        }

        public Drawable getChatTimeBubble() {
            return chatTimeBubble;
        }

        public int getChatTimeFontColor() {
            return chatTimeFontColor;
        }

        public int getChatTimeFontSize() {
            return chatTimeFontSize;
        }
    }
}
