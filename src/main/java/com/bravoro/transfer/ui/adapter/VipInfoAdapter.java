/*
 * Shows one product per row as five values (id, name, VIP type, original price and price), each
 * read from the AppProductInfo at that position.
 */
package com.bravoro.transfer.ui.adapter;

import android.content.Context;

import com.bravoro.transfer.entitys.AppProductInfo;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class VipInfoAdapter extends BaseRecylerAdapter<AppProductInfo> {
    private Context context;

    public VipInfoAdapter(Context context, List<AppProductInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AppProductInfo product = mDatas.get(position);
        // Each value is joined with an empty string, so the text setter gets its string form; a
        // null name or type shows as the text "null".
        holder.setText(R.id.tvIdValue, product.getId()+ "");
        holder.setText(R.id.TvNameValue, product.getProduct_name() + "");
        holder.setText(R.id.TvVipTypeValue, product.getVip_type()+ "");
        holder.setText(R.id.TvOriginalPriceeValue, product.getOriginal_price()+ "");
        holder.setText(R.id.TvPriceeValue, product.getPrice()+ "");

    }
}
