// Stand-in for the dawn video player library (com.dawn.videoplayerlibrary, not served).
package com.dawn.videoplayerlibrary;

/** Hears what the user does with a player. */
public interface JZUserAction {
    void onEvent(int type, Object url, int screen, Object... objects);
}
