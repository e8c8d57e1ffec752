/*
 * Shows a grid of icons whose list entries are file names relative to the app's assets folder;
 * each call to convert builds fresh Glide request options and loads the asset URL straight into
 * the row's image view.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class IconSeAdapter extends BaseRecylerAdapter<String> {

    /**
     * Kept in this class because convert needs it for Glide.with.
     */
    private Context context;

    public IconSeAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Centre-crops the image, shows the error drawable both while loading and on failure, and
        // asks Glide to cache both the source and the transformed image on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop().placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // icons are loaded from the app's assets folder
        Glide.with(context)
                .load("file:///android_asset/" + mDatas.get(position))
                .apply(options)
                .into(holder.getImageView(R.id.iv_icon));
    }

}
