/*
 * Abstract binding for the game window overlay that AppLifecycleCallbacks inflates and places over
 * the Unity view; the tests show the banner in adContainer and the MREC in mrecContainer.
 */
package com.evlaza.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the views of a layout; the generated *BindingImpl fills the fields in this order.
 */
public abstract class GameWindowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.RelativeLayout gameWindow;

  @NonNull
  public final android.widget.FrameLayout mrecContainer;

  /**
   * Subclasses pass the views in the order declared here.
   */
  protected GameWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.widget.RelativeLayout gameWindow,
      android.widget.FrameLayout mrecContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.gameWindow = gameWindow;
    this.mrecContainer = mrecContainer;
  }
}
