/*
 * Abstract typed binding for category_list_fragment. It holds the root RelativeLayout, a progress
 * bar, a RecyclerView and a SwipeRefreshLayout. Static inflate and bind factories delegate to
 * ViewDataBinding under DataBindingUtil's default component and are fixed to
 * R.layout.category_list_fragment. CategoryListFragmentBindingImpl looks the views up and hands
 * them to the constructor.
 */
package com.selvirel.jalsavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvirel.jalsavex.R;

public abstract class CategoryListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Keeps the four views as given. The concrete binding passes the root, taken from slot 0, as
   * coordinatorLayout.
   */
  public CategoryListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout coordinatorLayout, ProgressBar progress,
      RecyclerView recyclerView, SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
  }

  /**
   * Inflates the fragment layout, attaching to root only when attachToRoot is true, and returns
   * the binding.
   */
  @NonNull
  public static CategoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static CategoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component that the three-argument inflate funnels into.
   */
  @Deprecated
  @NonNull
  public static CategoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryListFragmentBinding>inflateInternal(inflater, R.layout.category_list_fragment, root, attachToRoot, component);
  }

  /**
   * A null root and false mean the inflated root gets no layout params from a parent.
   */
  @Deprecated
  @NonNull
  public static CategoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryListFragmentBinding>inflateInternal(inflater, R.layout.category_list_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from category_list_fragment, using the default component.
   */
  public static CategoryListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, since the lookup is keyed by its id.
    return (CategoryListFragmentBinding)bind(component, view, R.layout.category_list_fragment);
  }
}
