/*
 * Abstract typed binding for the activity_main layout. It holds final references to thirteen
 * views: the ad banner, app bar, five buttons, container, coordinator, status text, progress bar,
 * toolbar and top menu. Static inflate and bind factories route through ViewDataBinding with
 * DataBindingUtil's default component. ActivityMainBindingImpl finds the views in the inflated
 * tree and passes them to the constructor.
 */
package com.selvirel.jalsavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.selvirel.jalsavex.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnColor;

  @NonNull
  public final Button btnImprint;

  @NonNull
  public final Button btnScoring;

  @NonNull
  public final Button btnShape;

  @NonNull
  public final Button btnSize;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView replyStatus;

  @NonNull
  public final ProgressBar scanProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topMenu;

  /**
   * Stores each view exactly as given. Callers pass views already found in the inflated tree, and
   * the annotations promise that none is null.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppBarLayout appBar, Button btnColor, Button btnImprint, Button btnScoring,
      Button btnShape, Button btnSize, FrameLayout container, CoordinatorLayout coordinator,
      TextView replyStatus, ProgressBar scanProgress, Toolbar toolbar, LinearLayout topMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appBar = appBar;
    this.btnColor = btnColor;
    this.btnImprint = btnImprint;
    this.btnScoring = btnScoring;
    this.btnShape = btnShape;
    this.btnSize = btnSize;
    this.container = container;
    this.coordinator = coordinator;
    this.replyStatus = replyStatus;
    this.scanProgress = scanProgress;
    this.toolbar = toolbar;
    this.topMenu = topMenu;
  }

  /**
   * Inflates activity_main, attaching it to root only when attachToRoot is true, and returns the
   * binding rather than the bare view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload that takes a
   * component.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component that the three-argument inflate delegates to.
   * inflateInternal ties the result to R.layout.activity_main.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so no parent's layout params are applied to the inflated root.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main, using the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_main, since the lookup is keyed by that layout
    // id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
