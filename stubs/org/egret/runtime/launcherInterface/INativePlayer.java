/*
 * Stand-in for the Egret runtime's player interface (outside code, not served by any registry):
 * only the handler type that the game shell registers.
 */
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    /** A native handler the game's script calls by name with one string. */
    interface INativeInterface {
        void callback(String value);
    }
}
