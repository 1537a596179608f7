/*
 * Abstract data binding for the developer screen layout. It holds one non-null reference for each
 * view: the ad test buttons with their banner and MREC containers, the event, id and token texts,
 * and the toolbar. Its constructor hands the binding component, the root and the local field count
 * to ViewDataBinding before storing each view.
 */
package com.evlaza.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the views of a layout; the generated *BindingImpl fills the fields in this order.
 */
public abstract class ActivityDeveloperBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView adMediationDebugger;

  @NonNull
  public final android.widget.LinearLayout adTest;

  @NonNull
  public final android.widget.TextView bannerAd;

  @NonNull
  public final android.widget.FrameLayout bannerContainer;

  @NonNull
  public final android.widget.TextView branchEventTest;

  @NonNull
  public final android.widget.TextView gaid;

  @NonNull
  public final android.widget.TextView interstitialAd;

  @NonNull
  public final android.widget.TextView mrecAd;

  @NonNull
  public final android.widget.FrameLayout mrecContainer;

  @NonNull
  public final android.widget.TextView pushToken;

  @NonNull
  public final android.widget.TextView rewardAd;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView zendesk;

  /**
   * Arguments are positional, and many share the TextView type, so swapping two of them still
   * compiles but binds the wrong views to the fields.
   */
  protected ActivityDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView adMediationDebugger,
      android.widget.LinearLayout adTest,
      android.widget.TextView bannerAd,
      android.widget.FrameLayout bannerContainer,
      android.widget.TextView branchEventTest,
      android.widget.TextView gaid,
      android.widget.TextView interstitialAd,
      android.widget.TextView mrecAd,
      android.widget.FrameLayout mrecContainer,
      android.widget.TextView pushToken,
      android.widget.TextView rewardAd,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView zendesk) {
    // ViewDataBinding must be set up first, as Java requires, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adMediationDebugger = adMediationDebugger;
    this.adTest = adTest;
    this.bannerAd = bannerAd;
    this.bannerContainer = bannerContainer;
    this.branchEventTest = branchEventTest;
    this.gaid = gaid;
    this.interstitialAd = interstitialAd;
    this.mrecAd = mrecAd;
    this.mrecContainer = mrecContainer;
    this.pushToken = pushToken;
    this.rewardAd = rewardAd;
    this.toolbar = toolbar;
    this.zendesk = zendesk;
  }
}
