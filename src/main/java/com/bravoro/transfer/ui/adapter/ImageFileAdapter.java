/*
 * Lists image files as rows of thumbnail, name and size; each bind builds centre-crop Glide
 * options with the error drawable as placeholder and failure image, and passes them with the
 * entity path to the holder's setImageByUrlHasTag.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravoro.transfer.entitys.ImageFileEntity;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ImageFileAdapter extends BaseRecylerAdapter<ImageFileEntity> {

    private Context context;

    public ImageFileAdapter(Context context, List<ImageFileEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        RequestOptions options = new RequestOptions()
                .centerCrop().placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        holder.setImageByUrlHasTag(context, R.id.iv_title, mDatas.get(position).getPath(), options);
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        // Appending an empty string turns the size into its decimal text, with no unit or
        // formatting added.
        holder.setText(R.id.tv_size, mDatas.get(position).getSize() + "");
    }

}
