/*
 * Static helpers that forward to two Android APIs: adding a visible line's bounds to a
 * CursorAnchorInfo builder, and setting the background activity start mode on ActivityOptions.
 */
package com.tencent.mm.opensdk.channel;

import android.app.ActivityOptions;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class a_2 {
    public static void d(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void c(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(1);
    }
}
