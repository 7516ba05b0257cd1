// The data-binding runtime's DataBindingUtil holder of the app-level mapper (stand-in in androidx/databinding) under the name databinding.MapperRegistry.
package databinding;

public final class MapperRegistry {
    public static final androidx.databinding.DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;

    private MapperRegistry() {
    }
}
