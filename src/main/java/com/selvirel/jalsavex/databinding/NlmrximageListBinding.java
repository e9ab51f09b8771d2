/*
 * Gives typed access to the five views of the nlmrximage_list layout: an Alphabetik, the root
 * RelativeLayout, a SimpleNavigatorView, a RecyclerView and a SwipeRefreshLayout. It also provides
 * the static factories that inflate or bind that layout. The inflate overloads pass
 * R.layout.nlmrximage_list to ViewDataBinding.inflateInternal, and the bind overloads pass it to
 * the base bind. The concrete subclass they return supplies the views to the constructor here.
 */
package com.selvirel.jalsavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.ui.helper.Alphabetik;
import com.selvirel.jalsavex.ui.helper.SimpleNavigatorView;

public abstract class NlmrximageListBinding extends ViewDataBinding {
  @NonNull
  public final Alphabetik alphSectionIndex;

  @NonNull
  public final RelativeLayout colllzzzRoot;

  @NonNull
  public final SimpleNavigatorView pageNavigation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public NlmrximageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Alphabetik alphSectionIndex, RelativeLayout colllzzzRoot, SimpleNavigatorView pageNavigation,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // Each field is set once here. _localFieldCount is forwarded so the base class can size its
    // observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.alphSectionIndex = alphSectionIndex;
    this.colllzzzRoot = colllzzzRoot;
    this.pageNavigation = pageNavigation;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static NlmrximageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NlmrximageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root only shapes the
    // layout params.
    return ViewDataBinding.<NlmrximageListBinding>inflateInternal(inflater, R.layout.nlmrximage_list, root, attachToRoot, component);
  }

  @NonNull
  public static NlmrximageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root element are not applied yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NlmrximageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless path passes a null root and attachToRoot false.
    return ViewDataBinding.<NlmrximageListBinding>inflateInternal(inflater, R.layout.nlmrximage_list, null, false, component);
  }

  public static NlmrximageListBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from nlmrximage_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NlmrximageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's general return type is cast to this binding.
    return (NlmrximageListBinding)bind(component, view, R.layout.nlmrximage_list);
  }
}
