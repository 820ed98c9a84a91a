/*
 * A VideoView with just the code and XML-inflation constructors, so it plays exactly as VideoView
 * does.
 */
package com.seltanix.weibu.common.tencent.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 播放视频消息的视图
 */
public class UIKitVideoView extends VideoView {

    public UIKitVideoView(Context context) {
        super(context);
    }

    public UIKitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
