package com.bravoro.transfer.ui.mime.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bravoro.transfer.databinding.ActivityCroppingBinding;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseActivity;

import java.io.File;

/**
 * Crops the picture named by the "path" extra: the user moves and sizes the frame, and the part
 * under it is written to a PNG in the cache folder whose path goes back as the "image" extra.
 */
public class CroppingActivity extends BaseActivity<ActivityCroppingBinding, ActivityPresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_cropping);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        // Large photos are read scaled down so they fit in memory.
        binding.cropView.setImageBitmap(ImageUtils.getBitmap(path, 2048, 2048));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                Bitmap bitmap = binding.cropView.getCroppedBitmap();
                // The timestamp gives each crop its own file, so a path handed back earlier still
                // names its own picture.
                File file = new File(getCacheDir(), "cropping_" + System.currentTimeMillis() + ".png");
                // No picture and a failed save both end in the toast; the screen stays open and no
                // result is set.
                if (bitmap == null || !ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) {
                    ToastUtils.showShort("图片裁剪失败");
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the saved PNG's path from the "image" extra.
                intent.putExtra("image", file.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
