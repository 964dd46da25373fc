/*
 * Binds the tax category tip: an inner layout, the message TextView and the close ImageView. bind
 * resolves the three children one after another under the root. inflate funnels into bind after
 * creating the tree, so both paths return the same fully populated holder.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_create_tax_category_tooltip.xml: the tax category tip, closable once for good.
 */
public final class ItemCreateTaxCategoryTooltipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Inner container, distinct from rootView: it is looked up by id, while rootView is the cast
     * root itself.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView close;

    public ItemCreateTaxCategoryTooltipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull TextView message, @NonNull ImageView close) {
        this.rootView = rootView;
        this.layout = layout;
        this.message = message;
        this.close = close;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateTaxCategoryTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateTaxCategoryTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_create_tax_category_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateTaxCategoryTooltipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            // A tree that has the layout but lacks both message and close reports message, because
            // close is never looked up once this check fails.
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.close;
            // An ImageView subclass with this id is accepted; a view of any other type fails with
            // ClassCastException at this assignment.
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            return new ItemCreateTaxCategoryTooltipBinding((LinearLayout) rootView, layout, message, close);
        }
        // Reached only through a break, with id naming the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
