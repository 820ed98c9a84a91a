/*
 * Connects VideoPlayActivity to its layout by finding the required player view by id and storing
 * it in the activity's videoView field. unbind clears that field and can run only once; a second
 * call throws IllegalStateException.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        // Looks up the player under the window's decor view, so the layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoView'", VideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
    }
}
