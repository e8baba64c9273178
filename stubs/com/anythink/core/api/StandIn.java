// Stand-in for the TopOn (AnyThink) ad SDK, an ad service that can't be had here: what its stand-in ad
// classes share. A load answers on the main thread after the call returns: loaded, or, while the Java system
// property anythink.nofill is set, a failure with code 4004 (no ad to give). A creative is one solid view.
package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

public final class StandIn {

    private StandIn() {
    }

    public static void load(final Runnable loaded, final Consumer<AdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (System.getProperty("anythink.nofill") != null) {
                failed.accept(new AdError("4004", "no ad to give"));
            } else {
                loaded.run();
            }
        });
    }

    /** One solid view with a word on it; a tap runs click. */
    public static TextView creative(Context context, String word, int color, final Runnable click) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setOnClickListener(v -> click.run());
        return view;
    }

    /** Puts a creative full-screen over the activity; the viewer's close (back) runs close. */
    public static void fullScreen(Activity activity, int color, Runnable click, final Runnable close) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(creative(activity, "Ad", color, click));
        dialog.setOnDismissListener(d -> close.run());
        dialog.show();
    }
}
