/*
 * Concrete binding for activity_select_file. Its constructor maps thirteen slots: slot 0 is the
 * LinearLayout root, slots 1 to 4 are the four listener targets found by their binding tags, and
 * slots 5 to 12 come from the id table. setOnClickListener or setVariable records the listener and
 * sets bit 0, while invalidateAll sets bit 1. executeBindings copies mOnClickListener onto the
 * four targets whenever either bit was set.
 */
package com.bravoro.transfer.databinding;
import com.lhzzbl.hchjzs.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivitySelectFileBindingImpl extends ActivitySelectFileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without a binding expression are listed here. Slots 1 to 4 are absent because
        // those views are located by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circleProgressView, 5);
        sViewsWithIds.put(R.id.tv_progress_show, 6);
        sViewsWithIds.put(R.id.tv_save_size, 7);
        sViewsWithIds.put(R.id.rb_left, 8);
        sViewsWithIds.put(R.id.rb_center, 9);
        sViewsWithIds.put(R.id.rb_right, 10);
        sViewsWithIds.put(R.id.vp_spread, 11);
        sViewsWithIds.put(R.id.container, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySelectFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySelectFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so slots are cast out of sequence; for
        // example, slot 4 becomes constrainFiles and slot 2 becomes constrainPicture.
        super(bindingComponent, root, 0
            , (com.bravoro.transfer.widget.view.CircleProgressView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        // Clears the binding tags used to find these four views during mapping, before the
        // listener is applied to them.
        this.constrainFiles.setTag(null);
        this.constrainPicture.setTag(null);
        this.constrainVideo.setTag(null);
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; bit 0 is set by setOnClickListener. Either bit makes
                // executeBindings reapply the listener.
                mDirtyFlags = 0x2L;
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
        // Id 2 is the same id setOnClickListener passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // ORed so that a pending invalidate-all bit 1 is kept alongside bit 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs after this point sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.constrainFiles.setOnClickListener(onClickListener);
            // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so all four
            // views receive mOnClickListener, which is null if nothing was set yet. A later
            // setOnClickListener alone gives 0x1 & 0x3 = 1 and reapplies it.
            this.constrainPicture.setOnClickListener(onClickListener);
            this.constrainVideo.setOnClickListener(onClickListener);
            this.imgBack.setOnClickListener(onClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
