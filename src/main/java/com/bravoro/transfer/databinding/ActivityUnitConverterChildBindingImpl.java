/*
 * Concrete binding for activity_unit_converter_child, which nests the view_toolbar layout as a
 * child binding. Static tables tell mapBindings to put the root in slot 0 and the toolbar's
 * binding in slot 1 of a 21-entry array. The other views with ids go to slots 2 to 20. The
 * constructor hands these to the parent, registers the toolbar as a contained binding and requests
 * a first rebind. Invalidation, pending checks, the lifecycle owner and executeBindings are all
 * forwarded to toolbar1, and changes in the toolbar set flag 0x1, so the two bindings stay in
 * step.
 */
package com.bravoro.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lhzzbl.hchjzs.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

public class ActivityUnitConverterChildBindingImpl extends ActivityUnitConverterChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the size of the bindings array. setIncludes records that the root at index 0 holds
        // one view_toolbar include, whose binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {com.lhzzbl.hchjzs.R.layout.view_toolbar});
        // Plain views start at slot 2 because the root and the include take slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout7, 2);
        sViewsWithIds.put(R.id.sp1, 3);
        sViewsWithIds.put(R.id.txt_origin, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.linearLayout8, 6);
        sViewsWithIds.put(R.id.sp2, 7);
        sViewsWithIds.put(R.id.txt_target, 8);
        sViewsWithIds.put(R.id.txt_2, 9);
        sViewsWithIds.put(R.id.txt_1, 10);
        sViewsWithIds.put(R.id.txt_3, 11);
        sViewsWithIds.put(R.id.txt_5, 12);
        sViewsWithIds.put(R.id.txt_4, 13);
        sViewsWithIds.put(R.id.txt_6, 14);
        sViewsWithIds.put(R.id.txt_8, 15);
        sViewsWithIds.put(R.id.txt_7, 16);
        sViewsWithIds.put(R.id.txt_9, 17);
        sViewsWithIds.put(R.id.txt_0, 18);
        sViewsWithIds.put(R.id.txt_point, 19);
        sViewsWithIds.put(R.id.txt_fork, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUnitConverterChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Produces the 21-slot array that the static tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUnitConverterChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must mirror its put above: txt0 is registered at 18 and read from
        // bindings[18], and txtTarget is at 8. The 1 is the count of observable local fields, with
        // the toolbar as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[3]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[7]
            , (ViewToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers toolbar1 as a child so the base class tracks its changes. This must run after
        // super has stored toolbar1.
        setContainedBinding(this.toolbar1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) has no variable behind it and only marks a pending rebind; the
                // toolbar's bit, 0x1, is left clear.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child, so a full refresh rebinds the toolbar as well.
        toolbar1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding, even when this binding's
        // own flags are clear.
        if (toolbar1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child observes the same lifecycle as this binding.
        this.toolbar1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; no other local field ids are registered.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar1((ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar1(ViewToolbarBinding Toolbar1, int fieldId) {
        // Only field id 0 marks the toolbar bit dirty. Any other field id returns false and leaves
        // the flags unchanged.
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to apply, so a rebind consists of running the
        // toolbar's pending bindings, outside the lock.
        executeBindingsOn(toolbar1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar1
        flag 1 (0x2L): null
    flag mapping end*/
}
