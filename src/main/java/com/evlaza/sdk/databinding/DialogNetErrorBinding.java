/*
 * Abstract binding for the network-error dialog layout: title and content texts inside rlContent,
 * plus the btnAgree button that NetErrorDialogFragment colours and wires to its callback.
 */
package com.evlaza.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the views of a layout; the generated *BindingImpl fills the fields in this order.
 */
public abstract class DialogNetErrorBinding extends ViewDataBinding {
  /**
   * Typed as ShapeTextView rather than TextView, so callers can reach setColor without a cast.
   */
  @NonNull
  public final com.evlaza.sdk.common.widget.customview.ShapeTextView btnAgree;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.RelativeLayout rlContent;

  @NonNull
  public final android.widget.TextView title;

  protected DialogNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evlaza.sdk.common.widget.customview.ShapeTextView btnAgree,
      android.widget.TextView content,
      android.widget.RelativeLayout rlContent,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.content = content;
    this.rlContent = rlContent;
    this.title = title;
  }
}
