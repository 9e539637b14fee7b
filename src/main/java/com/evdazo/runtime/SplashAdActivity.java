/*
 * Starts MainActivity and finishes right away, so pressing back on the main screen never returns
 * to this one.
 */
package com.evdazo.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.google_admob_demo.MainActivity;

/**
 * Hands the launch on to the main screen.
 */
public class SplashAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
