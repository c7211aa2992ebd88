/*
 * The mapper DataBindingUtil loads by this name (the data-binding compiler writes it into each
 * app): it merges the app's own mapper, which in turn names the library's base-adapters mapper as
 * its dependency.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lornemex.campus.lite.DataBinderMapperImpl());
    }
}
