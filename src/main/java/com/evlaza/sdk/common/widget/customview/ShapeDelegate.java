/*
 * Gives a view a GradientDrawable background with rounded corners, set up once by create, which
 * the owning view later recolours through setColor for one colour or setColors for a gradient.
 */
package com.evlaza.sdk.common.widget.customview;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * Draws a view's background as a rounded shape, white until a colour or gradient is set.
 */
public class ShapeDelegate {

  private final GradientDrawable drawable = new GradientDrawable();

  public static ShapeDelegate create(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    ShapeDelegate delegate = new ShapeDelegate();
    // Converts 8dp to pixels with the screen density; at density 2.0 the radius is 16px.
    delegate.drawable.setCornerRadius(8 * view.getResources().getDisplayMetrics().density);
    delegate.drawable.setColor(Color.WHITE);
    view.setBackground(delegate.drawable);
    return delegate;
  }

  public void setColor(@ColorInt int color) {
    drawable.setColor(color);
  }

  public void setColors(@ColorInt int[] colors) {
    drawable.setColors(colors);
  }
}
