/*
 * Lists contacts as rows of name, number and an optional head text, with a single-choice mark. The
 * sign of each PhoneNameInfo's select value holds its state: 0 hides the mark and ignores taps, a
 * positive value shows the done image, and a negative value shows the not-done image. A tap flips
 * the sign of the tapped row, turns a positive earlier pick negative, records the position and
 * redraws all rows.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bravoro.transfer.entitys.PhoneNameInfo;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MainHistoryList3Adapter extends BaseRecylerAdapter<PhoneNameInfo> {
    /**
     * The last chosen position of this adapter's list.
     */
    private int selectedPosition = -1;

    public MainHistoryList3Adapter(Context context, List<PhoneNameInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_compress_time, mDatas.get(position).getName());
        holder.setText(R.id.tv_compress_size, mDatas.get(position).getPhoneNumber());
        final ImageView ivSelect = holder.itemView.findViewById(R.id.iv_compress_head);
        // An empty head text hides that view, so only rows that carry one show it.
        if (mDatas.get(position).getNameHead().isEmpty()) {
            holder.itemView.findViewById(R.id.tv_compress_name).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.tv_compress_name).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_compress_name, mDatas.get(position).getNameHead());
        }

        // select 0 means not selectable; its sign marks selected (>0) or not (<0)
        if (mDatas.get(position).getSelect() != 0){
            holder.itemView.setOnClickListener(v -> {
                // Example: rows 2 and 5 start at -1. Tapping row 2 sets it to 1. Tapping row 5
                // then sets row 2 back to -1 and row 5 to 1. Tapping row 5 again skips this block
                // and flips it to -1, leaving no row marked.
                if (selectedPosition >= 0 && selectedPosition != position) {
                    if (mDatas.get(selectedPosition).getSelect() > 0){
                        mDatas.get(selectedPosition).setSelect(-mDatas.get(selectedPosition).getSelect());
                    }
                }
                mDatas.get(position).setSelect(-mDatas.get(position).getSelect());
                selectedPosition = position;

                notifyDataSetChanged();
            });
        }

        // INVISIBLE rather than GONE keeps the mark's space in the layout for rows that cannot be
        // picked.
        if (mDatas.get(position).getSelect() == 0){
            ivSelect.setVisibility(View.INVISIBLE);
        }else {
            if (mDatas.get(position).getSelect() > 0){
                ivSelect.setVisibility(View.VISIBLE);
                ivSelect.setImageResource(R.mipmap.aa_rc_wc);
            }else {
                ivSelect.setVisibility(View.VISIBLE);
                ivSelect.setImageResource(R.mipmap.aa_rc_wwc);
            }
        }
    }

}
