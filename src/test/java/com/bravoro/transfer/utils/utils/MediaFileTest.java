/*
 * Checks that MediaFile's type lookup sorts paths into image, video or neither from the extension
 * alone, and that the image and video checks never both hold.
 */
package com.bravoro.transfer.utils.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MediaFileTest {

    private static boolean image(String path) {
        // Reads fileType on every path, including the ones with no known extension, so getFileType
        // has to return an object for those paths too.
        return MediaFile.isImageFileType(MediaFile.getFileType(path).fileType);
    }

    private static boolean video(String path) {
        return MediaFile.isVideoFileType(MediaFile.getFileType(path).fileType);
    }

    @Test
    public void typeComesFromTheExtensionInAnyCase() {
        // Upper-case names such as IMG_1.JPG must match as well, so the extension has to be
        // compared without regard to case.
        for (String path : new String[]{"/DCIM/IMG_1.JPG", "/a/b.jpeg", "/a/b.png", "/a/b.webp", "/a/b.heic", "/a/b.gif"}) {
            assertTrue(path, image(path) && !video(path));
        }
        for (String path : new String[]{"/DCIM/VID_1.MP4", "/a/b.3gp", "/a/b.mkv", "/a/b.mov", "/a/b.webm"}) {
            assertTrue(path, video(path) && !image(path));
        }
        // a sent contact, no extension, a dot only in a folder, a packed picture
        for (String path : new String[]{"/a/com.x_2024.txt", "/a/photo", "/a/b.jpg/photo", "/a/b.png.zip", "/a/b."}) {
            assertFalse(path, image(path) || video(path));
        }
    }
}
