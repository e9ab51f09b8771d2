/*
 * Registers the app package's generated mapper as the only direct child of this merged mapper,
 * from its package-private constructor.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's own layouts, through
 * com.selvirel.jalsavex.DataBinderMapperImpl, which adds the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selvirel.jalsavex.DataBinderMapperImpl());
    }
}
