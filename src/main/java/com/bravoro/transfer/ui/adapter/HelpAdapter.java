/*
 * Fills each help row from the HelpInfo at that position: getImgPath is passed to setImageResource
 * on the top image view, and getImgName is shown in the name text view.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;

import com.bravoro.transfer.entitys.HelpInfo;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class HelpAdapter extends BaseRecylerAdapter<HelpInfo> {

    public HelpAdapter(Context context, List<HelpInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageResource(R.id.iv_help_top, mDatas.get(position).getImgPath());
        holder.setText(R.id.tv_help_name, mDatas.get(position).getImgName());
    }

}
