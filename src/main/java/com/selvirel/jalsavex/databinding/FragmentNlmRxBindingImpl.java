/*
 * Builds the concrete binding for fragment_nlm_rx. It maps each id to an array slot and casts the
 * 16 named views out of that array into the base class's fields. After that it keeps only a dirty
 * flag, because no variables are held. Construction leaves a rebind pending, and executeBindings
 * later clears it without touching any view.
 */
package com.selvirel.jalsavex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.ui.custom.CustomTextView;
import com.selvirel.jalsavex.ui.helper.SquareLayout;

public class FragmentNlmRxBindingImpl extends FragmentNlmRxBinding {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, a NestedScrollView. The ids therefore start at 1, and 16
        // entries need an array of 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.action_copy, 3);
        sViewsWithIds.put(R.id.line2, 4);
        sViewsWithIds.put(R.id.imageView1, 5);
        sViewsWithIds.put(R.id.control, 6);
        sViewsWithIds.put(R.id.action_google_search, 7);
        sViewsWithIds.put(R.id.action_view, 8);
        sViewsWithIds.put(R.id.action_share, 9);
        sViewsWithIds.put(R.id.action_qr, 10);
        sViewsWithIds.put(R.id.action_pdf, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.api2, 13);
        sViewsWithIds.put(R.id.rootView, 14);
        sViewsWithIds.put(R.id.tv_description, 15);
        sViewsWithIds.put(R.id.textView2, 16);
    }

    public FragmentNlmRxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentNlmRxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are taken in the order 3, 7, 11, 10, 9, 8, 13 and so on, matching the base
        // constructor's parameter order. Each cast must pair with the id stored for its slot; for
        // example action_pdf is slot 11 and comes before action_qr, which is slot 10.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[11]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[8]
            , (CustomTextView) bindings[13]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (SquareLayout) bindings[4]
            , (CustomTextView) bindings[2]
            , (RecyclerView) bindings[12]
            , (RelativeLayout) bindings[14]
            , (CustomTextView) bindings[16]
            , (TextView) bindings[15]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        // The root is only used to clear its tag and is not kept in a field. setRootTag then
        // records this binding on the root view so it can be looked up later.
        setRootTag(root);
        // Leaves the flag at 1 and requests a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here: the whole binding is either stale or current.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll and executeBindings, so a read on
            // another thread sees the latest flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
