/*
 * Registers the app package's mapper so merged binding lookups consult it.
 */
package androidx.databinding;
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prinonor.ievent_remastered.DataBinderMapperImpl());
  }
}
