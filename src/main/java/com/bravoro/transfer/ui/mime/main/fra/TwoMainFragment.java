/*
 * Lets the user pick one photo or video, zips it in the background into a save directory, and
 * keeps a persisted list of the resulting entries for each kind, shown in one RecyclerView that
 * two radio buttons switch between. A pick flows from onClickCallback through the album callback,
 * which stores pickedPhoto and posts a message to the handler; the handler zips on an io thread
 * and hands the entry to compressFileFinish on the main thread. compressFileFinish appends the
 * entry, rewrites the list in Paper and refreshes the adapter. Tapping an entry opens a popup that
 * can extract the archive back next to the original file or delete it. The fields type,
 * pickedPhoto, photoInfo and videoInfo are shared by all these steps, and the lists are only set
 * once initPhoto and then initVideo have read them from storage.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.bravoro.transfer.databinding.FraMainTwoBinding;
import com.bravoro.transfer.entitys.CompressInfo;
import com.bravoro.transfer.ui.adapter.MainTwoPagerAdapter;
import com.bravoro.transfer.ui.mime.main.MainActivity;
import com.bravoro.transfer.utils.GlideEngine;
import com.bravoro.transfer.utils.TjqUtil;
import com.bravoro.transfer.utils.VTBStringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lhzzbl.hchjzs.R;
import com.viterbi.basecore.PageKey;
import com.viterbi.basecore.LoginManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.utils.ImageSaver;
import com.viterbi.common.utils.PermissionUtils;

import io.paperdb.Paper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment holding two lists of zip entries, one for photos and one for videos, plus the add,
 * extract and delete actions on them.
 */
