/*
 * Concrete binding for nlmrximage_list. It looks up four ids into slots 1 to 4, takes the root
 * from slot 0, and hands all five views to the base class. After that it only tracks a dirty flag
 * that rebinds clear.
 */
package com.selvirel.jalsavex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.ui.helper.Alphabetik;
import com.selvirel.jalsavex.ui.helper.SimpleNavigatorView;

public class NlmrximageListBindingImpl extends NlmrximageListBinding  {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The four ids use slots 1 to 4. The root needs no id because it fills slot 0, so the
        // array size is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.page_navigation, 3);
        sViewsWithIds.put(R.id.alphSectionIndex, 4);
    }

    public NlmrximageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NlmrximageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the order 4, 0, 3, 2, 1 to match the base constructor's
        // parameters. colllzzzRoot is the root view from slot 0.
        super(bindingComponent, root, 0
            , (Alphabetik) bindings[4]
            , (RelativeLayout) bindings[0]
            , (SimpleNavigatorView) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // The root's tag is cleared through the field that now holds it, then setRootTag marks the
        // root with this binding.
        this.colllzzzRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true immediately
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone signals a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flag, because no view values are derived here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
