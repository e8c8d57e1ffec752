/*
 * Maps a file extension to a type code and offers two predicates that test which range a code
 * falls in. A video gets 100 plus its index in VIDEO_EXTENSIONS, an image gets 200 plus its index,
 * and anything else gets 0.
 */
package com.bravoro.transfer.utils.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 按文件扩展名（不分大小写）判断媒体类型：图片、视频，其余为未知类型 FILE_TYPE_UNKNOWN。
 */
public class MediaFile {

    private static final int FILE_TYPE_UNKNOWN = 0;
    private static final int FIRST_VIDEO_FILE_TYPE = 100;
    /**
     * There are 16 video and 9 image extensions, so video codes run 100..115 and image codes
     * 200..208, and the two ranges never meet.
     */
    private static final int FIRST_IMAGE_FILE_TYPE = 200;

    private static final String[] VIDEO_EXTENSIONS = {"mp4", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "mkv",
            "webm", "ts", "avi", "mov", "wmv", "asf", "flv", "mpg", "mpeg"};
    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "wbmp", "webp",
            "heic", "heif"};

    /**
     * The static block fills this once, and all keys are lower case.
     */
    private static final Map<String, Integer> TYPES = new HashMap<>();

    static {
        for (int i = 0; i < VIDEO_EXTENSIONS.length; i++) {
            TYPES.put(VIDEO_EXTENSIONS[i], FIRST_VIDEO_FILE_TYPE + i);
        }
        for (int i = 0; i < IMAGE_EXTENSIONS.length; i++) {
            TYPES.put(IMAGE_EXTENSIONS[i], FIRST_IMAGE_FILE_TYPE + i);
        }
    }

    public static class MediaFileType {
        public final int fileType;

        MediaFileType(int fileType) {
            this.fileType = fileType;
        }
    }

    /**
     * The type from the extension after the last '.' of the file name; never null.
     */
    public static MediaFileType getFileType(String path) {
        // Without a '/', lastIndexOf gives -1 and the whole path becomes the name, so a dot in a
        // directory name is never taken as the extension.
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return new MediaFileType(FILE_TYPE_UNKNOWN);
        }
        // For example, "DCIM/IMG.JPG" gives "jpg" and code 200, while a name ending in '.' gives
        // an empty extension and code 0.
        Integer type = TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return new MediaFileType(type == null ? FILE_TYPE_UNKNOWN : type);
    }

    public static boolean isVideoFileType(int fileType) {
        return fileType >= FIRST_VIDEO_FILE_TYPE && fileType < FIRST_VIDEO_FILE_TYPE + VIDEO_EXTENSIONS.length;
    }

    public static boolean isImageFileType(int fileType) {
        return fileType >= FIRST_IMAGE_FILE_TYPE && fileType < FIRST_IMAGE_FILE_TYPE + IMAGE_EXTENSIONS.length;
    }
}