public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, ActivityPresenter> {
    /**
     * The popup currently shown for an entry; replaced on each showItemPopup call, and its
     * listeners dismiss it through this field.
     */
    private PopupWindow popupWindow;
    /**
     * Entries for zipped photos, stored under COMPRESS_KEY_1 and written back whole after each add
     * or delete; null until initPhoto's subscriber runs.
     */
    private List<CompressInfo> photoInfo;
    private MainTwoPagerAdapter twoPhotoAdapter;
    private MainTwoPagerAdapter twoVideoAdapter;
    /**
     * Entries for zipped videos, stored under COMPRESS_KEY_2; set in initVideo, which only starts
     * after the photo list has loaded.
     */
    private List<CompressInfo> videoInfo;
    /**
     * The last item chosen in the album, set just before the handler message is sent and read by
     * the zip job on the io thread.
     */
    private Photo pickedPhoto;

    //0表示压缩图片，1表示压缩视频
    private int type = 0;

    /**
     * Only messages with what 1145 are acted on; onClickCallback builds them after a successful
     * pick.
     */
    private final Handler handler = new Handler(msg -> {
        if (msg.what == 1145){
            // the type of this pick: the tab may be switched while the zip is made
            int zipType = type;
            ToastUtils.showShort("后台压缩中...");
            // The zip job runs on an io thread, and its single result is delivered on the main
            // thread.
            Observable.<CompressInfo>create(emitter -> {

                CompressInfo info = new CompressInfo();
                // One-element array so the anonymous permission callback can set a value the
                // enclosing lambda reads afterwards.
                boolean[] zipped = {false};

                try {
                    // One format serves both the zip file name and the upload time shown for the
                    // entry.
                    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy年MM月dd日_HH:mm:ss");

                    // The zip name is the save directory, the timestamp to the second and a photo
                    // or video suffix.
                    String zipPath = ImageSaver.getSaveDir(mContext,"transfer",false) +
                            "/" + timeFormat.format(System.currentTimeMillis()) +
                            (zipType==0?"photo":"video")+ ".zip";

                    // 压缩包
                    XXPermissions.with(this)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> list, boolean b) {
                            try {
                                // zipFile returns true once the picked file has been written into
                                // the archive at zipPath.
                                zipped[0] = ZipUtils.zipFile(pickedPhoto.path,zipPath);
                                Log.i("ZipUtils",""+zipped[0]);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // The show path marks success, so it is set only when the zip has been made.
                    if (zipped[0]) {
                        info.setShowPath(pickedPhoto.path);
                    }
                    info.setPathName(pickedPhoto.name);
                    // Integer division turns bytes into kilobytes and truncates: 2,500,000 bytes
                    // gives 2441.
                    info.setSize(pickedPhoto.size/1024);
                    info.setUpTime(timeFormat.format(System.currentTimeMillis()));
                    info.setZipPath(zipPath);

                    // Lists the new archive's entries only for logging; an IOException here, as
                    // when no archive exists, is caught below.
                    List<String> files = ZipUtils.getFilesPath(new File(zipPath));

                    for(int i=0;i<files.size();i++){
                        Log.i("压缩包",""+files.get(i));
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    // The info is emitted from finally, so the subscriber is always called once,
                    // even after an IOException; compressFileFinish then decides success by
                    // whether the show path is empty, as it is when no zip was made.
                    emitter.onNext(info);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(info -> {
                        // Runs on the main thread with the type captured before the job started.
                        compressFileFinish(info, zipType);
                    });
        }

        return false;
    });

    /**
     * On an empty show path nothing is added or persisted and only the failure toast is shown.
     */
    private void compressFileFinish(CompressInfo info, int zipType){

        if(info.getShowPath().isEmpty()){
            ToastUtils.showShort("压缩失败");
            return;
        }

        ToastUtils.showShort("压缩完成 路径->"+info.getZipPath());

        // zipType is the type of the pick, so the entry goes to its list even if the tab was
        // switched while compression ran; the list shown changes only on its own tab.
        if(zipType == 0){

            photoInfo.add(info);

            // The whole list is rewritten under its key, so the stored copy stays equal to the
            // in-memory list.
            Paper.book().write(TjqUtil.COMPRESS_KEY_1,photoInfo);

            twoPhotoAdapter.addAllAndClear(photoInfo);

            // The adapter and no-data view are touched only when the user is still on the tab of
            // this entry's type.
            if(type == zipType){
                binding.rvTwo.setAdapter(twoPhotoAdapter);

                if(photoInfo.size()>0){
                    binding.clNoData.setVisibility(View.GONE);
                }else{
                    binding.clNoData.setVisibility(View.VISIBLE);
                }
            }

        }else {

            videoInfo.add(info);

            // Same as the photo branch, with the video list and its own key.
            Paper.book().write(TjqUtil.COMPRESS_KEY_2,videoInfo);

            twoVideoAdapter.addAllAndClear(videoInfo);

            if(type == zipType){
                binding.rvTwo.setAdapter(twoVideoAdapter);

                if(videoInfo.size()>0){
                    binding.clNoData.setVisibility(View.GONE);
                }else{
                    binding.clNoData.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    public TwoMainFragment() {
    }

    /**
     * Factory used by the host screen; the fragment takes no arguments.
     */
    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /**
     * position indexes the list chosen by type, 0 for photos and anything else for videos; the
     * popup covers the whole content view.
     */
    @SuppressLint("MissingInflatedId")
    private void showItemPopup(int position, int type) {

        View popupView = LayoutInflater.from(mContext).inflate(R.layout.menu_popup_two, null);

        popupView.findViewById(R.id.view_back).setOnClickListener(v -> popupWindow.dismiss());

        // If the original file still exists nothing is extracted and its path is reported; if the
        // zip path is empty the default not-found message stays.
        popupView.findViewById(R.id.tv_pop_decompression).setOnClickListener(v -> {

            String result = "压缩文件不存在";

            try {

                if (type == 0) {

                    if (new File(photoInfo.get(position).getShowPath()).exists()) {
                        result = "文件已存在" + " ->" + photoInfo.get(position).getShowPath();
                    } else {

                        if (!photoInfo.get(position).getZipPath().isEmpty()) {

                            Log.i("ZipUtils", "" + photoInfo.get(position).getZipPath());

                            // The archive is extracted into the folder of the original show path,
                            // so the restored file goes where it was first picked.
                            List<File> unzipped = ZipUtils.unzipFile(new File(photoInfo.get(position).getZipPath()), new File(photoInfo.get(position).getShowPath()).getParentFile());

                            // Only the first extracted file is reported; the folder is the text
                            // before the last slash, so /a/b/c.jpg gives /a/b.
                            String path = unzipped.get(0).getPath();

                            String parentDir = path.substring(0, path.lastIndexOf("/"));

                            // Tells the media store about the restored file so galleries can see
                            // it.
                            ImageSaver.notifyMedia(path,parentDir);

                            Log.i("VtbFileUtil Photo","path:" + path + "\tlogs:"  + parentDir);

                            result = "解压成功" + " -> " + parentDir;
                        }

                    }

                } else {

                    if (new File(videoInfo.get(position).getShowPath()).exists()) {

                        result = "文件已存在" + " ->" + videoInfo.get(position).getShowPath();

                    } else {

                        if (!videoInfo.get(position).getZipPath().isEmpty()) {

                            Log.i("ZipUtils Video", "" + videoInfo.get(position).getZipPath());

                            List<File> unzipped = ZipUtils.unzipFile(new File(videoInfo.get(position).getZipPath()), new File(videoInfo.get(position).getShowPath()).getParentFile());

                            String path = unzipped.get(0).getPath();

                            String parentDir = path.substring(0, path.lastIndexOf("/"));

                            ImageSaver.notifyMedia(path,parentDir);

                            Log.i("VtbFileUtil","path:" + path + "\tlogs:"  + parentDir);

                            result = "解压成功" + " -> " + parentDir;
                        }
                    }
                }

                ToastUtils.showShort(result);

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("解压失败");
            }finally {
                popupWindow.dismiss();
            }

        });

        // Deletes the archive file and removes the entry from the list, adapter and storage.
        popupView.findViewById(R.id.tv_pop_deleter).setOnClickListener(v -> {

            File file;

            // -1 means the file was missing, 0 that delete failed, 1 that it was deleted; it picks
            // the toast below.
            int flag = -1;

            if (type == 0) {

                file = new File(photoInfo.get(position).getZipPath());

                if (file.exists()) {
                    flag = file.delete() ? 1 : 0;
                }

                // The entry is removed whether or not the file existed or could be deleted, so the
                // list never keeps it.
                photoInfo.remove(position);

                twoPhotoAdapter.addAllAndClear(photoInfo);

                Paper.book().write(TjqUtil.COMPRESS_KEY_1,photoInfo);

            } else {
                file = new File(videoInfo.get(position).getZipPath());

                if (file.exists()) {
                    flag = file.delete() ? 1 : 0;
                }

                videoInfo.remove(position);

                twoVideoAdapter.addAllAndClear(videoInfo);

                Paper.book().write(TjqUtil.COMPRESS_KEY_2,videoInfo);

            }

            // The no-data view shows again once the last entry is gone.
            binding.clNoData.setVisibility((type == 0 ? photoInfo : videoInfo).isEmpty() ? View.VISIBLE : View.GONE);

            if (flag == 0) {
                ToastUtils.showShort("删除失败");
            } else if (flag == 1) {
                ToastUtils.showShort("删除成功");
            } else {
                ToastUtils.showShort("文件不存在");
            }

            popupWindow.dismiss();
        });

        // Full-size in both directions; setFocusable lets it take touches and the back key.
        popupWindow = new PopupWindow(popupView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // Anchored to the fragment's root view.
        popupWindow.showAsDropDown(mContentView);
    }

    @Override
    public void bindEvent() {
        // Clicks declared in the layout binding are routed to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Shared by both radio buttons and acts only on the one being checked, since the other also
     * fires when it is unchecked; it sets the adapter, the no-data view and the type that the add
     * flow and the handler read.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (compoundButton, isChecked) -> {

        if(isChecked){
            switch (compoundButton.getId()){

                case R.id.rb_two_left:

                    binding.rvTwo.setAdapter(twoPhotoAdapter);

                    if(photoInfo.size()>0){
                        binding.clNoData.setVisibility(View.GONE);
                    }else{
                        binding.clNoData.setVisibility(View.VISIBLE);
                    }

                    type =0;

                    break;

                case R.id.rb_two_right:

                    binding.rvTwo.setAdapter(twoVideoAdapter);

                    if(videoInfo.size()>0){
                        binding.clNoData.setVisibility(View.GONE);
                    }else{
                        binding.clNoData.setVisibility(View.VISIBLE);
                    }

                    type = 1;

                    break;
            }
        }
    };

    /**
     * Reads the photo list on an io thread, then on the main thread stores it, fills the adapter,
     * sets the no-data view and only then starts initVideo, so the two loads run one after the
     * other.
     */
    public void initPhoto() {

        Observable.<List<CompressInfo>>create(emitter ->{
            // The empty ArrayList is the default for a missing key, so the list is never null once
            // loaded.
            emitter.onNext(Paper.book().read(TjqUtil.COMPRESS_KEY_1,new ArrayList<CompressInfo>()));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compressInfos -> {
                    this.photoInfo = compressInfos;
                    twoPhotoAdapter.addAllAndClear(compressInfos);
                    if(photoInfo.size()>0){
                        binding.clNoData.setVisibility(View.GONE);
                    }else{
                        binding.clNoData.setVisibility(View.VISIBLE);
                    }
                    initVideo();
                });

    }

    public void initVideo() {

        Observable.<List<CompressInfo>>create(emitter ->{
            emitter.onNext(Paper.book().read(TjqUtil.COMPRESS_KEY_2,new ArrayList<CompressInfo>()));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compressInfos -> {
                    this.videoInfo = compressInfos;
                    // The no-data view is left alone here because the photo tab is the one shown
                    // at start.
                    if(videoInfo.size()>0){
                        twoVideoAdapter.addAllAndClear(videoInfo);
                    }
                });
    }


    @Override
    public void initView() {

        // The list fields may still be null at this point; the adapters get their contents later
        // through addAllAndClear.
        twoPhotoAdapter = new MainTwoPagerAdapter(mContext, photoInfo, R.layout.compress_info);
        twoVideoAdapter = new MainTwoPagerAdapter(mContext, videoInfo, R.layout.compress_info);

        binding.rvTwo.setLayoutManager(new LinearLayoutManager(mContext));

        // The photo adapter is shown first, matching the initial type of 0.
        binding.rvTwo.setAdapter(twoPhotoAdapter);

        binding.rbTwoLeft.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwoRight.setOnCheckedChangeListener(onCheckedChangeListener);

        initPhoto();

        // Each adapter passes its own type, so the popup acts on the list the tapped entry came
        // from.
        twoPhotoAdapter.setOnItemClickLitener((view, pos, item) -> showItemPopup(pos, 0));

        twoVideoAdapter.setOnItemClickLitener((view, pos, item) -> showItemPopup(pos, 1));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_two_add:
                // Storage permissions are requested with a prompt; the album opens only when they
                // are granted.
                PermissionUtils.requestPermissions(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.PermissionResultCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {

                            // The message is built here and sent from the album callback once an
                            // item has been picked.
                            Message message = new Message();
                            message.what = 1145;

                            if (type == 0) {

                                // 压缩图片
                                EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                                        .start(new SelectCallback() {
                                            @Override
                                            public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                // Takes the first picked photo.
                                                pickedPhoto = resultPhotos.get(0);
                                                handler.sendMessage(message);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });

                            } else {

                                // 压缩视频
                                EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                                        .onlyVideo()
                                        .start(new SelectCallback() {
                                            @Override
                                            public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                // The video branch keeps the pick only when a result
                                                // exists and its file is on disk; otherwise nothing
                                                // is sent.
                                                if (resultPhotos.size() > 0) {
                                                    String path = resultPhotos.get(0).path;
                                                    if (new File(path).exists()) {
                                                        pickedPhoto = resultPhotos.get(0);
                                                        handler.sendMessage(message);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.iv_mine:
                ((MainActivity) mContext).toMine();
                break;
        }
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the resume of this page to LoginManager under PAGE_TWO.
        LoginManager.getInstance().onPageResume(getActivity(), PageKey.PAGE_TWO);
    }

}
