// Stand-in for the Kuaishou ad SDK: why a loaded ad lost the bidding.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int adnType;
    public String adnName;
    public long winEcpm;

    public AdExposureFailedReason setAdnType(int adnType) {
        this.adnType = adnType;
        return this;
    }

    public AdExposureFailedReason setAdnName(String adnName) {
        this.adnName = adnName;
        return this;
    }

    public AdExposureFailedReason setWinEcpm(long winEcpm) {
        this.winEcpm = winEcpm;
        return this;
    }
}
