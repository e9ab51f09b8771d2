/*
 * Maps the app's eight data-bound layouts to their generated binding classes for the data binding
 * runtime. Layout resource ids are first turned into small local codes through
 * INTERNAL_LAYOUT_ID_LOOKUP, and then the root view's tag picks and checks the binding class.
 * InnerLayoutIdLookup maps tags back to resource ids, and InnerBrLookup maps binding variable ids
 * to names. Layouts not listed here yield null.
 */
package com.selvirel.jalsavex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvirel.jalsavex.databinding.ActivityMainBindingImpl;
import com.selvirel.jalsavex.databinding.CategoryListFragmentBindingImpl;
import com.selvirel.jalsavex.databinding.DialogColorBindingImpl;
import com.selvirel.jalsavex.databinding.FragmentNlmRxBindingImpl;
import com.selvirel.jalsavex.databinding.ImprintDialogBindingImpl;
import com.selvirel.jalsavex.databinding.NlmrximageListBindingImpl;
import com.selvirel.jalsavex.databinding.QrLayoutBindingImpl;
import com.selvirel.jalsavex.databinding.RowItemNlmrximagesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_CATEGORYLISTFRAGMENT = 2;

  private static final int LAYOUT_DIALOGCOLOR = 3;

  private static final int LAYOUT_FRAGMENTNLMRX = 4;

  private static final int LAYOUT_IMPRINTDIALOG = 5;

  private static final int LAYOUT_NLMRXIMAGELIST = 6;

  private static final int LAYOUT_QRLAYOUT = 7;

  private static final int LAYOUT_ROWITEMNLMRXIMAGES = 8;

  /**
   * Keys are R.layout ids and values are the codes 1 to 8; SparseIntArray returns 0 for an absent
   * key, which is why 0 is never used as a code.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_list_fragment, LAYOUT_CATEGORYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color, LAYOUT_DIALOGCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nlm_rx, LAYOUT_FRAGMENTNLMRX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imprint_dialog, LAYOUT_IMPRINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nlmrximage_list, LAYOUT_NLMRXIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_layout, LAYOUT_QRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_nlmrximages, LAYOUT_ROWITEMNLMRXIMAGES);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // Example: R.layout.activity_main gives code 1, and the root tag must then be exactly
    // layout/activity_main_0 for an ActivityMainBindingImpl to be built.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 means the layout is not one of this module's, and the method falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this fails hard rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Each case accepts only the _0 tag variant; any other tag for the layout throws
          // IllegalArgumentException naming the received tag.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYLISTFRAGMENT: {
          if ("layout/category_list_fragment_0".equals(tag)) {
            return new CategoryListFragmentBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLOR: {
          if ("layout/dialog_color_0".equals(tag)) {
            return new DialogColorBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNLMRX: {
          if ("layout/fragment_nlm_rx_0".equals(tag)) {
            return new FragmentNlmRxBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nlm_rx is invalid. Received: " + tag);
        }
        case  LAYOUT_IMPRINTDIALOG: {
          if ("layout/imprint_dialog_0".equals(tag)) {
            return new ImprintDialogBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for imprint_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NLMRXIMAGELIST: {
          if ("layout/nlmrximage_list_0".equals(tag)) {
            return new NlmrximageListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for nlmrximage_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QRLAYOUT: {
          if ("layout/qr_layout_0".equals(tag)) {
            return new QrLayoutBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for qr_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMNLMRXIMAGES: {
          if ("layout/row_item_nlmrximages_0".equals(tag)) {
            return new RowItemNlmrximagesBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_item_nlmrximages is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from a root tag to its R.layout id; a null or unknown tag yields 0 instead of
    // throwing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views,
      int layoutId) {
    // Handles layouts inflated into several root views; the tag is read from the first view.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the eight layouts has a multi-root binding here, so after the tag check a known
    // layout still yields null; only a missing tag throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapped to _all as in BR; SparseArray.get returns null for any other
    // id.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings tested in getDataBinder; adding a layout means updating this
     * map, INTERNAL_LAYOUT_ID_LOOKUP and the switch together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_main_0", com.selvirel.jalsavex.R.layout.activity_main);
      sKeys.put("layout/category_list_fragment_0", com.selvirel.jalsavex.R.layout.category_list_fragment);
      sKeys.put("layout/dialog_color_0", com.selvirel.jalsavex.R.layout.dialog_color);
      sKeys.put("layout/fragment_nlm_rx_0", com.selvirel.jalsavex.R.layout.fragment_nlm_rx);
      sKeys.put("layout/imprint_dialog_0", com.selvirel.jalsavex.R.layout.imprint_dialog);
      sKeys.put("layout/nlmrximage_list_0", com.selvirel.jalsavex.R.layout.nlmrximage_list);
      sKeys.put("layout/qr_layout_0", com.selvirel.jalsavex.R.layout.qr_layout);
      sKeys.put("layout/row_item_nlmrximages_0", com.selvirel.jalsavex.R.layout.row_item_nlmrximages);
    }
  }
}
