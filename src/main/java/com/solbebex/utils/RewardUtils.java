/*
 * Delivers reward outcomes, with a Handler for deferral. Success sends a showAd message through
 * JSBridge.nativeToJS carrying JSBridge.videoId; failure shows a short toast. While
 * Params.launchPause is true, each call reposts itself 500 ms later, so it keeps retrying until
 * the flag clears. onCreate must supply the context before any toast is shown.
 */
package com.solbebex.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.evdazo.utils.Params;

import demo.JSBridge;

public class RewardUtils {

    private static final String TAG = "RewardUtils_xyz";

    private static Context mContext;

    public static void onCreate(Context context) {
        mContext = context;
    }

    private static final int HANDLER_REWARD_SUCCESS = 0, HANDLER_REWARD_FAILED = 1;
    /**
     * The handler runs on the looper of the thread that first loads this class; it routes delayed
     * messages back into giveReward(int) or rewardFailed(int) with arg1 as the id.
     */
    private static Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_REWARD_SUCCESS:
                    RewardUtils.giveReward(msg.arg1);
                    break;
                case HANDLER_REWARD_FAILED:
                    RewardUtils.rewardFailed(msg.arg1);
                    break;
            }
        }
    };

    /**
     * With on_pause true the reward is always deferred 500 ms, whatever Params.launchPause says;
     * the delayed message then goes through giveReward(int), which defers again if still paused.
     */
    public static void giveReward(int reward_id, boolean on_pause) {
        if (on_pause) {
            Message message = mHandler.obtainMessage();
            message.what = HANDLER_REWARD_SUCCESS;
            message.arg1 = reward_id;
            // Clearing pending messages of the same kind keeps only the newest id, so calls within
            // 500 ms collapse, e.g. ids 2 then 5 deliver only 5.
            mHandler.removeMessages(message.what);
            mHandler.sendMessageDelayed(message, 500);
            return;
        }
        giveReward(reward_id);
    }

    private static final int
            REWARD_0 = 0,
            REWARD_1 = 1,
            REWARD_2 = 2,
            REWARD_3 = 3,
            REWARD_4 = 4,
            REWARD_5 = 5,
            REWARD_6 = 6,
            REWARD_7 = 7,
            REWARD_8 = 8;

    public static void giveReward(int reward_id) {
        if (Params.launchPause) {
            Log.e(TAG, "game on pause");
            Message message = mHandler.obtainMessage();
            message.what = HANDLER_REWARD_SUCCESS;
            message.arg1 = reward_id;
            mHandler.removeMessages(message.what);
            mHandler.sendMessageDelayed(message, 500);
            return;
        }

        // Negative ids are dropped only after the pause check, so they are still re-queued while
        // paused.
        if (reward_id < 0) {
            return;
        }

        try {
            // The message sent to script carries JSBridge.videoId rather than reward_id; any
            // exception is swallowed.
            JSBridge.nativeToJS("showAd|" + JSBridge.videoId + "|1");
        } catch (Exception ignore) {

        }
    }

    public static void rewardFailed(int reward_id) {
        if (Params.launchPause) {
            Message message = mHandler.obtainMessage();
            message.what = HANDLER_REWARD_FAILED;
            message.arg1 = reward_id;
            mHandler.removeMessages(message.what);
            mHandler.sendMessageDelayed(message, 500);
            return;
        }

        if (reward_id < 0) {
            return;
        }

        try {
            Toast.makeText(mContext, "暂无广告", Toast.LENGTH_SHORT).show();
        } catch (Exception ignore) {

        }

    }

    /**
     * Shows the caller's message at once, then runs rewardFailed, which adds the fixed toast or
     * defers it while paused; a negative id shows only the caller's message.
     */
    public static void rewardFailed(int reward_id, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

        rewardFailed(reward_id);
    }
}
