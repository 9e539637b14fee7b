/*
 * Builds plain Android views in code for the ad prompts. init stores the display density, and
 * show_diy_dialog adds a dimmed full-window layer to the activity's decor view, holding a box of
 * texts and buttons. Sizes given in dp are turned into pixels with that density, so init should
 * run before the dialog is built; until then density stays 1 and the padding is 16 px.
 */
package com.evdazo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewUtils {
    private static float density = 1;

    /**
     * Keeps the screen density that the views below are sized with.
     */
    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The context must be an Activity.
     */
    public static ViewGroup get_decorView(Context context) {
        // A context that is not an Activity throws ClassCastException here.
        return (ViewGroup) ((Activity) context).getWindow().getDecorView();
    }

    /**
     * Lays a full-window layer on the decor view, with a box of title, message and the cancel and
     * confirm buttons; a null text takes its default. The caller removes the returned layer.
     */
    public static FrameLayout show_diy_dialog(Context context, String title, String message, String confirm_text,
                                              View.OnClickListener confirm, View.OnClickListener cancel) {
        FrameLayout frameLayout = new FrameLayout(context);
        // An alpha of 0x99 dims the game to about 60% black.
        frameLayout.setBackgroundColor(0x99000000);
        // Takes the touches meant for the game below.
        frameLayout.setClickable(true);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        // 16 dp in pixels: at density 2 the padding is 32 px.
        int padding = (int) (16 * density);
        box.setPadding(padding, padding, padding, padding);
        add_text(box, title != null ? title : "Free reward", 20);
        add_text(box, message != null ? message : "Watch a video to get the reward?", 16);

        // Horizontal by default, so Cancel sits to the left of the confirm button.
        LinearLayout buttons = new LinearLayout(context);
        add_button(buttons, "Cancel", cancel);
        add_button(buttons, confirm_text != null ? confirm_text : "Watch", confirm);
        box.addView(buttons);

        frameLayout.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added last, so it draws above the activity's content already in the decor view.
        get_decorView(context).addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    private static void add_text(LinearLayout box, String text, float size) {
        TextView textView = new TextView(box.getContext());
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        // The size is in sp, the unit TextView uses by default.
        textView.setTextSize(size);
        box.addView(textView);
    }

    private static void add_button(LinearLayout buttons, String text, View.OnClickListener listener) {
        Button button = new Button(buttons.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button);
    }
}
