/*
 * Closes itself immediately on creation, so launching it only produces a screen transition and
 * never shows content.
 */
package me.hgj.jetpackmvvm.base.activity;

import android.app.Activity;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

/**
 * description：用这个Activity做转场
 */
public final class TransitionActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the framework's setup finishes before the activity is
        // closed.
        this.finish();
    }

}
