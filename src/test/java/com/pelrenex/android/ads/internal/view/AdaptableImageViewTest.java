/*
 * Checks that AdaptableImageView derives its height from the drawable's aspect ratio at the width
 * it is given, and that with no drawable the measure specs alone decide its size.
 */
package com.pelrenex.android.ads.internal.view;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ShapeDrawable;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptableImageViewTest {

    /**
     * JUnit builds a new test instance for each method, so each test gets a fresh view.
     */
    private final AdaptableImageView view = new AdaptableImageView(RuntimeEnvironment.getApplication());

    @Test
    public void heightFollowsTheDrawablesAspectRatio() {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(600);
        drawable.setIntrinsicHeight(400);
        view.setImageDrawable(drawable);

        // Width exactly 1080 and height unconstrained: 1080 × 400 / 600 = 720.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(1080, view.getMeasuredWidth());
        assertEquals(720, view.getMeasuredHeight());
    }

    @Test
    public void withoutDrawableMeasuresAsAnImageView() {
        // Both specs are exact and there is no drawable, so the result is 1080 by 500.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY));
        assertEquals(1080, view.getMeasuredWidth());
        assertEquals(500, view.getMeasuredHeight());
    }
}
