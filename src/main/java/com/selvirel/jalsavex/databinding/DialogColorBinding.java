/*
 * Abstract typed binding for dialog_color. It holds twelve SquareToggleButton fields from ib0 to
 * ib11, three LinearLayout rows, and two plain buttons named no and yes11. Its static inflate and
 * bind factories all target R.layout.dialog_color and fall back to DataBindingUtil's default
 * component when none is given. A concrete subclass must find each view and pass it to the
 * constructor in the exact parameter order.
 */
package com.selvirel.jalsavex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.ui.custom.SquareToggleButton;

public abstract class DialogColorBinding extends ViewDataBinding {
  @NonNull
  public final SquareToggleButton ib0;

  @NonNull
  public final SquareToggleButton ib1;

  @NonNull
  public final SquareToggleButton ib10;

  @NonNull
  public final SquareToggleButton ib11;

  @NonNull
  public final SquareToggleButton ib2;

  @NonNull
  public final SquareToggleButton ib3;

  @NonNull
  public final SquareToggleButton ib4;

  @NonNull
  public final SquareToggleButton ib5;

  @NonNull
  public final SquareToggleButton ib6;

  @NonNull
  public final SquareToggleButton ib7;

  @NonNull
  public final SquareToggleButton ib8;

  @NonNull
  public final SquareToggleButton ib9;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final Button no;

  @NonNull
  public final Button yes11;

  /**
   * Parameters follow the names in string order, so ib10 and ib11 come right after ib1 and not
   * after ib9. A caller passing the buttons in numeric order would store them in the wrong fields.
   */
  public DialogColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareToggleButton ib0, SquareToggleButton ib1, SquareToggleButton ib10,
      SquareToggleButton ib11, SquareToggleButton ib2, SquareToggleButton ib3,
      SquareToggleButton ib4, SquareToggleButton ib5, SquareToggleButton ib6,
      SquareToggleButton ib7, SquareToggleButton ib8, SquareToggleButton ib9,
      LinearLayout line1, LinearLayout line2, LinearLayout line3, Button no, Button yes11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ib0 = ib0;
    this.ib1 = ib1;
    this.ib10 = ib10;
    this.ib11 = ib11;
    this.ib2 = ib2;
    this.ib3 = ib3;
    this.ib4 = ib4;
    this.ib5 = ib5;
    this.ib6 = ib6;
    this.ib7 = ib7;
    this.ib8 = ib8;
    this.ib9 = ib9;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.no = no;
    this.yes11 = yes11;
  }

  /**
   * Inflates dialog_color, attaching it to root only when attachToRoot is true, and returns the
   * binding.
   */
  @NonNull
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component that the three-argument inflate delegates to. The result
   * is tied to R.layout.dialog_color.
   */
  @Deprecated
  @NonNull
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogColorBinding>inflateInternal(inflater, R.layout.dialog_color, root, attachToRoot, component);
  }

  /**
   * A null root and false mean that no parent supplies layout params for the inflated root.
   */
  @Deprecated
  @NonNull
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogColorBinding>inflateInternal(inflater, R.layout.dialog_color, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_color, using the default component.
   */
  public static DialogColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_color, since the lookup is keyed by that layout
    // id.
    return (DialogColorBinding)bind(component, view, R.layout.dialog_color);
  }
}
