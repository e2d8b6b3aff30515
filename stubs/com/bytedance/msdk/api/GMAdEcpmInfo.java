/*
 * Stand-in for the GroMore mediation SDK (outside code, not served by any registry; an ad service
 * is not rebuilt): which network filled an ad, for which
 * unit id, at what eCPM.
 */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {

    private final int adNetworkPlatformId;
    private final String adNetworkRitId;
    private final String preEcpm;

    public GMAdEcpmInfo(int adNetworkPlatformId, String adNetworkRitId, String preEcpm) {
        this.adNetworkPlatformId = adNetworkPlatformId;
        this.adNetworkRitId = adNetworkRitId;
        this.preEcpm = preEcpm;
    }

    public int getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }

    public String getAdNetworkPlatformName() {
        switch (adNetworkPlatformId) {
            case 1:
                return "pangle";
            case 3:
                return "gdt";
            case 7:
                return "ks";
            default:
                return "other";
        }
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }
}
