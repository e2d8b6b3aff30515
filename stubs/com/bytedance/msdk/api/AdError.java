/*
 * Stand-in for the GroMore mediation SDK (outside code, not served by any registry; an ad service
 * is not rebuilt): why a load or a show failed.
 */
package com.bytedance.msdk.api;

public class AdError {

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError code=" + code + ", message=" + message;
    }
}
