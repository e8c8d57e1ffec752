/*
 * Shows a banner and one view per unit category. Tapping a category opens
 * UnitConverterChildActivity with the tapped view's position as the category index. The array
 * order is the only link between a view and its conversion table.
 */
package com.bravoro.transfer.ui.mime.conversion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravoro.transfer.databinding.ActivityUnitConversionBinding;
import com.lhzzbl.hchjzs.R;
import com.viterbi.basecore.LoginManager;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseActivity;

/**
 * Unit conversion: lists the categories; each opens the converter for that category.
 */
public class UnitConversionActivity extends BaseActivity<ActivityUnitConversionBinding, ActivityPresenter> {
    /**
     * Category views in the order of UnitConverterChildActivity's tables.
     */
    private View[] categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_unit_conversion);
    }

    @Override
    public void initView() {
        LoginManager.getInstance().loadBanner(this, binding.container);
    }

    @Override
    public void bindEvent() {
        // Built in bindEvent and read by onClickCallback. Its positions are passed on as table
        // indices, so reordering this array changes which table each view opens.
        categories = new View[]{binding.txtLength, binding.txtSpace, binding.txtVolume,
                binding.txtCapacity, binding.txtWeight, binding.txtTemperature, binding.txtSpeed,
                binding.txtTime, binding.txtPressure, binding.txtPower, binding.txtDensity,
                binding.txtN};
        binding.imgBack.setOnClickListener(this::onClickCallback);
        for (View category : categories) {
            category.setOnClickListener(this::onClickCallback);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Back is handled first. Only the category views reach the loop below.
        if (v.getId() == R.id.img_back) {
            finish();
            return;
        }
        for (int i = 0; i < categories.length; i++) {
            // Matches by reference. For example, the third view, txtVolume, sends index 2, and the
            // converter reads that as its volume table.
            if (categories[i] == v) {
                Intent intent = new Intent(mContext, UnitConverterChildActivity.class);
                intent.putExtra(UnitConverterChildActivity.EXTRA_TYPE, i);
                startActivity(intent);
                return;
            }
        }
    }
}
