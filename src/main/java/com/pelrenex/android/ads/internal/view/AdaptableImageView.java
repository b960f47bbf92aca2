/*
 * Measures the view at the full width its spec allows and at the height that keeps the drawable's
 * aspect ratio, so no blank space is left; with no drawable, normal image view measuring is used.
 */
package com.pelrenex.android.ads.internal.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片控件，在固定 Android XML 布局的时候，图片高度自动适应屏幕宽度、不留空白。
 */
public class AdaptableImageView extends AppCompatImageView {

    public AdaptableImageView(Context context) {
        super(context);
    }

    public AdaptableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        else {
            int w = d.getIntrinsicWidth();
            int h = d.getIntrinsicHeight();
            int dw = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height is rounded up: a 400x300 drawable in a 1080-pixel width spec measures
            // 1080x810.
            setMeasuredDimension(dw, (int) Math.ceil(dw * ((float) h / (float) w)));
        }
    }
}
