/*
 * Static Android helpers with no shared state. They map permission names to prompt text, look up a
 * drawable id by name, hide the soft keyboard, and build Drawables from a file path or an asset.
 */
package com.bravoro.transfer.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;

import com.viterbi.common.utils.DebugLogUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {

    /**
     * 获取需要权限的提示信息
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {

        // A new map is built on each call. Both storage permissions map to the same text, and
        // permissions not listed here get no entry.
        Map<String, String> prompt = new HashMap<>();

        prompt.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n" +
                "  用于在图片视频和音频编辑等场景中读取和写入相册和文件内容\n\n\n");

        prompt.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n" +
                "  用于在图片视频和音频编辑等场景中读取和写入相册和文件内容\n\n\n");

        prompt.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n" +
                "  用于获取用户的定位信息\n\n\n");

        prompt.put(Manifest.permission.CAMERA, "相机权限--\n" +
                "  通过相机拍照获取需要的照片\n\n\n");

        prompt.put(Manifest.permission.RECORD_AUDIO, "录音权限--\n" +
                "  用于视频录制过程中音频的获取\n\n\n");

        return prompt;
    }

    /**
     * 获取应用本地资源
     */
    public static int getResource(Context mContext, String resourceName) {

        // Looks the name up only among drawable resources of this package. Resources.getIdentifier
        // returns 0 when no such resource exists, so callers should check for 0.
        Resources res = mContext.getResources();

        int result = res.getIdentifier(resourceName, "drawable", mContext.getPackageName());
        DebugLogUtils.log("--------------------", result + "=========" + resourceName);

        return result;
    }


    /**
     * The context must be an Activity because it is cast to one. The keyboard is hidden only when
     * some view has focus, since that view's window token is what hideSoftInputFromWindow needs.
     */
    public static void closeSoftKeyboard(Context mContext) {
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (((Activity) mContext).getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 将路径文件转化为Drawable对象
     */
    public static Drawable path2Drawable(Context context, String path) {

        Drawable drawable = null;

        // A null or empty path, or a file that cannot be opened, yields null.
        if (path != null && !path.isEmpty()) {
            // The stream is closed once decoded.
            try (FileInputStream is = new FileInputStream(path)) {
                Bitmap bm = BitmapFactory.decodeStream(is);
                drawable = new BitmapDrawable(context.getResources(), bm);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return drawable;
    }

    /**
     * fileName is a path inside the app's assets. If opening or reading the asset fails, the
     * method returns null.
     */
    public static Drawable getDrawableFromAssetsFile(Context context, String fileName) {

        Drawable drawable = null;

        AssetManager am = context.getResources().getAssets();
        InputStream is = null;
        try {
            is = am.open(fileName);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();

            drawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return drawable;
    }
}
