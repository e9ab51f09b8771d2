/*
 * Connects the colour dialog layout to typed view references. The static id table tells
 * mapBindings which slot each view fills, and the private constructor casts those slots into the
 * superclass's fields. The other overrides only track a one-bit dirty flag. Nothing here holds
 * variables or observed fields, so a rebind changes no view and only clears that flag.
 */
package com.selvirel.jalsavex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.ui.custom.SquareToggleButton;

public class DialogColorBindingImpl extends DialogColorBinding  {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 has no entry because it holds the layout's root. Slots 1 to 17 cover three rows,
        // twelve toggle buttons and two buttons, which is why the constructor below asks
        // mapBindings for 18 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 1);
        sViewsWithIds.put(R.id.ib0, 2);
        sViewsWithIds.put(R.id.ib1, 3);
        sViewsWithIds.put(R.id.ib2, 4);
        sViewsWithIds.put(R.id.ib3, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.ib4, 7);
        sViewsWithIds.put(R.id.ib5, 8);
        sViewsWithIds.put(R.id.ib6, 9);
        sViewsWithIds.put(R.id.ib7, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.ib8, 12);
        sViewsWithIds.put(R.id.ib9, 13);
        sViewsWithIds.put(R.id.ib10, 14);
        sViewsWithIds.put(R.id.ib11, 15);
        sViewsWithIds.put(R.id.no, 16);
        sViewsWithIds.put(R.id.yes11, 17);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public DialogColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 18 slots filled by id through
        // sViewsWithIds, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private DialogColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 2, 3, 14, 15, 4 and so on, not in rising order. Each cast must
        // match the id stored for that slot, which puts ib10 and ib11 (slots 14 and 15) third and
        // fourth.
        super(bindingComponent, root, 0
            , (SquareToggleButton) bindings[2]
            , (SquareToggleButton) bindings[3]
            , (SquareToggleButton) bindings[14]
            , (SquareToggleButton) bindings[15]
            , (SquareToggleButton) bindings[4]
            , (SquareToggleButton) bindings[5]
            , (SquareToggleButton) bindings[7]
            , (SquareToggleButton) bindings[8]
            , (SquareToggleButton) bindings[9]
            , (SquareToggleButton) bindings[10]
            , (SquareToggleButton) bindings[12]
            , (SquareToggleButton) bindings[13]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (Button) bindings[16]
            , (Button) bindings[17]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on the root, so
        // bind and getBinding can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set; any nonzero value means a rebind is due.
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
        // Reports every variable id as set but drops the value; nothing is stored for
        // executeBindings to read.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field exists and this always
        // answers no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to write into views, a rebind just resets the flag under the same lock
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
