/*
 * Hosts an editor where a logo, its texts and user-added icons, pictures and texts are placed as
 * stickers on a sticker view above a background image view, then exported. initView builds the
 * canvas and, when a template entity arrives in the intent, lays out its first image and up to two
 * texts by template coordinates. Picker screens return through the activity-result launchers, and
 * each result becomes a new sticker or a new background. The tempSticker field is shared by the
 * sticker listener and every colour, alpha and style tool, so each edit hits the last sticker
 * added, clicked or double-tapped. Saving runs a chain of confirm, permission and login callbacks
 * that ends in saveImg.
 */
package com.bravoro.transfer.ui.mime.automatic;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bravoro.transfer.common.IconTitleProvider;
import com.bravoro.transfer.databinding.ActivityTrademarkEditBinding;
import com.bravoro.transfer.entitys.IconTitleEntity;
import com.bravoro.transfer.entitys.StickerListEntity;
import com.bravoro.transfer.entitys.TrademarkEntity;
import com.bravoro.transfer.popup.PopupHelper;
import com.bravoro.transfer.ui.adapter.BgTitleAdapter;
import com.bravoro.transfer.ui.mime.edit.IconSeActivity;
import com.bravoro.transfer.ui.mime.image.ImageListActivity;
import com.bravoro.transfer.utils.VTBStringUtils;
import com.bravoro.transfer.utils.VTBTimeUtils;
import com.lhzzbl.hchjzs.R;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.viterbi.basecore.LoginManager;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.DebugLogUtils;
import com.viterbi.common.utils.ImageSaver;
import com.viterbi.common.utils.PermissionUtils;
import com.viterbi.common.utils.ToastUtils2;
import com.viterbi.common.view.popup.OptionPopup;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogCallbacks;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerLayer;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base class is given the generated binding for the editor layout, and every view here is
 * reached through binding, so it must be set up before any of the methods below touch the views.
 */
public class TrademarkEditActivity extends BaseActivity<ActivityTrademarkEditBinding, ActivityPresenter> {

    /**
     * Popup helper for text input, alpha and text-style choices; it is created in initView and
     * used from bindEvent and onClickCallback, so those paths rely on initView having run first.
     */
    private PopupHelper pop;
    private List<StickerListEntity> viewList;
    /**
     * Background categories shown in the horizontal list; each entry's assets path is either a
     * folder that showImage lists, or the marker "album" or "color" that the click handler treats
     * as an action.
     */
    private List<IconTitleEntity> listBg;
    /**
     * Maps each background category's assets path to the full asset paths of its files. It stays
     * null until the background listing in showImage delivers its result on the main thread.
     */
    private Map<String, List<String>> mapPath;
    private BgTitleAdapter adapterBg;

