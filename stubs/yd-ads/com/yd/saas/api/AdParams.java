// Stand-in for the YdSDK ad SDK: request parameters (the ad slot key).
package com.yd.saas.api;

public class AdParams {
    final String key;

    AdParams(String key) {
        this.key = key;
    }

    public static class Builder {
        private final String key;

        public Builder(String key) {
            this.key = key;
        }

        public AdParams build() {
            return new AdParams(key);
        }
    }
}
