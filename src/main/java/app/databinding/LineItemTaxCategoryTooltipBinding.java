/*
 * Wraps an already inflated tooltip view: bind finds its one required child, container, and throws
 * naming it when it is absent. There is no inflate, so an instance comes from binding a view taken
 * from an enclosing layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/line_item_tax_category_tooltip.xml: the closable tax category hint of
 * a transaction line; container is the part hidden once the hint is closed.
 */
public final class LineItemTaxCategoryTooltipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    public LineItemTaxCategoryTooltipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineItemTaxCategoryTooltipBinding bind(@NonNull View rootView) {
        // A single lookup needs no labeled block, so failure is handled inline.
        int id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout for this cast.
        return new LineItemTaxCategoryTooltipBinding((LinearLayout) rootView, container);
    }
}
