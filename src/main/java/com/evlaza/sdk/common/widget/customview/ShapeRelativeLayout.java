/*
 * RelativeLayout whose shape and fill colors are managed by a ShapeDelegate built from the view's
 * XML attributes during construction; setColor and setColors forward to that delegate.
 */
package com.evlaza.sdk.common.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

public class ShapeRelativeLayout extends RelativeLayout {

  public ShapeDelegate shapeDelegate;

  public ShapeRelativeLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  /**
   * Both shorter constructors end here with zero default style values, so each instance creates
   * its delegate once, from the same attrs the superclass received.
   */
  public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    shapeDelegate = ShapeDelegate.create(this, attrs, defStyleAttr, defStyleRes);
  }

  public void setColor(@ColorInt int color) {
    shapeDelegate.setColor(color);
  }

  public void setColors(@ColorInt int[] colors) {
    shapeDelegate.setColors(colors);
  }
}
