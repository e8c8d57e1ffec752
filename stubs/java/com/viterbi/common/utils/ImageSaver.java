// Stand-in for the maker's framework: the app's save folders and saving bitmaps into them.
package com.viterbi.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.viterbi.common.base.VTBApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaver {

    /** The folder dirName under the app's external Pictures folder, created if missing. */
    public static String getSaveDir(Context context, String dirName) {
        return getSaveDir(context, dirName, false);
    }

    /**
     * The folder dirName, created if missing: under the shared Pictures folder when publicDir is
     * set, otherwise under the app's external Pictures folder (its internal files folder if no
     * external storage is mounted).
     */
    public static String getSaveDir(Context context, String dirName, boolean publicDir) {
        File base = publicDir
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        File dir = new File(base, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Writes bitmap as JPEG (quality 100) to getSaveDir(dirName)/fileName; returns its path or null. */
    public static String saveJpg(Context context, Bitmap bitmap, String dirName, String fileName, boolean publicDir) {
        return save(context, bitmap, Bitmap.CompressFormat.JPEG, dirName, fileName, publicDir);
    }

    /** Writes bitmap as PNG to getSaveDir(dirName)/fileName; returns its path or null. */
    public static String savePng(Context context, Bitmap bitmap, String dirName, String fileName, boolean publicDir) {
        return save(context, bitmap, Bitmap.CompressFormat.PNG, dirName, fileName, publicDir);
    }

    private static String save(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String dirName,
                               String fileName, boolean publicDir) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(getSaveDir(context, dirName, publicDir), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        notifyMedia(file.getAbsolutePath(), file.getParent());
        return file.getAbsolutePath();
    }

    /** Asks the media scanner to enter the file path (and its folder dir) into the media store. */
    public static void notifyMedia(String path, String dir) {
        MediaScannerConnection.scanFile(VTBApplication.getInstance(), new String[]{path, dir}, null, null);
    }
}
