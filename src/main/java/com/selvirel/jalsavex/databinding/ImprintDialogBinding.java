/*
 * Holds references to the four views of the imprint_dialog layout: a check box, an edit field, a
 * text view and the root LinearLayout. It also offers inflate and bind entry points for that
 * layout. Each overload reaches inflateInternal or the base bind with R.layout.imprint_dialog,
 * using either the default component or the one passed in.
 */
package com.selvirel.jalsavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvirel.jalsavex.R;

public abstract class ImprintDialogBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chb1;

  @NonNull
  public final EditText etDialogInput;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textView1;

  public ImprintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chb1, EditText etDialogInput, LinearLayout layoutRoot, TextView textView1) {
    // layoutRoot receives the same view that is passed here as _root, because the subclass fills
    // it from slot 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chb1 = chb1;
    this.etDialogInput = etDialogInput;
    this.layoutRoot = layoutRoot;
    this.textView1 = textView1;
  }

  @NonNull
  public static ImprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only provides layout params for the
    // new view.
    return ViewDataBinding.<ImprintDialogBinding>inflateInternal(inflater, R.layout.imprint_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ImprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This parentless overload returns a detached view, so the root's XML layout params are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImprintDialogBinding>inflateInternal(inflater, R.layout.imprint_dialog, null, false, component);
  }

  public static ImprintDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from imprint_dialog, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImprintDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base bind returns down to this layout's binding.
    return (ImprintDialogBinding)bind(component, view, R.layout.imprint_dialog);
  }
}
