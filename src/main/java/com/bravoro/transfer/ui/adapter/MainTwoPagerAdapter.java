package com.bravoro.transfer.ui.adapter;

import android.content.Context;

import com.bravoro.transfer.entitys.CompressInfo;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * Adapter for compressed items showing a thumbnail, a name, an update time and a size.
 */
public class MainTwoPagerAdapter extends BaseRecylerAdapter<CompressInfo> {

    private Context context;

    public MainTwoPagerAdapter(Context context, List<CompressInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageByUrl(context, R.id.iv_compress_head, mDatas.get(position).getShowPath());
        holder.setText(R.id.tv_compress_name, mDatas.get(position).getPathName());
        holder.setText(R.id.tv_compress_time, "更新于:" + mDatas.get(position).getUpTime());
        long sz = mDatas.get(position).getSize();
        // The size is read as KB. Below 1024 it is shown as is, and from there it is divided by
        // 1024 with the remainder dropped. For example, 2047 gives "1 MB".
        if (sz < 1024) {
            holder.setText(R.id.tv_compress_size, sz + " KB");
        } else {
            holder.setText(R.id.tv_compress_size, (sz / 1024) + " MB");
        }
    }
}
