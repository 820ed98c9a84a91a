/*
 * Binds the fragment's three views by id when constructed and clears them on unbind.
 * findRequiredViewAsType throws an exception naming the field if a view is missing or has another
 * type, so the layout must contain all three ids.
 */
package com.seltanix.weibu.tool.hudong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class AISoundInteraction_ViewBinding implements Unbinder {
    public AISoundInteraction target;

    @UiThread
    public AISoundInteraction_ViewBinding(AISoundInteraction target, View source) {
        this.target = target;

        target.musicWave = Utils.findRequiredViewAsType(source, R.id.music_wave, "field 'musicWave'", ImageView.class);
        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
        target.layoutAudio = Utils.findRequiredViewAsType(source, R.id.layoutAudio, "field 'layoutAudio'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AISoundInteraction target = this.target;
        // Nulling target below makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.musicWave = null;
        target.tvTipMsg = null;
        target.layoutAudio = null;
    }
}
