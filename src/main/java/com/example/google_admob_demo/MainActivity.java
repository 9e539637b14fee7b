/*
 * Minimal host activity that forwards its create, resume, pause and destroy events to AdmobApi. It
 * passes itself on create, so the ad code receives an Activity as its context.
 */
package com.example.google_admob_demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.evdazo.utils.AdmobApi;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		AdmobApi.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdmobApi.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdmobApi.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdmobApi.onDestroy();
    }

	public void btn_click(View v) {
	}
}
