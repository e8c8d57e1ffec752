// Stand-in for the permission request library: the result callback.
package a.a.a;

import androidx.annotation.NonNull;

import java.util.List;

public interface k {
    /** The granted permissions; all is true when every requested permission is granted. */
    void b(@NonNull List<String> permissions, boolean all);

    /** The denied permissions; never is true when one of them may not be asked for again. */
    default void a(@NonNull List<String> permissions, boolean never) {
    }
}
