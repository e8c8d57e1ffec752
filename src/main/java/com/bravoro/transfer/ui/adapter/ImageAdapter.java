/*
 * Shows picture thumbnails for picking, with at most max picks. Tapping a thumbnail appends its
 * path to listSe, shows the tick view on that row and forwards the tap to the caller's
 * BaseAdapterOnClick. Each bind shows the tick on any row whose path is in listSe. Callers read
 * the picks through getListSe, and remove or clearList drop entries and redraw the rows.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravoro.transfer.entitys.ImageEntity;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseRecylerAdapter<ImageEntity> {

    private Context context;
    private BaseAdapterOnClick onClick;
    /**
     * Paths of the picked images, in tap order; the click handler adds without checking contains,
     * so tapping the same image twice stores its path twice.
     */
    private List<String> listSe = new ArrayList<>();
    /**
     * Upper bound on the size of listSe; with max 0 or less the size check returns at once, so no
     * tap is accepted.
     */
    private int max;

    public ImageAdapter(Context context, List<ImageEntity> mDatas, int layoutId, int max, BaseAdapterOnClick onClick) {
        super(context, mDatas, layoutId);
        this.context = context;
        this.onClick = onClick;
        this.max = max;
    }

    public void clearList() {
        listSe.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        RequestOptions options = new RequestOptions()
                .centerCrop().placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        holder.setImageByUrlHasTag(context, R.id.iv_image, mDatas.get(position).getPath(), options);
        // Ticks come only from listSe, so after clearList or remove triggers a redraw, a row loses
        // its tick once its path is gone from the list.
        if (listSe.contains(mDatas.get(position).getPath())) {
            holder.getImageView(R.id.iv_se).setVisibility(View.VISIBLE);
        } else {
            holder.getImageView(R.id.iv_se).setVisibility(View.GONE);
        }

        // The listener captures this bind's position and holder, and a new listener replaces it
        // each time the row is rebound.
        holder.getImageView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no more picks once the maximum is reached
                if (listSe.size() >= max) return;
                listSe.add(mDatas.get(position).getPath());
                holder.getImageView(R.id.iv_se).setVisibility(View.VISIBLE);
                onClick.baseOnClick(v, position, mDatas.get(position).getPath());
            }
        });
    }

    public List<String> getListSe() {
        return listSe;
    }

    /**
     * The index counts into listSe, not into the adapter's image list; e.g. remove(0) drops the
     * first picked path whatever row it came from.
     */
    public void remove(int i) {
        listSe.remove(i);
        notifyDataSetChanged();
    }

}
