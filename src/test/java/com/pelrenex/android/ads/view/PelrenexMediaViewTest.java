/*
 * Checks that a PelrenexMediaView has exactly one child, the MediaView that getFacebookMediaView
 * returns. That child must be laid out at match_parent width with centre gravity.
 */
package com.pelrenex.android.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.view.ViewGroup;

import com.facebook.ads.MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PelrenexMediaViewTest {

    @Test
    public void holdsTheFacebookMediaViewCentredAtFullWidth() {
        // The attribute set has no attributes, so the constructor used for XML inflation runs with
        // nothing set.
        PelrenexMediaView view = new PelrenexMediaView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());

        MediaView media = view.getFacebookMediaView();
        assertEquals(1, view.getChildCount());
        assertSame(media, view.getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, media.getLayoutParams().width);
        assertEquals(Gravity.CENTER, media.getGravity());
    }
}
