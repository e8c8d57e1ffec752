// Stand-in for the file picker library: holds the paths of its last pick.
package me.rosuh.filepicker.config;

import java.util.ArrayList;
import java.util.List;

public final class FilePickerManager {
    /** The one holder. */
    public static final FilePickerManager INSTANCE = new FilePickerManager();

    private final List<String> paths = new ArrayList<>();

    private FilePickerManager() {
    }

    /** The paths chosen in the last pick; empty until a pick fills it. */
    public List<String> obtainData() {
        // Always empty in this stub; the library fills it after a pick.
        return paths;
    }
}
