// Stands in for the missing runtime: a loading indicator drawn as a ring of dots.
package com.voldp.ctrl.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicator;

    public AVLoadingIndicatorView(Context context) { this(context, null); }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Stored but never drawn: this stub always shows eight still dots, unlike
     * AVLoadingIndicatorView, which animates the named indicator.
     */
    public void setIndicator(String name) { indicator = name; }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float dot = Math.min(cx, cy) / 6f, ring = Math.min(cx, cy) - dot;
        for (int i = 0; i < 8; i++) {
            double a = Math.PI * i / 4;
            canvas.drawCircle(cx + (float) (ring * Math.cos(a)), cy + (float) (ring * Math.sin(a)), dot, paint);
        }
    }
}
