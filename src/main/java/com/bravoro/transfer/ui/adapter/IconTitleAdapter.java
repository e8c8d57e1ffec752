/*
 * Lists IconTitleEntity items as icon-and-name tiles and marks one as selected; setSe stores the
 * chosen position and redraws the whole list, and convert gives the matching row a yellow outline
 * background and every other row a grey one.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;

import com.bravoro.transfer.entitys.IconTitleEntity;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class IconTitleAdapter extends BaseRecylerAdapter<IconTitleEntity> {

    /**
     * Starts at 0, so the first row is highlighted before any call to setSe; a value outside the
     * list range matches no position, so no row is highlighted.
     */
    private int selectedPosition = 0;//当前选中项位置

    public IconTitleAdapter(Context context, List<IconTitleEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageResource(R.id.iv_icon, mDatas.get(position).getResId());

        holder.setText(R.id.tv_name, mDatas.get(position).getName());

        if (selectedPosition == position){
            holder.getView(R.id.con_layout).setBackgroundResource(R.drawable.shape_bg_line_yellow);
        }else {
            holder.getView(R.id.con_layout).setBackgroundResource(R.drawable.shape_bg_line_grey);
        }
    }


    public int getSe() {
        return selectedPosition;
    }

    public void setSe(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because both the old and the new selected row must rebind to swap
        // their backgrounds.
        notifyDataSetChanged();
    }

}
