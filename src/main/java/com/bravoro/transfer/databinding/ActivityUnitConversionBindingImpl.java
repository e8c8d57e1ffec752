/*
 * Concrete binding for activity_unit_conversion; it has no variables and no observable fields.
 * Static tables tell mapBindings which slot of an 18-entry array each view with an id lands in.
 * The private constructor casts those slots into the parent's fields, clears the root's tag, marks
 * the binding dirty and requests a rebind. Because nothing is bound, executeBindings only clears
 * the dirty flags, so the first rebind just moves the binding to a state with no pending work.
 */
package com.bravoro.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lhzzbl.hchjzs.R;

public class ActivityUnitConversionBindingImpl extends ActivityUnitConversionBinding {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. Slot 0 is the root, so these run from 1 to 17, which
        // matches the size of 18 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.textView20, 2);
        sViewsWithIds.put(R.id.linearLayout4, 3);
        sViewsWithIds.put(R.id.txt_weight, 4);
        sViewsWithIds.put(R.id.txt_length, 5);
        sViewsWithIds.put(R.id.txt_volume, 6);
        sViewsWithIds.put(R.id.txt_space, 7);
        sViewsWithIds.put(R.id.linearLayout6, 8);
        sViewsWithIds.put(R.id.txt_speed, 9);
        sViewsWithIds.put(R.id.txt_n, 10);
        sViewsWithIds.put(R.id.txt_time, 11);
        sViewsWithIds.put(R.id.txt_density, 12);
        sViewsWithIds.put(R.id.txt_temperature, 13);
        sViewsWithIds.put(R.id.txt_power, 14);
        sViewsWithIds.put(R.id.txt_capacity, 15);
        sViewsWithIds.put(R.id.txt_pressure, 16);
        sViewsWithIds.put(R.id.container, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUnitConversionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of views indexed by the slots registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityUnitConversionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match its put above: txtWeight is registered at 4 and read from
        // bindings[4], and container at 17. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout. setRootTag then stores this binding on root, so
        // later bind calls on the same view can find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under the instance lock, the same lock that hasPendingBindings and
        // executeBindings use to read or clear them.
        synchronized(this) {
                // Flag 0 has no variable behind it, so this value only records that a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no variables, this is true only between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
