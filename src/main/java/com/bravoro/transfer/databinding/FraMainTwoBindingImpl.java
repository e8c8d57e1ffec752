/*
 * Builds the fra_main_two binding by locating each view once, then pushes one click listener onto
 * ivMine and tvTwoAdd when bindings execute. The constructor fills a 14-slot array through
 * mapBindings, passes the slots to the parent, clears tags and invalidates everything. Setters
 * raise bits in mDirtyFlags under the object's lock. executeBindings takes and clears those bits
 * under the same lock, so updates arriving during a pass survive to the next one.
 */
package com.bravoro.transfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lhzzbl.hchjzs.R;

public class FraMainTwoBindingImpl extends FraMainTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 3);
        sViewsWithIds.put(R.id.constraintLayout4, 4);
        sViewsWithIds.put(R.id.textView14, 5);
        sViewsWithIds.put(R.id.constraintLayout5, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.rg_two_compress, 8);
        sViewsWithIds.put(R.id.rb_two_left, 9);
        sViewsWithIds.put(R.id.rb_two_right, 10);
        sViewsWithIds.put(R.id.rv_two, 11);
        sViewsWithIds.put(R.id.cl_no_data, 12);
        sViewsWithIds.put(R.id.imageView5, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FraMainTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13 for imageView5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FraMainTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes last as tvTwoAdd and slot 1 becomes ivMine. The 0 means no observable fields
        // are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // All three tagged views have their markers cleared after mapping; setRootTag then links
        // the root back to this binding.
        this.ivMine.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTwoAdd.setTag(null);
        setRootTag(root);
        // Forces the first pass so both clickable views receive the current listener, null if none
        // was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 may discard 0x1, which loses nothing since either bit
                // triggers the same reapply.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 matches the id setOnClickListener passes to notifyPropertyChanged; other ids return
        // false, and a wrong-typed value fails the cast.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Stores the listener and raises bit 0x1; no view is touched until executeBindings.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock so a concurrent setter's bit is
            // not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Either bit triggers the update: after construction the flags are 0x2 and 0x2 & 0x3 is 2;
        // after setOnClickListener they include 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivMine.setOnClickListener(onClickListener);
            // Both views share one listener, so its onClick can tell them apart only by the View
            // it receives.
            this.tvTwoAdd.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
