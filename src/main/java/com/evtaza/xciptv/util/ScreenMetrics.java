package com.evtaza.xciptv.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** The real display size in pixels, and how much of its width the window takes. */
public class ScreenMetrics {

    public final int width;
    public final int height;
    private final int windowWidth;

    public ScreenMetrics(Context context) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        DisplayMetrics real = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(real);
        width = real.widthPixels;
        height = real.heightPixels;
        windowWidth = windowManager.getCurrentWindowMetrics().getBounds().width();
    }

    /** The window's width over the real width: 1.0 when the window fills the display. */
    public float getScale() {
        return (float) windowWidth / width;
    }
}
