package com.android.app.Activity;

import android.app.Activity;

/**
 * Stand-in for obfuscated outside code that is not part of this project: it does nothing.
 */
public class Viewloge {
    public static void c(Activity activity, int code) {
    }
}
