// Stand-in for AndroidVideoCache's HttpProxyCacheServer (danikula, not served): the plain form, a
// pass-through proxy. Nothing is cached; getProxyUrl hands the player the original url.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** Cache size limit in bytes; the pass-through proxy keeps no cache. */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(context);
        }
    }
}
