package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/details_toolbar.xml (root tag "layout/details_toolbar_0");
 * DetailsToolbarBinding2 binds it. Layouts including the toolbar adopt it as a contained binding;
 * callers reach the toolbar (the layout's root) through {@link #toolbar}.
 */
public abstract class DetailsToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    protected DetailsToolbarBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static DetailsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DetailsToolbarBinding>inflateInternal(inflater, R.layout.details_toolbar, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailsToolbarBinding bind(@NonNull View view) {
        return (DetailsToolbarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.details_toolbar);
    }
}
