package com.seltanix.weibu.common.utils.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The one local proxy the video players read through, so that a played video is cached on disk
 * and plays again without the network.
 */
public class ProxyVideoCacheManager {
    private static final long MAX_CACHE_SIZE = 512L * 1024 * 1024;
    private static HttpProxyCacheServer sharedProxy;

    private ProxyVideoCacheManager() {
    }

    /**
     * Created on first use with the Application context; callers pass the url through
     * getProxyUrl(url).
     */
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            sharedProxy = new HttpProxyCacheServer.Builder(context.getApplicationContext())
                    .maxCacheSize(MAX_CACHE_SIZE)
                    .build();
        }
        return sharedProxy;
    }
}
