package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name, as the data binding compiler generates it for an
 * app: it hands every layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalvitro.dalvitro.DataBinderMapperImpl());
  }
}
