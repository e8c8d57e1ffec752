/*
 * Shows the picked image paths, each with a delete button. Each bind loads the path into the image
 * view through setImageByUrlHasTag with centre-crop Glide options. It also attaches a listener
 * that passes the view, position and path to the caller's BaseAdapterOnClick. The adapter never
 * changes its own list; any removal happens in that callback.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class ImageSeAdapter extends BaseRecylerAdapter<String> {

    private Context context;
    private BaseAdapterOnClick onClick;

    public ImageSeAdapter(Context context, List<String> mDatas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, mDatas, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        RequestOptions options = new RequestOptions()
                .centerCrop().placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        holder.setImageByUrlHasTag(context, R.id.iv_image, mDatas.get(position), options);

        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is allowed, and the delete button then does nothing.
                if (onClick != null) {
                    // This position is the one captured at bind time, so it matches the list only
                    // until the list changes and the rows are rebound.
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });

    }

}
