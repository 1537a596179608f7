/*
 * Checks that the shape views pass colors to their GradientDrawable background. A gradient array
 * goes through as given, and a single color sets the solid color.
 */
package com.evlaza.sdk.common.widget.customview;

import static org.junit.Assert.*;

import android.graphics.drawable.GradientDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShapeDelegateTest {
  @Test
  public void setColorAndSetColorsReachBackground() {
    ShapeRelativeLayout l = new ShapeRelativeLayout(RuntimeEnvironment.getApplication(), null);
    ShapeTextView t = new ShapeTextView(RuntimeEnvironment.getApplication(), null);
    int[] g = {1, 2};
    l.setColors(g);
    t.setColor(7);
    assertArrayEquals(g, ((GradientDrawable) l.getBackground()).getColors());
    assertEquals(7, ((GradientDrawable) t.getBackground()).getColor().getDefaultColor());
    l.setColor(5);
    // After setColor(5) the drawable has no gradient array left, so a single color replaces an
    // earlier gradient.
    assertNull(((GradientDrawable) l.getBackground()).getColors());
  }
}
