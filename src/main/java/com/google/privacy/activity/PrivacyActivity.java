/*
 * Gates startup on privacy consent. init prepares the privacy and view helpers, then either moves
 * straight on to the splash ad activity or polls the stored "isPrivacy" flag once per second until
 * it turns true. Moving on starts the next activity as a new launcher task and finishes this one,
 * so Back does not return to the gate.
 */
package com.google.privacy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.app.Activity.Viewloge;
import com.evdazo.utils.PreferenceUtils;
import com.evdazo.utils.ViewUtils;
import com.google.privacy.utils.PrivacyDialog;
import com.google.privacy.utils.PrivacyParams;

public class PrivacyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
		Viewloge.c(this, 66149);
    }

    private void init() {
        PrivacyParams.onCreate(this);
        ViewUtils.init(this);
        // A true result means no dialog is needed because the user has already agreed.
        if (PrivacyDialog.show_dialog_if_not_agree(this)) {
            goto_next_activity();
        } else {
            check_privacy_agree();
        }
    }

    private static final int CHECK_PRIVACY_AGREE = 0;

    // Polls the stored consent flag until the user has agreed
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == CHECK_PRIVACY_AGREE) {
                // The flag is stored in the "utils_config" preferences and defaults to false, so a
                // missing entry keeps the polling going.
                if (PreferenceUtils.getBoolean(PrivacyActivity.this
                        , "isPrivacy", false, "utils_config")) {
                    goto_next_activity();
                } else {
                    check_privacy_agree();
                }
            }
        }
    };

    private void check_privacy_agree() {
        // Clearing any pending check first keeps a single poll in flight.
        mHandler.removeMessages(CHECK_PRIVACY_AGREE);
        mHandler.sendEmptyMessageDelayed(CHECK_PRIVACY_AGREE, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the polling once the gate is gone, agreed or not.
        mHandler.removeMessages(CHECK_PRIVACY_AGREE);
        super.onDestroy();
    }

    private void goto_next_activity() {
        Intent intent = new Intent();
        // The next activity is launched by class name within this app's own package.
        String main_className = "com.evdazo.runtime.SplashAdActivity";

        intent.setClassName(getPackageName(), main_className);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
