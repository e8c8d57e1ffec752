// Stand-in for the interface that the Android Gradle plugin generates; no binding adapter needs it here.
package androidx.databinding;

public interface DataBindingComponent {
}
