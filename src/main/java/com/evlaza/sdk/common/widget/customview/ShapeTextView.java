/*
 * A TextView whose background is a rounded shape owned by a ShapeDelegate. The shorter
 * constructors chain into the four-argument one, which builds the delegate, and both colour
 * setters forward to it.
 */
package com.evlaza.sdk.common.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;

public class ShapeTextView extends TextView {

  public ShapeDelegate shapeDelegate;

  public ShapeTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    // Runs after super, so any background set from layout attributes is replaced, because the
    // delegate calls setBackground on this view.
    shapeDelegate = ShapeDelegate.create(this, attrs, defStyleAttr, defStyleRes);
  }

  public void setColor(@ColorInt int color) {
    shapeDelegate.setColor(color);
  }

  public void setColors(@ColorInt int[] colors) {
    shapeDelegate.setColors(colors);
  }
}
