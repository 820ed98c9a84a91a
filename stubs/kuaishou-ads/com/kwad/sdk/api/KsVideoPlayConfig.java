// Stand-in for the Kuaishou ad SDK: how a video ad plays.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    final boolean showLandscape;

    KsVideoPlayConfig(boolean showLandscape) {
        this.showLandscape = showLandscape;
    }

    public static class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean showLandscape) {
            this.showLandscape = showLandscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(showLandscape);
        }
    }
}
