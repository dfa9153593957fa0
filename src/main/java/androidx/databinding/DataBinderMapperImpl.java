package androidx.databinding;

/**
 * The mapper that the data-binding runtime loads by this name (DataBindingUtil): the app's mapper,
 * which lists the core, presentation and base adapters mappers as its dependencies.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The runtime calls this no-argument constructor, so it must stay.
   */
  DataBinderMapperImpl() {
    addMapper(new com.bravelix.DataBinderMapperImpl());
  }
}
