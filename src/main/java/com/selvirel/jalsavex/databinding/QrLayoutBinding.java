/*
 * Declares the two views of the qr_layout layout, an ImageView and a TextView, plus the inflate
 * and bind entry points for that layout. The overloads pass R.layout.qr_layout to inflateInternal
 * or to the base bind, and fall back to the default component when none is given.
 */
package com.selvirel.jalsavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvirel.jalsavex.R;

public abstract class QrLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView qrTitle;

  public QrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qrCode, TextView qrTitle) {
    // Both fields are assigned once. _localFieldCount goes to the base class to size its
    // observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCode = qrCode;
    this.qrTitle = qrTitle;
  }

  @NonNull
  public static QrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // params from root.
    return ViewDataBinding.<QrLayoutBinding>inflateInternal(inflater, R.layout.qr_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This no-parent overload leaves the root element's layout params unapplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false.
    return ViewDataBinding.<QrLayoutBinding>inflateInternal(inflater, R.layout.qr_layout, null, false, component);
  }

  public static QrLayoutBinding bind(@NonNull View view) {
    // Wraps an already-inflated qr_layout view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast here.
    return (QrLayoutBinding)bind(component, view, R.layout.qr_layout);
  }
}
