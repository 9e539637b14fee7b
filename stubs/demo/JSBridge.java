package demo;

import android.util.Log;

/**
 * Stand-in for the game engine's script bridge (the engine hosts the game and is not part of this
 * project): it keeps the id of the video the script asked for, and logs each message that the
 * script would receive.
 */
public class JSBridge {
    private static final String TAG = "JSBridge";

    public static String videoId = "";

    public static void nativeToJS(String msg) {
        Log.i(TAG, "nativeToJS => " + msg);
    }
}
