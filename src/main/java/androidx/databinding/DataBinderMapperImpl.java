package androidx.databinding;

/**
 * The application's merged mapper, written by hand like the generated one: DataBindingUtil creates
 * it by this name and it hands every layout to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.zoho.invoice.DataBinderMapperImpl());
    }
}
