// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): the view that shows
// a native ad's media.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {

    public MediaView(Context context) {
        super(context);
    }
}
