/*
 * Concrete binding for activity_main. A static table maps each view id to an array slot, and
 * mapBindings fills a 14-slot array from the root view. The private constructor then casts each
 * slot to its view type for the abstract parent. No variables or observed fields exist, so binding
 * only tracks a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.selvirel.jalsavex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.selvirel.jalsavex.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 13. Slot 0 holds the root RelativeLayout, which is why mapBindings is
     * asked for 14 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.top_menu, 4);
        sViewsWithIds.put(R.id.btn_color, 5);
        sViewsWithIds.put(R.id.btn_size, 6);
        sViewsWithIds.put(R.id.btn_imprint, 7);
        sViewsWithIds.put(R.id.btn_shape, 8);
        sViewsWithIds.put(R.id.btn_scoring, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.scan_progress, 11);
        sViewsWithIds.put(R.id.adView, 12);
        sViewsWithIds.put(R.id.replyStatus, 13);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so the parent receives the views already
        // found. A slot number changed in the table must be changed in the casts below too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match both the slot table and the parent's parameter order. For example,
        // btnImprint sits in slot 7 but is the fourth view argument.
        super(bindingComponent, root, 0
            , (AdView) bindings[12]
            , (AppBarLayout) bindings[2]
            , (Button) bindings[5]
            , (Button) bindings[7]
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (Button) bindings[6]
            , (FrameLayout) bindings[10]
            , (CoordinatorLayout) bindings[1]
            , (TextView) bindings[13]
            , (ProgressBar) bindings[11]
            , (Toolbar) bindings[3]
            , (LinearLayout) bindings[4]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding after the root's old tag is cleared.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. During construction this replaces the field's all-ones start
                // value, because instance initializers run right after super returns and before
                // this call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id without storing anything, since this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever requests a rebind.
        return false;
    }

    // dirty flag: all bits set until the first binding pass
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a pass only clears the flag.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
