/*
 * Base data binding type for the footer spinner row, exposing its root FrameLayout. Both inflate
 * and bind go through the data binding library with the default component, and the layout id
 * selects the concrete binding it creates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/list_footer_progressbar.xml, the spinner row at the end of a list
 * while more pages load. It has no variables.
 */
public abstract class ListFooterProgressbarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;

    protected ListFooterProgressbarBinding(Object bindingComponent, View root, FrameLayout rootLayout) {
        // The 0 is the number of observable local fields; this layout has no variables, so nothing
        // is observed.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ListFooterProgressbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Unlike the view bindings, attachToRoot is passed straight to the library's inflation
        // here rather than handled by a manual addView.
        return ViewDataBinding.<ListFooterProgressbarBinding>inflateInternal(inflater, R.layout.list_footer_progressbar,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListFooterProgressbarBinding bind(@NonNull View view) {
        // The layout id tells the library which generated binding to build for this view. The
        // result is cast back to this base type.
        return (ListFooterProgressbarBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.list_footer_progressbar);
    }
}
