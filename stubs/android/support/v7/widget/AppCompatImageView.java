// Stand-in for appcompat-v7's AppCompatImageView: appcompat is served only as an AAR whose
// classes need resources that a Maven build does not merge. A plain ImageView does the work here.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageView extends ImageView {

    public AppCompatImageView(Context context) {
        super(context);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
