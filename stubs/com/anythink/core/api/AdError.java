/*
 * Stand-in for the TopOn SDK (outside code, not served by any registry): why no ad came.
 */
package com.anythink.core.api;

public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The error as one line of text, for a log. */
    public String printStackTrace() {
        return "code " + code + ": " + desc;
    }
}
