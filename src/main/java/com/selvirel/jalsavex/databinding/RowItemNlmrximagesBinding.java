/*
 * Data-binding class for the row_item_nlmrximages layout that holds final references to four child
 * views: id, image, nDivider and name. Its static inflate and bind factories create or attach a
 * binding. The shortcut overloads take DataBindingUtil's default component and pass it to the
 * overloads that take an explicit component. Those overloads call ViewDataBinding's
 * inflateInternal or bind with this layout id.
 */
package com.selvirel.jalsavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.ui.custom.CustomTextView;
import com.selvirel.jalsavex.ui.helper.SquareImageView;

public abstract class RowItemNlmrximagesBinding extends ViewDataBinding {
  @NonNull
  public final TextView id;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final View nDivider;

  @NonNull
  public final CustomTextView name;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then keeps the child views
   * found by a subclass; the fields are final, so they stay fixed for the life of the binding.
   */
  public RowItemNlmrximagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView id, SquareImageView image, View nDivider, CustomTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.id = id;
    this.image = image;
    this.nDivider = nDivider;
    this.name = name;
  }

  @NonNull
  public static RowItemNlmrximagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemNlmrximagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from row_item_nlmrximages.
   */
  public static RowItemNlmrximagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemNlmrximagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemNlmrximagesBinding>inflateInternal(inflater, R.layout.row_item_nlmrximages, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowItemNlmrximagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowItemNlmrximagesBinding>inflateInternal(inflater, R.layout.row_item_nlmrximages, null, false, component);
  }

  @Deprecated
  public static RowItemNlmrximagesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this layout's binding.
    return (RowItemNlmrximagesBinding)bind(component, view, R.layout.row_item_nlmrximages);
  }
}
