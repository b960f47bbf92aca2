/*
 * Holds a Facebook MediaView inside a linear layout so it can be placed in XML layouts; the
 * constructor creates the inner view once, centred, full width and content height, and the getter
 * returns that same instance.
 */
package com.pelrenex.android.ads.view;

import android.content.Context;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.facebook.ads.MediaView;

public final class PelrenexMediaView extends LinearLayout {

    private MediaView facebookMediaView;

    @Keep
    public PelrenexMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public final MediaView getFacebookMediaView() {
        return facebookMediaView;
    }

    private void initView(Context context) {
        // Initializes the Facebook media view
        facebookMediaView = new MediaView(context);
        facebookMediaView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        // Adds the Facebook media view
        addView(facebookMediaView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
