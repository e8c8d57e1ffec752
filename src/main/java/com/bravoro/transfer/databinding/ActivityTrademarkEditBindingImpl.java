/*
 * Concrete binding for activity_trademark_edit. The public constructor has mapBindings fill twenty
 * slots. The private one casts them into the parent's fields, clears the listener targets' tags,
 * ties the root to this binding and calls invalidateAll. setOnClickListener or setVariable sets
 * bit 0 and invalidateAll sets bit 1. On the next pass, executeBindings reads and clears the
 * flags, and if either bit was set it gives mOnClickListener to all thirteen targets.
 */
package com.bravoro.transfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lhzzbl.hchjzs.R;

/**
 * Applies the one click listener to the thirteen buttons, which take slots 1 to 13 from their
 * binding tags; the canvas, the background image and the menu panels are looked up by id.
 */
public class ActivityTrademarkEditBindingImpl extends ActivityTrademarkEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 14 because slots 1 to 13 are taken by the listener targets.
        sViewsWithIds.put(R.id.sticker, 14);
        sViewsWithIds.put(R.id.iv_bg, 15);
        sViewsWithIds.put(R.id.ll_menu_01, 16);
        sViewsWithIds.put(R.id.hs_menu_02, 17);
        sViewsWithIds.put(R.id.recycler_bg, 18);
        sViewsWithIds.put(R.id.ll_menu_03, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTrademarkEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root at 0, thirteen listener targets and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTrademarkEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's alphabetical order gives: ivBack 1, ivSave 2, tvMenu01 to 03 in slots 3 to
        // 5, the tvBitmap views in 6 to 9 and the tvText views in 10 to 13.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.xiaopo.flying.sticker.StickerView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags used to locate each listener target during mapping; the views looked up
        // by id keep theirs.
        this.ivBack.setTag(null);
        this.ivSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBitmap01.setTag(null);
        this.tvBitmap02.setTag(null);
        this.tvBitmap04.setTag(null);
        this.tvBitmap05.setTag(null);
        this.tvMenu01.setTag(null);
        this.tvMenu02.setTag(null);
        this.tvMenu03.setTag(null);
        this.tvText01.setTag(null);
        this.tvText03.setTag(null);
        this.tvText04.setTag(null);
        this.tvText05.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, so the first pass runs even while no listener has been given.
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
        // Id 2 matches what setOnClickListener passes to notifyPropertyChanged. Other ids return
        // false and leave state unchanged, and a non-listener value here throws on the cast.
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
            // ORed so that a pending bit 1 from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it, so the views still hold the old
        // listener when this returns.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setter running after it sets a
            // new bit and schedules a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The setter writes the field before setting its bit, so a pass that sees the bit also
        // sees that listener.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the thirteen
        // targets get mOnClickListener, which is null if none was set. After setOnClickListener
        // alone the flags are 0x1, and 0x1 & 0x3 = 1, so the same calls repeat.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.ivBack.setOnClickListener(onClickListener);
            this.ivSave.setOnClickListener(onClickListener);
            this.tvBitmap01.setOnClickListener(onClickListener);
            this.tvBitmap02.setOnClickListener(onClickListener);
            this.tvBitmap04.setOnClickListener(onClickListener);
            this.tvBitmap05.setOnClickListener(onClickListener);
            this.tvMenu01.setOnClickListener(onClickListener);
            this.tvMenu02.setOnClickListener(onClickListener);
            this.tvMenu03.setOnClickListener(onClickListener);
            this.tvText01.setOnClickListener(onClickListener);
            this.tvText03.setOnClickListener(onClickListener);
            this.tvText04.setOnClickListener(onClickListener);
            this.tvText05.setOnClickListener(onClickListener);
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
