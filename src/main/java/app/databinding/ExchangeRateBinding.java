/*
 * Binds the views of an exchange-rate row. bind searches a given root for each required child by
 * id, wraps the loading child in its own LoadingBinding, and passes everything to the constructor,
 * which only stores references. The lookups run in a fixed order and stop at the first missing
 * view, whose resource name ends up in a NullPointerException. The root must be a LinearLayout,
 * since it is cast to one and stored both as rootLayout and as exchangeRateLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ExchangeRateBinding implements ViewBinding {
    @NonNull
    public final RobotoRegularTextView exchangeRate;

    @NonNull
    public final RobotoRegularTextView exchangeRateDate;

    @NonNull
    public final ImageView exchangeRateEdit;

    /**
     * A nested binding built from the included loading child, not a plain view.
     */
    @NonNull
    public final LoadingBinding exchangeRateLoadingLayout;

    @NonNull
    public final RobotoRegularTextView exchangeRateText;

    @NonNull
    public final LinearLayout exchangeRateValueLayout;

    // The root view again, as exposed by the layout's own id
    @NonNull
    public final LinearLayout exchangeRateLayout;

    @NonNull
    public final LinearLayout rootLayout;

    public ExchangeRateBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView exchangeRate,
                                @NonNull RobotoRegularTextView exchangeRateDate,
                                @NonNull ImageView exchangeRateEdit,
                                @NonNull LoadingBinding exchangeRateLoadingLayout,
                                @NonNull RobotoRegularTextView exchangeRateText,
                                @NonNull LinearLayout exchangeRateValueLayout,
                                @NonNull LinearLayout exchangeRateLayout) {
        this.rootLayout = rootView;
        this.exchangeRate = exchangeRate;
        this.exchangeRateDate = exchangeRateDate;
        this.exchangeRateEdit = exchangeRateEdit;
        this.exchangeRateLoadingLayout = exchangeRateLoadingLayout;
        this.exchangeRateText = exchangeRateText;
        this.exchangeRateValueLayout = exchangeRateValueLayout;
        this.exchangeRateLayout = exchangeRateLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ExchangeRateBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup fall through to the single error path after
        // it, with id still holding the id searched last.
        missingId: {
            id = R.id.exchange_rate;
            RobotoRegularTextView exchangeRate = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRate != null) {
                id = R.id.exchange_rate_date;
                RobotoRegularTextView exchangeRateDate = ViewBindings.findChildViewById(rootView, id);
                if (exchangeRateDate != null) {
                    id = R.id.exchange_rate_edit;
                    ImageView exchangeRateEdit = ViewBindings.findChildViewById(rootView, id);
                    if (exchangeRateEdit != null) {
                        id = R.id.exchange_rate_loading_layout;
                        View exchangeRateLoadingLayout = ViewBindings.findChildViewById(rootView, id);
                        if (exchangeRateLoadingLayout != null) {
                            // The included layout's view becomes a LoadingBinding before the
                            // remaining lookups go on.
                            LoadingBinding binding_exchangeRateLoadingLayout = LoadingBinding.bind(exchangeRateLoadingLayout);
                            id = R.id.exchange_rate_text;
                            RobotoRegularTextView exchangeRateText = ViewBindings.findChildViewById(rootView, id);
                            if (exchangeRateText != null) {
                                id = R.id.exchange_rate_value_layout;
                                LinearLayout exchangeRateValueLayout = ViewBindings.findChildViewById(rootView, id);
                                if (exchangeRateValueLayout != null) {
                                    return new ExchangeRateBinding((LinearLayout) rootView, exchangeRate, exchangeRateDate, exchangeRateEdit, binding_exchangeRateLoadingLayout, exchangeRateText, exchangeRateValueLayout, (LinearLayout) rootView);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; a complete chain returns from inside
            // the block.
            break missingId;
        }
        // For example, if exchange_rate_date is absent but exchange_rate is present, id still
        // holds R.id.exchange_rate_date and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
