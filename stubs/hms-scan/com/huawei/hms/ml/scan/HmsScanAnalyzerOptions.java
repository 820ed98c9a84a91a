// Stand-in for Huawei Scan Kit: decoding options.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    final boolean photoMode;

    HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    /**
     * Scan Kit's Creator also has setHmsScanTypes, which this stub lacks.
     */
    public static class Creator {
        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
