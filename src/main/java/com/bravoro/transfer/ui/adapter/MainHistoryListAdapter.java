/*
 * Lays out history pictures two per row, with an optional time heading, and keeps the tap mark on
 * a single picture across the list. Each HistoryListInfo has a left and a right path, each with
 * its own select value: 0 means not selectable, positive means marked, negative means unmarked.
 * Taps on either card go through the same steps. The previous pick is set to -1 using selectedRow
 * and the side field. Then the new row and side are recorded, the tapped value's sign is flipped
 * and every row is redrawn.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bravoro.transfer.entitys.HistoryListInfo;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class MainHistoryListAdapter extends BaseRecylerAdapter<HistoryListInfo> {


    private Context context;
    /**
     * The row of the current selection in this adapter's list.
     */
    private int selectedRow = -1;
    // side of the current selection: 1 left, 2 right
    private int selectedSide = 0;

    public MainHistoryListAdapter(Context context, List<HistoryListInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // An empty time string hides the heading, so only rows carrying a time show one.
        if (mDatas.get(position).getTimeData().isEmpty()) {
            holder.itemView.findViewById(R.id.tv_compress_time).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.tv_compress_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_compress_time, mDatas.get(position).getTimeData());
        }

        if (!mDatas.get(position).getPathLeft().isEmpty()) {
            holder.setImageByUrl(context, R.id.iv_history_left, mDatas.get(position).getPathLeft());
            holder.itemView.findViewById(R.id.cv_left).setOnClickListener(v -> {
                if (mDatas.get(position).getSelectLeft() != 0) {
                    // Since && binds tighter than ||, the old pick is reset when it lies in
                    // another row or when it is the right card of any row. Tapping the same left
                    // card again skips the reset and only flips its sign. The reset writes -1
                    // rather than negating, so the old value's magnitude is not kept.
                    if (selectedRow >= 0 && selectedRow != position || selectedSide == 2) {
                        if (selectedSide == 1) {
                            mDatas.get(selectedRow).setSelectLeft(-1);
                        } else if (selectedSide == 2) {
                            mDatas.get(selectedRow).setSelectRight(-1);
                        }
                    }
                    selectedSide = 1;
                    selectedRow = position;
                    // Sign flip: an unmarked -1 becomes 1, and a second tap on the same card turns
                    // it back to -1.
                    mDatas.get(position).setSelectLeft(-mDatas.get(position).getSelectLeft());

                    // A full redraw is needed because the previous pick may sit in another row.
                    notifyDataSetChanged();
                }
            });
            final ImageView ivSelect = holder.itemView.findViewById(R.id.iv_select_left);
            if (mDatas.get(position).getSelectLeft() == 0) {
                ivSelect.setVisibility(View.GONE);
            } else {
                ivSelect.setVisibility(View.VISIBLE);
                if (mDatas.get(position).getSelectLeft() > 0) {
                    ivSelect.setImageResource(R.mipmap.aa_rc_wc);
                } else {
                    ivSelect.setImageResource(R.mipmap.aa_rc_wwc);
                }

            }
        }

        // The right card and its image are hidden when there is no right path and made visible
        // again otherwise, because a recycled row may arrive with them hidden.
        if (mDatas.get(position).getPathRight().isEmpty()) {
            holder.itemView.findViewById(R.id.cv_right).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.iv_history_right).setVisibility(View.GONE);
        } else {
            holder.setImageByUrl(context, R.id.iv_history_right, mDatas.get(position).getPathRight());
            holder.itemView.findViewById(R.id.iv_history_right).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.cv_right).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.cv_right).setOnClickListener(v -> {
                if (mDatas.get(position).getSelectRight() != 0) {

                    // Example: the left card of row 3 is marked (selectedRow 3, left side).
                    // Tapping row 3's right card passes through the side test, sets row 3's
                    // selectLeft to -1, and then flips selectRight from -1 to 1.
                    if (selectedRow >= 0 && selectedRow != position || selectedSide == 1) {
                        if (selectedSide == 1) {
                            mDatas.get(selectedRow).setSelectLeft(-1);
                        } else if (selectedSide == 2) {
                            mDatas.get(selectedRow).setSelectRight(-1);
                        }
                    }
                    selectedSide = 2;
                    selectedRow = position;
                    mDatas.get(position).setSelectRight(-mDatas.get(position).getSelectRight());

                    notifyDataSetChanged();
                }
            });
            final ImageView ivSelect = holder.itemView.findViewById(R.id.iv_select_right);
            if (mDatas.get(position).getSelectRight() == 0) {
                ivSelect.setVisibility(View.GONE);
            } else {
                ivSelect.setVisibility(View.VISIBLE);
                if (mDatas.get(position).getSelectRight() > 0) {
                    ivSelect.setImageResource(R.mipmap.aa_rc_wc);
                } else {
                    ivSelect.setImageResource(R.mipmap.aa_rc_wwc);
                }
            }
        }

        // The row index modulo 3 picks which side views show: 0 shows only view_left, 1 only
        // view_right, and 2 both. For example, row 7 gives 1, so only view_right shows.
        if (position % 3 == 0) {
            holder.itemView.findViewById(R.id.view_left).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.view_right).setVisibility(View.GONE);
        } else if (position % 3 == 1) {
            holder.itemView.findViewById(R.id.view_left).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.view_right).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.view_left).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.view_right).setVisibility(View.VISIBLE);
        }

    }

}
