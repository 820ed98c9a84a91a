/*
 * Bubble content for image and video messages. The bubble background is cleared so the picture
 * stands alone. The origin image path from ImageUtil is preferred over the data path. Video
 * messages also show a play marker and their duration.
 */
package com.seltanix.weibu.common.tencent.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.ImageUtil;
import com.seltanix.weibu.common.tencent.MessageInfo;

import me.hgj.jetpackmvvm.util.GlideUtils;

/**
 * 图片、视频消息：显示图（视频为封面），视频加播放标记和时长
 */
public class MessageImageHolder extends MessageContentHolder {

    private ImageView contentImage;
    private ImageView videoPlayBtn;
    private TextView videoDurationText;

    public MessageImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_image;
    }

    @Override
    public void initVariableViews() {
        contentImage = rootView.findViewById(R.id.content_image_iv);
        videoPlayBtn = rootView.findViewById(R.id.video_play_btn);
        videoDurationText = rootView.findViewById(R.id.video_duration_tv);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        msgContentFrame.setBackground(null);
        String path = ImageUtil.getOriginImagePath(msg);
        // When ImageUtil returns null, the message's data path is loaded instead.
        GlideUtils.INSTANCE.loadImage(contentImage, path != null ? path : msg.getDataPath());
        boolean video = msg.getMsgType() == MessageInfo.MSG_TYPE_VIDEO;
        videoPlayBtn.setVisibility(video ? View.VISIBLE : View.GONE);
        videoDurationText.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video && msg.getTimMessage() != null && msg.getTimMessage().getVideoElem() != null) {
            int seconds = msg.getTimMessage().getVideoElem().getDuration();
            // The duration in seconds is shown as minutes and seconds; for example, 125 gives
            // 02:05. Minutes are not capped, so 6000 seconds shows 100:00.
            videoDurationText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
