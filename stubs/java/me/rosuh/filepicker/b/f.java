// Stand-in for the file picker library: holds the paths of its last pick.
package me.rosuh.filepicker.b;

import java.util.ArrayList;
import java.util.List;

public final class f {
    /** The one holder. */
    public static final f e = new f();

    private final List<String> paths = new ArrayList<>();

    private f() {
    }

    /** The paths chosen in the last pick; empty until a pick fills it. */
    public List<String> b() {
        return paths;
    }
}
