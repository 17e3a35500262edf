package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, as the Android build generates it for the app: the app's
 * mapper, whose collectDependencies() brings in the mappers of the modules and libraries.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zh.carbyticket.DataBinderMapperImpl());
  }
}
