package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/retail_item_layout.xml.
 */
public final class RetailItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RetailItemLayoutPriceIncludeBinding priceInclude;

    @NonNull
    public final View thumbnail;

    @NonNull
    public final TextView salesRate;

    @NonNull
    public final View stockInclude;

    @NonNull
    public final LinearLayout container;

    public RetailItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RetailItemLayoutPriceIncludeBinding priceInclude, @NonNull View thumbnail, @NonNull TextView salesRate, @NonNull View stockInclude, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.priceInclude = priceInclude;
        this.thumbnail = thumbnail;
        this.salesRate = salesRate;
        this.stockInclude = stockInclude;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.retail_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.price_include;
            View priceIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (priceIncludeView == null) {
                break missingId;
            }
            RetailItemLayoutPriceIncludeBinding priceInclude = RetailItemLayoutPriceIncludeBinding.bind(priceIncludeView);
            id = R.id.thumbnail;
            View thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.sales_rate;
            TextView salesRate = ViewBindings.findChildViewById(rootView, id);
            if (salesRate == null) {
                break missingId;
            }
            id = R.id.stock_include;
            View stockInclude = ViewBindings.findChildViewById(rootView, id);
            if (stockInclude == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            return new RetailItemLayoutBinding((LinearLayout) rootView, priceInclude, thumbnail, salesRate, stockInclude, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
