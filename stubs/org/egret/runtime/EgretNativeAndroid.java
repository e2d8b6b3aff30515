/*
 * Stand-in for the Egret engine (outside code, not served by any registry). It runs no game
 * script: it keeps the native handlers by name, gives the game view, records and prints what the
 * game hears, and lets a caller play the game's side through callFromGame.
 */
package org.egret.runtime;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class EgretNativeAndroid {

    private final Map<String, INativePlayer.INativeInterface> handlers = new HashMap<>();
    private final FrameLayout rootFrameLayout;
    /** What the game has heard, each as "name=value", oldest first. */
    public final List<String> heard = new ArrayList<>();

    public EgretNativeAndroid(Context context) {
        rootFrameLayout = new FrameLayout(context);
        rootFrameLayout.setBackgroundColor(Color.BLACK);
    }

    /** The view the game is drawn in. */
    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface handler) {
        handlers.put(name, handler);
    }

    /** The names of the registered native handlers. */
    public Set<String> getExternalInterfaceNames() {
        return new TreeSet<>(handlers.keySet());
    }

    /** Native code calls the game's listener for name. */
    public void callExternalInterface(String name, String value) {
        heard.add(name + "=" + value);
        System.out.println("game hears " + name + "=" + value);
    }

    /** The game's script calls the native handler registered under name. */
    public void callFromGame(String name, String value) {
        INativePlayer.INativeInterface handler = handlers.get(name);
        if (handler == null) {
            throw new IllegalArgumentException("no native handler " + name);
        }
        handler.callback(value);
    }
}
