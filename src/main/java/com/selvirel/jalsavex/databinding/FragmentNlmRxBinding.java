/*
 * Declares final, typed references to the views of the fragment_nlm_rx layout: six image buttons,
 * three custom text views, a plain text view, an image, a list and four containers. It also
 * provides the static entry points that produce a binding for that layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_nlm_rx, and every bind overload
 * ends in the base class's bind. Those calls return the concrete subclass, whose constructor
 * passes in views it has already found, so callers read these fields instead of searching by id.
 */
package com.selvirel.jalsavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.ui.custom.CustomTextView;
import com.selvirel.jalsavex.ui.helper.SquareLayout;

public abstract class FragmentNlmRxBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionCopy;

  @NonNull
  public final ImageButton actionGoogleSearch;

  @NonNull
  public final ImageButton actionPdf;

  @NonNull
  public final ImageButton actionQr;

  @NonNull
  public final ImageButton actionShare;

  @NonNull
  public final ImageButton actionView;

  @NonNull
  public final CustomTextView api2;

  @NonNull
  public final LinearLayout control;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final SquareLayout line2;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView textView2;

  @NonNull
  public final TextView tvDescription;

  /**
   * Each field is assigned once here. _localFieldCount goes to the base class, which sizes its
   * table of observed fields from it.
   */
  public FragmentNlmRxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionCopy, ImageButton actionGoogleSearch, ImageButton actionPdf,
      ImageButton actionQr, ImageButton actionShare, ImageButton actionView, CustomTextView api2,
      LinearLayout control, ImageView imageView1, RelativeLayout line1, SquareLayout line2,
      CustomTextView name, RecyclerView recyclerView, RelativeLayout rootView,
      CustomTextView textView2, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCopy = actionCopy;
    this.actionGoogleSearch = actionGoogleSearch;
    this.actionPdf = actionPdf;
    this.actionQr = actionQr;
    this.actionShare = actionShare;
    this.actionView = actionView;
    this.api2 = api2;
    this.control = control;
    this.imageView1 = imageView1;
    this.line1 = line1;
    this.line2 = line2;
    this.name = name;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.textView2 = textView2;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static FragmentNlmRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which stays null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNlmRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // params and the returned view has no parent.
    return ViewDataBinding.<FragmentNlmRxBinding>inflateInternal(inflater, R.layout.fragment_nlm_rx, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNlmRxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view's XML layout params are not applied until it is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNlmRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the parentless form: a null root and attachToRoot false.
    return ViewDataBinding.<FragmentNlmRxBinding>inflateInternal(inflater, R.layout.fragment_nlm_rx, null, false, component);
  }

  public static FragmentNlmRxBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, wraps it in a binding using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNlmRxBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast down to this
    // layout's binding.
    return (FragmentNlmRxBinding)bind(component, view, R.layout.fragment_nlm_rx);
  }
}