    /**
     * AndroidX requires result launchers to be registered before the activity is started, which is
     * why all of them are created in field initializers. This one receives an asset file name
     * under "icon" and adds it as a drawable sticker.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled picker or a result with no intent is ignored, and so is an empty icon
            // name or an asset that cannot be turned into a drawable.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                String icon = result.getData().getStringExtra("icon");
                if (!StringUtils.isEmpty(icon)) {
                    Drawable drawable = VTBStringUtils.getDrawableFromAssetsFile(mContext, icon);
                    if (drawable != null) {
                        binding.sticker.addSticker(new DrawableSticker(drawable));
                    }

                }
            }
        }
    });

    /**
     * Receives the picture chosen from the image list opened by the bitmap_02 button; the list is
     * requested with max 1, so only the first path is used.
     */
    private ActivityResultLauncher launcherImage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                ArrayList<String> images = result.getData().getStringArrayListExtra("image");
                if (images != null) {
                    DebugLogUtils.logObject("----------------", images);
                    // The chosen file path becomes a drawable sticker; when the path cannot be
                    // decoded the result is dropped and nothing is added.
                    Drawable drawable = VTBStringUtils.path2Drawable(mContext, images.get(0));
                    if (drawable != null) {
                        binding.sticker.addSticker(new DrawableSticker(drawable));
                    }
                }
            }
        }
    });

    /**
     * Receives the picture picked for the background; it is drawn into ivBg, below the stickers,
     * instead of becoming a sticker.
     */
    private ActivityResultLauncher launcherBg = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                ArrayList<String> images = result.getData().getStringArrayListExtra("image");
                if (images != null) {
                    DebugLogUtils.logObject("----------------", images);

                    // Glide loads the image asynchronously into ivBg; any background colour set
                    // earlier on ivBg stays underneath and shows only where the image leaves gaps.
                    Glide.with(mContext).load(images.get(0)).into(binding.ivBg);
                }
            }
        }
    });

    /**
     * Reads a single path under "image" as a String rather than a list, and adds it as a drawable
     * sticker when it decodes.
     */
    private ActivityResultLauncher launcherDrawable = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                String imagePath = result.getData().getStringExtra("image");
                if (!StringUtils.isEmpty(imagePath)) {
                    DebugLogUtils.logText("----------------", imagePath);
                    Drawable drawable = VTBStringUtils.path2Drawable(mContext, imagePath);
                    if (drawable != null) {
                        binding.sticker.addSticker(new DrawableSticker(drawable));
                    }
                }
            }
        }
    });

    /**
     * Finishes the editor when the launched screen returns the key "finish"; any other key or an
     * empty one leaves the editor open.
     */
    private ActivityResultLauncher launcherSave = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                String key = result.getData().getStringExtra("key");
                if (!StringUtils.isEmpty(key)) {
                    if ("finish".equals(key))
                        finish();
                }
            }
        }
    });

    /**
     * Fills the background strip and wires its clicks, then starts listing asset files. showImage
     * reads listBg, so it must run after listBg is assigned here.
     */
    private void initBgAdapter() {
        listBg = IconTitleProvider.getBackgroundTitles();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerBg.setLayoutManager(layoutManager);
        binding.recyclerBg.addItemDecoration(new ItemDecorationPading(10));
        adapterBg = new BgTitleAdapter(mContext, listBg, R.layout.item_icon_bg);
        binding.recyclerBg.setAdapter(adapterBg);
        adapterBg.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object object) {
                // Only the two marker entries do anything in this handler; clicks on the other
                // categories fall through both branches without effect.
                if ("album".equals(listBg.get(position).getAssetsPath())) {
                    // Storage permissions are requested first; the image list opens only if both
                    // are granted, and a denial simply ends the flow.
                    PermissionUtils.requestPermissions(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionResultCallback() {
                        @Override
                        public void onResult(boolean isAllGranted) {
                            if (isAllGranted) {
                                Intent intent = new Intent(mContext, ImageListActivity.class);
                                intent.putExtra("max", 1);
                                intent.putExtra("key", "cropping");
                                launcherBg.launch(intent);
                            }
                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                } else if ("color".equals(listBg.get(position).getAssetsPath())) {

                    // The colour picker keeps its last choice under the preference name it is
                    // given; the same name is used by the fill and text colour pickers, so all
                    // three share one remembered colour.
                    ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(mContext, R.style.MyDialog)
                            .setTitle("背景颜色")
                            .setPreferenceName("MyColorPickerDialog")
                            .setPositiveButton("确定", new ColorEnvelopeListener() {
                                @Override
                                public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                    // The background image is cleared first, since a picture in
                                    // ivBg would cover the new background colour.
                                    binding.ivBg.setImageBitmap(null);
                                    binding.ivBg.setBackgroundColor(envelope.getColor());
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .attachAlphaSlideBar(true) // If false, do not show the AlphaSlideBar.
                            .attachBrightnessSlideBar(true)  // If false, do not show the BrightnessSlideBar.
                            .setBottomSpace(12);// set a bottom space between the last slidebar and buttons.
                    builder.show();
                }
            }
        });

        // Runs on every call of this method, so each call lists the assets again and replaces
        // mapPath when done.
        showImage();
    }

    /**
     * Delete sits top left, zoom bottom right and flip top right of the current sticker.
     */
    private void initSticker() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.ic_42),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.ic_41),
                BitmapStickerIcon.RIGHT_BOTTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
                BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        // The order of this list does not place the icons; each icon's corner comes from its own
        // constructor argument.
        binding.sticker.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        // This white fill is what the JPG export shows wherever no background image or colour
        // covers the view.
        binding.sticker.setBackgroundColor(Color.WHITE);
        // Unlocked and constrained: stickers can be moved and scaled, and the view keeps them
        // within its bounds.
        binding.sticker.setLocked(false);
        binding.sticker.setConstrained(true);
    }

    /**
     * Writes the canvas twice, then asks once more before the step that hands a file to the media
     * store. It is reached only through SaveLoginCallback, after the save confirm, permission and
     * login steps have passed.
     */
    final void saveImg(List<Sticker> list) {
        // The control icons are hidden so they do not show in either captured bitmap.
        binding.sticker.setShowIcons(false);

        // Save once with the background as JPG, then without it as PNG
        String saveDir = ImageSaver.getSaveDir(mContext, getString(R.string.file_name));
        String fileNameJpg = VTBTimeUtils.currentDateParserLong() + ".jpg";
        // The name comes from the current time, so a new JPG file is written on each save and
        // earlier exports are kept.
        ImageSaver.saveJpg(mContext, ImageUtils.view2Bitmap(binding.sticker), getString(R.string.file_name), fileNameJpg, false);

        // The background image, its color and the sticker view's own background are cleared after
        // the JPG is written, so the second capture of the same view comes out with a transparent
        // background in the PNG. They are put back afterwards, so editing goes on with them.
        Drawable bgColor = binding.ivBg.getBackground();
        Drawable bgImage = binding.ivBg.getDrawable();
        Drawable stickerBackground = binding.sticker.getBackground();
        binding.ivBg.setBackground(null);
        binding.ivBg.setImageBitmap(null);
        binding.sticker.setBackground(null);

        String fileNamePng = VTBTimeUtils.currentDateParserLong() + ".png";
        ImageSaver.savePng(mContext, ImageUtils.view2Bitmap(binding.sticker), getString(R.string.file_name), fileNamePng, false);
        binding.ivBg.setBackground(bgColor);
        binding.ivBg.setImageDrawable(bgImage);
        binding.sticker.setBackground(stickerBackground);

        // The texts of all text stickers form the file name used below
        StringBuffer stickerTexts = new StringBuffer("");
        // Stickers are scanned in list order, and their texts are joined with no separator between
        // them; drawable stickers add nothing.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof TextSticker) {
                stickerTexts.append(((TextSticker) list.get(i)).getText());
            }
        }
        // Opens a second confirm dialog; the media-store step below runs only if the user confirms
        // it and then grants both storage permissions.
        ConfirmDialog.show(mContext, "", "点击确定保存图片", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                PermissionUtils.requestPermissions(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionResultCallback() {
                    @Override
                    public void onResult(boolean isAllGranted) {
                        if (isAllGranted) {
                            // The path joins the save directory and the concatenated sticker texts
                            // with "/". For example, texts "AB" and "C" give "<dir>/ABC". Only a
                            // file is deleted: with no text stickers the path is the save folder.
                            if (FileUtils.isFile(saveDir + "/" + stickerTexts.toString())) {
                                FileUtils.delete(saveDir + "/" + stickerTexts.toString());
                            }

                            // Any exception from the media-store insert is caught and printed, and
                            // in that case the success toast is not shown.
                            try {
                                File file = new File(saveDir + "/" + stickerTexts.toString());
                                // The file's name is given as the title of the media-store entry,
                                // and the description is left null.
                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(),
                                        file.getName(), null);
                                ToastUtils2.show("保存成功");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * First link of the save chain built by onClickCallback: on confirm it asks for storage
     * permissions, and the activity and the sticker list it holds are what saveImg finally
     * receives.
     */
    private static class SaveDialogCallback implements DialogCallbacks.ConfirmListener {
        final TrademarkEditActivity activity;
        final List stickers;

        SaveDialogCallback(TrademarkEditActivity activity, List stickers) {
            this.activity = activity;
            this.stickers = stickers;
        }
        @Override
        public void onConfirm() {
            // Same permission pair and prompts as the other storage actions in this activity; the
            // result goes to a PermissionCallback that points back to this dialog callback.
            PermissionUtils.requestPermissions(activity.mContext, true, true, "",
                    "当前功能需要使用存储权限,点击确定获取", true,
                    VTBStringUtils.getPersmissionsPrompt(activity.mContext),
                    new PermissionCallback(this)
                    , "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE");
        }

        @Override
        public void cancel() {
        }
    }

    /**
     * Second link: when both permissions are granted it asks LoginManager to check login; a denial
     * ends the save there.
     */
    private static class PermissionCallback implements PermissionUtils.PermissionResultCallback {
        final SaveDialogCallback saveDialogCallback;

        PermissionCallback(SaveDialogCallback saveDialogCallback) {
            this.saveDialogCallback = saveDialogCallback;
        }

        @Override
        public void onResult(boolean isAllGranted) {
            if (isAllGranted) {
                // The activity in the dialog callback is used as the context for the login check.
                LoginManager.getInstance().checkLogin(saveDialogCallback.activity, new SaveLoginCallback(this));
            }
        }
    }

    /**
     * Last link: only onSuccess is handled, and it reaches the activity and sticker list back
     * through the permission callback and the dialog callback.
     */
    private static class SaveLoginCallback implements LoginManager.LoginCallback {
        final PermissionCallback permissionCallback;

        SaveLoginCallback(PermissionCallback permissionCallback) {
            this.permissionCallback = permissionCallback;
        }

        @Override
        public void onSuccess() {
            SaveDialogCallback saveDialogCallback = permissionCallback.saveDialogCallback;
            // The raw list stored in SaveDialogCallback is passed to saveImg, which reads its
            // entries as stickers.
            saveDialogCallback.activity.saveImg(saveDialogCallback.stickers);
        }
    }

    /**
     * Acts as a tab switch: every tab label is reset to the plain colour first, so exactly one
     * label is highlighted after a click on one of the three tabs.
     */
    private void setMenuStatus(View view) {
        binding.tvMenu01.setTextColor(getColor(R.color.color4c8));
        binding.tvMenu02.setTextColor(getColor(R.color.color4c8));
        binding.tvMenu03.setTextColor(getColor(R.color.color4c8));

        // Each tab shows its own panel and hides the other two; for any other id the labels are
        // all reset and the panels stay as they were.
        switch (view.getId()) {
            case R.id.tv_menu_01:
                binding.tvMenu01.setTextColor(getColor(R.color.color26B));
                binding.llMenu01.setVisibility(View.VISIBLE);
                binding.hsMenu02.setVisibility(View.GONE);
                binding.llMenu03.setVisibility(View.GONE);
                break;
            case R.id.tv_menu_02:
                binding.tvMenu02.setTextColor(getColor(R.color.color26B));
                binding.llMenu01.setVisibility(View.GONE);
                binding.hsMenu02.setVisibility(View.VISIBLE);
                binding.llMenu03.setVisibility(View.GONE);
                break;
            case R.id.tv_menu_03:
                binding.tvMenu03.setTextColor(getColor(R.color.color26B));
                binding.llMenu01.setVisibility(View.GONE);
                binding.hsMenu02.setVisibility(View.GONE);
                binding.llMenu03.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Places the template: its first image entry always, text entry 0 when logo is non-empty and
     * text entry 1 when slogan is non-empty. Each sticker is added with a layer that carries the
     * entry's box, so the view can position it.
     */
    private void show(TrademarkEntity trademarkEntity, String drawableSource, String logo, String slogan) {
        Drawable drawable = null;
        // A source of "assets" reads the image as an asset file; any other value, null included,
        // looks the name up as an app resource.
        if (!StringUtils.isEmpty(drawableSource) && "assets".equals(drawableSource)) {
            drawable = VTBStringUtils.getDrawableFromAssetsFile(mContext, trademarkEntity.getImage_list().get(0).getResource_name());
        } else {
            // The resource id is looked up from the entry's name; a name that does not resolve
            // cannot produce a drawable here.
            drawable = ContextCompat.getDrawable(this, VTBStringUtils.getResource(mContext, trademarkEntity.getImage_list().get(0).getResource_name()));
        }

        if (drawable != null) {
            DrawableSticker drawableSticker = new DrawableSticker(drawable);
            StickerLayer layer = new StickerLayer();
            // Width, height, left and top are copied from the first image entry into the layer,
            // which the view then uses to place the sticker.
            layer.setWidth(trademarkEntity.getImage_list().get(0).getWidth());
            layer.setHeight(trademarkEntity.getImage_list().get(0).getHeight());
            layer.setLeft(trademarkEntity.getImage_list().get(0).getLeft());
            layer.setTop(trademarkEntity.getImage_list().get(0).getTop());
            // Every layer receives the template's overall width alongside its own box: positions
            // are given in template units, stretched to the view's width.
            layer.setTemplateWidth(trademarkEntity.getWidth());
            binding.sticker.addSticker(drawableSticker, layer);
        }

        if (!StringUtils.isEmpty(logo)) {
            StickerLayer layer = new StickerLayer();
            // The text fit mode depends on the first image entry's width: exactly 100 gives
            // FIT_INSIDE, and any other width, 99 or 101 for instance, gives FIT_WIDTH.
            if (trademarkEntity.getImage_list().get(0).getWidth() == 100) {
                layer.setMode(StickerLayer.FIT_INSIDE);
            } else {
                layer.setMode(StickerLayer.FIT_WIDTH);
            }
            TextSticker stickerText = new TextSticker(this);
            stickerText.setText(logo);
            // The colour string is parsed with Color.parseColor, which throws for a string it
            // cannot read, so each text entry used needs a valid colour.
            stickerText.setTextColor(Color.parseColor(trademarkEntity.getText_list().get(0).getText_color()));
            stickerText.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            // resizeText is called after the text and colour are set, so the sticker's size is
            // measured with the final text.
            stickerText.resizeText();

            // The logo text uses entry 0's box; unlike the slogan it keeps the sticker's own
            // maximum text size.
            layer.setWidth(trademarkEntity.getText_list().get(0).getWidth());
            layer.setHeight(trademarkEntity.getText_list().get(0).getHeight());
            layer.setLeft(trademarkEntity.getText_list().get(0).getLeft());
            layer.setTop(trademarkEntity.getText_list().get(0).getTop());
            layer.setTemplateWidth(trademarkEntity.getWidth());
            binding.sticker.addSticker(stickerText, layer);
        }
        // The slogan reads index 1 of the text list, so a template supplying a slogan needs at
        // least two text entries.
        if (!StringUtils.isEmpty(slogan)) {
            StickerLayer layer = new StickerLayer();
            if (trademarkEntity.getImage_list().get(0).getWidth() == 100) {
                layer.setMode(StickerLayer.FIT_INSIDE);
            } else {
                layer.setMode(StickerLayer.FIT_WIDTH);
            }
            TextSticker stickerText = new TextSticker(this);
            stickerText.setText(slogan);
            stickerText.setTextColor(Color.parseColor(trademarkEntity.getText_list().get(1).getText_color()));
            // The slogan's largest text size comes from the template, and resizeText then fits the
            // text within it.
            stickerText.setMaxTextSize(trademarkEntity.getText_list().get(1).getText_size());
            stickerText.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            stickerText.resizeText();

            layer.setWidth(trademarkEntity.getText_list().get(1).getWidth());
            layer.setHeight(trademarkEntity.getText_list().get(1).getHeight());
            layer.setLeft(trademarkEntity.getText_list().get(1).getLeft());
            layer.setTop(trademarkEntity.getText_list().get(1).getTop());
            layer.setTemplateWidth(trademarkEntity.getWidth());
            binding.sticker.addSticker(stickerText, layer);
        }
    }

    /**
     * Target of every edit tool: it is set when a sticker is added, clicked or double-tapped and
     * cleared when one is deleted, so edits go to that sticker rather than to the one selected in
     * the view.
     */
    private Sticker tempSticker;

    // Lists the asset files of every background category off the main thread
    private void showImage() {
        // The loading dialog stays up until the listing result arrives on the main thread.
        showLoadingDialog();
        Observable
                .create(emitter -> {
                    Map<String, List<String>> pathsByFolder = new HashMap<>();
                    // Every category gets an entry, including the album and colour markers, and
                    // one that cannot be listed gets an empty list; two categories with the same
                    // path keep only the last list.
                    for (int i = 0; i < listBg.size(); i++) {
                        String path = listBg.get(i).getAssetsPath();
                        List<String> list = new ArrayList<>();
                        String[] images = null;
                        try {
                            // AssetManager.list returns names relative to the folder, so each name
                            // is joined to the path, for example folder "bg1" and file "a.png"
                            // give "bg1/a.png".
                            images = mContext.getAssets().list(path);
                            for (String fileName : images) {
                                list.add(path + File.separator + fileName);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The map is built inside the emitter and published whole, so no partly
                        // filled map reaches the main thread.
                        pathsByFolder.put(path, list);
                    }
                    // A single onNext carries the whole map; the listing runs on the io scheduler
                    // and the result is observed on the main thread.
                    emitter.onNext(pathsByFolder);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    hideLoadingDialog();
                    // The unchecked cast matches the emitted map, since the emitter above emits
                    // nothing else.
                    mapPath = (Map<String, List<String>>) o;
                });
    }

    /**
     * Returns false when tempSticker is null, so callers that also null-check do so only before
     * casting.
     */
    private boolean stickerIsText() {
        if (tempSticker instanceof TextSticker) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * DrawableCompat.wrap makes the tint apply on older platforms too, so callers must use the
     * returned drawable rather than the one they passed in.
     */
    public static Drawable tintDrawable(@NonNull Drawable drawable, int color) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    @Override
    public void bindEvent() {
        // The layout's click handler variable is bound to onClickCallback, which dispatches on
        // view id for every button in the layout.
        binding.setOnClickListener(this::onClickCallback);

        // Apart from logging, only add, click, double tap and delete change state, and they do so
        // by updating tempSticker.
        binding.sticker.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerDragFinished");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.e("---------------", "onDoubleTapped: double tap will be with two click");
                // Double tap also selects the sticker, so the tools act on it afterwards whether
                // or not it is text.
                tempSticker = sticker;
                if (tempSticker != null && stickerIsText()) {
                    // Only text stickers get the input popup, filled with their current text; the
                    // change applies to whatever tempSticker holds when the text is confirmed.
                    pop.showTextInputPopup(binding.sticker, ((TextSticker) tempSticker).getText(), new OptionPopup.OnOptionSelectedListener() {
                        @Override
                        public void onSelected(Object data) {
                            ((TextSticker) tempSticker).setText(data.toString());
                            ((TextSticker) tempSticker).resizeText();

                            // replace is called after every change to a sticker so the view
                            // redraws it with its new content and size.
                            binding.sticker.replace(tempSticker);
                        }
                    });
                }
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerFlipped");
            }

            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerAdded");
                // A newly added sticker becomes the target, so the tools act on it at once without
                // a tap.
                tempSticker = sticker;
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerDeleted");
                // After a delete no sticker is targeted, and all tools do nothing until another
                // sticker is added or tapped.
                tempSticker = null;
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerZoomFinished");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerClicked");
                tempSticker = sticker;
                stickerIsText();
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Log.e("---------------", "onStickerTouchedDown");
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound after super.onCreate, so binding is ready before the base class's
        // setup uses it.
        setDataBindingLayout(R.layout.activity_trademark_edit);
    }

    @Override
    public void initView() {
        // The popup helper must exist before bindEvent's double-tap handler or any popup button
        // runs.
        pop = new PopupHelper(mContext);

        // The sticker view is set up before any template sticker is added, so those stickers get
        // the control icons and constraints too.
        initSticker();

        // A missing "trademark" extra gives null and an empty editor; logo, slogan and drawcble
        // may each be null.
        TrademarkEntity trademarkEntity = (TrademarkEntity) getIntent().getSerializableExtra("trademark");
        String logo = getIntent().getStringExtra("logo");
        String slogan = getIntent().getStringExtra("slogan");
        String drawableSource = getIntent().getStringExtra("drawcble");
        // Without a template nothing is placed, and the user builds the design from the tool
        // buttons alone.
        if (trademarkEntity != null) {
            show(trademarkEntity, drawableSource, logo, slogan);
        }

        // The background strip is built after the template stickers, and its file listing runs in
        // the background.
        initBgAdapter();
        // Registers this activity with LoginManager, whose login check is part of the save chain.
        LoginManager.getInstance().register(this);

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
                // The list is taken at tap time and handed through the save chain to saveImg,
                // which reads it for the text stickers' names.
                List<Sticker> list = binding.sticker.getStickers();
                // An empty canvas shows a toast and stops before any dialog is opened.
                if (list.size() == 0) {
                    ToastUtils2.show("请先添加图标或文字");
                    return;
                }
                // Starts the chain confirm, then permission, then login, then saveImg; each stage
                // runs only when the previous one succeeds.
                ConfirmDialog.show(mContext, "", "点击确定保存图片", new SaveDialogCallback(this, list));
                break;

            case R.id.tv_menu_01:
            case R.id.tv_menu_02:
            case R.id.tv_menu_03:
                setMenuStatus(view);
                break;

            case R.id.tv_bitmap_01:
                // No permission is asked for here, since the icon picker returns asset names that
                // the launcher reads from assets.
                launcher.launch(new Intent(mContext, IconSeActivity.class));
                break;
            case R.id.tv_bitmap_02:
                PermissionUtils.requestPermissions(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionResultCallback() {
                    @Override
                    public void onResult(boolean isAllGranted) {
                        if (isAllGranted) {
                            // Unlike the background picker, no "key" extra is passed, so the image
                            // list is opened without the "cropping" value.
                            Intent intent = new Intent(mContext, ImageListActivity.class);
                            intent.putExtra("max", 1);
                            launcherImage.launch(intent);
                        }
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                break;
            case R.id.tv_bitmap_04:
                // Fill colour: for a text sticker it sets the text colour, for any other sticker
                // it tints the drawable.
                ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(this, R.style.MyDialog)
                        .setTitle("填充颜色")
                        .setPreferenceName("MyColorPickerDialog")
                        .setPositiveButton("确定", new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                // With no target sticker the chosen colour is dropped silently.
                                if (tempSticker != null) {
                                    if (stickerIsText()) {
                                        ((TextSticker) tempSticker).setTextColor(envelope.getColor());
                                        binding.sticker.replace(tempSticker);
                                    } else {
                                        // Every sticker added in this activity is a
                                        // DrawableSticker or a TextSticker, so a non-text target
                                        // can be cast here.
                                        Drawable drawable = ((DrawableSticker) tempSticker).getDrawable();
                                        drawable = tintDrawable(drawable, envelope.getColor());

                                        ((DrawableSticker) tempSticker).setDrawable(drawable);
                                        // The tinted wrapper replaces the sticker's drawable, and
                                        // replace redraws it.
                                        binding.sticker.replace(tempSticker);
                                    }
                                }

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true) // If false, do not show the AlphaSlideBar.
                        .attachBrightnessSlideBar(true)  // If false, do not show the BrightnessSlideBar.
                        .setBottomSpace(12);// set a bottom space between the last slidebar and buttons.
                builder.show();
                break;
            case R.id.tv_text_01:
                // The popup opens with empty text; the confirmed string becomes a new sticker that
                // is not tied to the template's text boxes.
                pop.showTextInputPopup(view, "", new OptionPopup.OnOptionSelectedListener() {
                    @Override
                    public void onSelected(Object data) {
                        TextSticker textSticker = new TextSticker(mContext);
                        textSticker.setText(data.toString());
                        // New texts start black and left-aligned, while template texts use their
                        // entry's colour and are centred.
                        textSticker.setTextColor(Color.BLACK);
                        textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                        textSticker.resizeText();

                        binding.sticker.addSticker(textSticker);
                    }
                });
                break;
            case R.id.tv_text_03:
                // Text colour only: the choice is ignored when no sticker is targeted or the
                // target is not text.
                ColorPickerDialog.Builder textColorBuilder = new ColorPickerDialog.Builder(this, R.style.MyDialog)
                        .setTitle("文字颜色")
                        .setPreferenceName("MyColorPickerDialog")
                        .setPositiveButton("确定", new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                                if (tempSticker != null && stickerIsText()) {
                                    ((TextSticker) tempSticker).setTextColor(envelope.getColor());
                                    binding.sticker.replace(tempSticker);
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true) // If false, do not show the AlphaSlideBar.
                        .attachBrightnessSlideBar(true)  // If false, do not show the BrightnessSlideBar.
                        .setBottomSpace(12);// set a bottom space between the last slidebar and buttons.
                textColorBuilder.show();
                break;
            case R.id.tv_bitmap_05:
            case R.id.tv_text_04:
                // One alpha popup serves both the bitmap and text toolbars, and the value is
                // applied to whichever kind of sticker is targeted.
                pop.showBitmapAlphaPopup(view, new OptionPopup.OnOptionSelectedListener() {
                    @Override
                    public void onSelected(Object data) {
                        // The popup's data is read as an Integer and set on the sticker as its
                        // alpha.
                        if (tempSticker != null) {
                            if (stickerIsText()) {
                                ((TextSticker) tempSticker).setAlpha((Integer) data);

                            } else {
                                ((DrawableSticker) tempSticker).setAlpha((Integer) data);
                            }
                            // Redrawn in both branches, since the alpha change applies to either
                            // sticker type.
                            binding.sticker.replace(tempSticker);
                        }
                    }
                });
                break;
            case R.id.tv_text_05:
                // Styles apply to text stickers only; the popup returns an index as its data.
                pop.showTextArrayPopup(view, new OptionPopup.OnOptionSelectedListener() {
                    @Override
                    public void onSelected(Object data) {
                        if (tempSticker != null && stickerIsText()) {
                            // Index 0 gives normal, 1 bold and 2 italic; any other index leaves
                            // the style as it was, but the text is still resized and redrawn.
                            if ((Integer) data == 0) {
                                ((TextSticker) tempSticker).setTextStyle(Typeface.NORMAL);

                            } else if ((Integer) data == 1) {
                                ((TextSticker) tempSticker).setTextStyle(Typeface.BOLD);

                            } else if ((Integer) data == 2) {
                                ((TextSticker) tempSticker).setTextStyle(Typeface.ITALIC);

                            }
                            ((TextSticker) tempSticker).resizeText();
                            // The text is resized before replace because a bold or italic face
                            // changes its width.
                            binding.sticker.replace(tempSticker);

                        }
                    }
                });
                break;
        }
    }
}
