/*
 * Holds the module's cached values under the name "liveConfig". Fields marked with @Property, such
 * as keyboardHeight, are the entries the WISERProperties base works with.
 */
package com.seltanix.weibu.tool.hudong.barrage_chat;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wiser.library.annotation.property.Property;
import com.wiser.library.config.property.WISERProperties;

/**
 * 模块中缓存数据实现类, 由 @Property 标注缓存字段
 */
public class LiveConfig extends WISERProperties {
    public LiveConfig(@NonNull Context context) {
        super(context, "liveConfig");
    }

    @Override
    public int initType() {
        return 2;
    }

    /**
     * 数据示例
     */
    @Property("keyboardHeight")
    public int keyboardHeight;

}
