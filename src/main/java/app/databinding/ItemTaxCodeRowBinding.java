/*
 * Binds the tax code row, a LinearLayout root with one required icon child; only bind is offered,
 * so the row must already be inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_tax_code_row.xml: the item form's tax code row and its info icon.
 */
public final class ItemTaxCodeRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    public ItemTaxCodeRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaxCodeRowBinding bind(@NonNull View rootView) {
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        // A missing icon is reported by its full resource name. Past this check, the root is cast
        // to LinearLayout, so any other root type throws ClassCastException.
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemTaxCodeRowBinding((LinearLayout) rootView, icon);
    }
}
