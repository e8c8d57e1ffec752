/*
 * Concrete binding for fra_calender. It maps the layout's views into a slot array once and hands
 * the slots to the base class. It also keeps a dirty-flag word whose only defined bit is
 * invalidate-all. No variable is bound, so a binding pass only clears the flags.
 */
package com.bravoro.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lhzzbl.hchjzs.R;

public class FraCalenderBindingImpl extends FraCalenderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array that mapBindings fills. Index 0 is kept
        // for the root, which is why numbering starts at 1 and the array size passed below is 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 1);
        sViewsWithIds.put(R.id.txt_result_date, 2);
        sViewsWithIds.put(R.id.date_pick, 3);
        sViewsWithIds.put(R.id.txt_start_date, 4);
        sViewsWithIds.put(R.id.linearLayout5, 5);
        sViewsWithIds.put(R.id.img_days, 6);
        sViewsWithIds.put(R.id.txt_end_date, 7);
        sViewsWithIds.put(R.id.edit_days, 8);
        sViewsWithIds.put(R.id.calculate, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FraCalenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FraCalenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not index order; for
        // example, calculate is slot 9 and datePick is slot 3, so a wrong index would cast the
        // wrong view. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag, then setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with just bit 0, then requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Done under the same lock that invalidateAll and hasPendingBindings use, so flag
            // reads and writes do not interleave.
            mDirtyFlags = 0;
        }
    }

    // bit 0 (0x1L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
