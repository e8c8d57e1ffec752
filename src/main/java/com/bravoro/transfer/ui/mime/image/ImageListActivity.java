/*
 * Lets the user pick up to max images from the device's media store and returns their file paths
 * to the calling screen. showImage loads images off the main thread and groups them by parent
 * folder into fileList, with an all-images entry first. It also fills listImage, which backs the
 * three-column grid; the folder popup later swaps listImage for one folder's images. Each image
 * tap copies the grid adapter's selection into listSe, which drives the horizontal strip, the
 * (count/max) label and the next button's background. Next returns listSe under the "image" extra
 * or, when a key extra is set, crops only the first path and returns the cropped path instead.
 */
package com.bravoro.transfer.ui.mime.image;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.bravoro.transfer.databinding.ActivityImageListBinding;
import com.bravoro.transfer.entitys.ImageEntity;
import com.bravoro.transfer.entitys.ImageFileEntity;
import com.bravoro.transfer.popup.PopupHelper;
import com.bravoro.transfer.ui.adapter.ImageAdapter;
import com.bravoro.transfer.ui.adapter.ImageSeAdapter;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.view.popup.OptionPopup;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageListActivity extends BaseActivity<ActivityImageListBinding, ActivityPresenter> implements BaseAdapterOnClick {
    private PopupHelper pop;
    /**
     * Folder choices for the name popup: index 0 is all images, then one entry per folder; it is
     * rebuilt on the background thread in showImage and is empty when no image was found.
     */
    private List<ImageFileEntity> fileList;
    /**
     * Images currently shown in the grid; the same list object is handed to the grid adapter, so
     * its contents are replaced in place, never reassigned.
     */
    private List<ImageEntity> listImage;
    private ImageAdapter adapter;
    private ImageSeAdapter adapterSelected;
    /**
     * Selection limit read from the max extra, 9 when absent; it is passed to the grid adapter and
     * shown in the counter.
     */
    private int max;
    /**
     * When non-empty, next goes through CroppingActivity instead of returning the selection
     * directly.
     */
    private String key;
    /**
     * Selected paths in selection order, copied from the grid adapter; this same list is what the
     * caller receives.
     */
    private ArrayList<String> listSe;

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires. On RESULT_OK with a non-empty "image" string, it wraps
     * that one path in a list so the caller gets the same "image" string-list extra as the no-crop
     * path, then finishes; any other outcome leaves this screen open.
     */
    private ActivityResultLauncher launcherCrop = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) { // 回调
                        if (result.getData() == null) {
                            return;
                        } else {
                            String imagePath = result.getData().getStringExtra("image");
                            if (StringUtils.isEmpty(imagePath)) {
                                return;
                            } else {
                                ArrayList<String> list = new ArrayList<>();
                                list.add(imagePath);
                                Intent intent = new Intent();
                                intent.putStringArrayListExtra("image", list);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_image_list);
    }

    @Override
    public void initView() {
        pop = new PopupHelper(mContext);
        max = getIntent().getIntExtra("max", 9);
        key = getIntent().getStringExtra("key");
        binding.textView4.setText(String.format(getString(R.string.text_select_max), max));
        // With the default max of 9 the counter starts as (0/9).
        binding.tvSize.setText("(0/" + max + ")");
        listImage = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        binding.recyclerImage.setLayoutManager(manager);
        binding.recyclerImage.addItemDecoration(new ItemDecorationPading(10));
        // The adapter receives max and this activity as its click target, so image taps come back
        // through baseOnClick.
        adapter = new ImageAdapter(mContext, listImage, R.layout.item_image, max, this);
        binding.recyclerImage.setAdapter(adapter);

        listSe = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(5));
        adapterSelected = new ImageSeAdapter(mContext, listSe, R.layout.item_image_se, this);
        binding.recycler.setAdapter(adapterSelected);

        showImage();
    }

    /**
     * Shows the loading dialog, queries the media store on an io thread and delivers the flat
     * image list on the main thread; the dialog is hidden on both success and error.
     */
    private void showImage() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<ImageEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ImageEntity>> emitter) throws Exception {
                List<ImageEntity> list = new ArrayList<>();

                Map<String, List<ImageEntity>> map = new HashMap<>();

                //只查询jpeg、png、jpg、bmp和webp的图片
                Cursor mCursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png", "image/jpg", "image/bmp", "image/webp"},
                        MediaStore.Images.Media.DATE_TAKEN + " DESC");

                // A null cursor emits an empty list at once and returns before fileList is
                // assigned.
                if (mCursor == null) {
                    emitter.onNext(list);
                    return;
                }

                // The cursor is closed once read, and also when reading it fails.
                try {
                    // Rows come newest first by DATE_TAKEN, so list and every folder's list keep
                    // that order.
                    while (mCursor.moveToNext()) {
                        // 获取图片的路径
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        //获取该图片的文件夹路径
                        File parentFolder = new File(path).getParentFile();
                        // An image whose path has no parent directory is skipped entirely, neither
                        // listed nor grouped.
                        if (parentFolder == null) continue;
                        String parentPath = parentFolder.getAbsolutePath();
                        //根据父文件夹名将图片放入到map中
                        String name = parentFolder.getName();

                        ImageEntity image = new ImageEntity();
                        image.setPath(path);
                        image.setName(name);

                        list.add(image);

                        // Grouping is by the folder's full path, so two folders both named
                        // "Camera" on different volumes stay two entries.
                        if (map.get(parentPath) == null) {
                            List<ImageEntity> folderImages = new ArrayList<>();
                            folderImages.add(image);

                            map.put(parentPath, folderImages);
                        } else {
                            List<ImageEntity> folderImages = map.get(parentPath);
                            folderImages.add(image);

                            // The fetched list is the one already stored in the map, so adding to
                            // it updates the entry; this put stores the same list again.
                            map.put(parentPath, folderImages);
                        }
                    }
                } finally {
                    mCursor.close();
                }
                // fileList is built only after the cursor is closed; with no images it stays
                // empty, without even the all-images entry.
                fileList = new ArrayList<>();
                if (list.size() > 0) {
                    ImageFileEntity allFile = new ImageFileEntity();
                    allFile.setName(getString(R.string.text_image_all));
                    allFile.setList(list);
                    allFile.setSize(list.size());
                    // The all entry points at list's first item, which is the newest image.
                    allFile.setPath(list.get(0).getPath());

                    fileList.add(allFile);

                    // HashMap iteration order is unspecified, so folder entries after the all
                    // entry follow no date or name order; images in /a and /b give [all, /a, /b]
                    // or [all, /b, /a].
                    for (Map.Entry<String, List<ImageEntity>> entry : map.entrySet()) {
                        String folderPath = entry.getKey();

                        ImageFileEntity entity = new ImageFileEntity();
                        // shown under the folder's name
                        entity.setName(new File(folderPath).getName());
                        entity.setList(entry.getValue());
                        entity.setSize(entry.getValue().size());
                        // Each folder's path is its first added image, hence its newest.
                        entity.setPath(entry.getValue().get(0).getPath());

                        fileList.add(entity);
                    }
                }

                // Only the flat list is emitted; fileList is read later, when the folder popup
                // opens.
                emitter.onNext(list);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ImageEntity>>() {
                    @Override
                    public void accept(List<ImageEntity> imageEntities) throws Exception {
                        hideLoadingDialog();
                        // Refilled in place because this same list object was passed to the grid
                        // adapter.
                        listImage.clear();
                        listImage.addAll(imageEntities);

                        adapter.addAllAndClear(listImage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed query ends the loading, and the list stays as it was.
                        throwable.printStackTrace();
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ic_home:
                finish();
                break;
            case R.id.tv_name:
                // The popup lists fileList; the chosen index selects that folder's name and image
                // list for the grid.
                pop.showOptionPopup(view, fileList, new OptionPopup.OnOptionSelectedListener() {
                    @Override
                    public void onSelected(Object position) {
                        ImageFileEntity entity = fileList.get((int) position);

                        binding.tvName.setText(entity.getName());
                        listImage.clear();
                        listImage.addAll(entity.getList());

                        adapter.addAllAndClear(listImage);
                    }
                });
                break;
            case R.id.tv_clear:
                // Clearing resets both the grid adapter's selection and the strip, then restores
                // the empty counter and the inactive next background that baseOnClick also uses
                // for zero selected.
                adapter.clearList();
                listSe.clear();

                adapterSelected.addAllAndClear(listSe);

                binding.tvSize.setText("(0/" + max + ")");
                binding.tvNext.setBackgroundResource(R.mipmap.bg_next_02);
                break;
            case R.id.tv_next:
                // With nothing selected, next does nothing.
                if (listSe.size() == 0) return;

                // StringUtils.isEmpty treats null and "" alike, so a missing key extra returns all
                // selected paths directly.
                if (StringUtils.isEmpty(key)) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("image", listSe);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(mContext, CroppingActivity.class);
                    // Only the first selected path is cropped even if several are selected;
                    // launcherCrop handles what comes back.
                    intent.putExtra("path", listSe.get(0));
                    launcherCrop.launch(intent);
                }
                break;
        }
    }

    @Override
    public void bindEvent() {
        // Routes the binding's click handler to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void baseOnClick(View v, int position, Object obj) {
        switch (v.getId()) {
            case R.id.iv_image:
                listSe.clear();
                listSe.addAll(adapter.getListSe());

                adapterSelected.addAllAndClear(listSe);

                // With three images selected and max 9 the counter reads (3/9) and next gets
                // bg_next.
                binding.tvSize.setText("(" + listSe.size() + "/" + max + ")");

                if (listSe.size() > 0)
                    binding.tvNext.setBackgroundResource(R.mipmap.bg_next);
                else
                    binding.tvNext.setBackgroundResource(R.mipmap.bg_next_02);
                break;
            case R.id.iv_delete:
                listSe.remove(position);
                adapterSelected.addAllAndClear(listSe);

                // The same position goes to the grid adapter, which relies on its selection having
                // listSe's order, as it does right after an iv_image copy.
                adapter.remove(position);

                binding.tvSize.setText("(" + listSe.size() + "/" + max + ")");

                if (listSe.size() > 0)
                    binding.tvNext.setBackgroundResource(R.mipmap.bg_next);
                else
                    binding.tvNext.setBackgroundResource(R.mipmap.bg_next_02);
                break;
        }
    }
}
