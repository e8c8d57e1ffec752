// Stand-in for the class that the Android Gradle plugin generates: DataBindingUtil's static
// initialiser does `new androidx.databinding.DataBinderMapperImpl()`.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bravoro.transfer.DataBinderMapperImpl());
  }
}
