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
 * View binding for res/layout/item_create_payment.xml.
 */
public final class ItemCreatePaymentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView originCountryText;

    @NonNull
    public final TextView packageUnitCodeText;

    @NonNull
    public final TextView itemClassificationCodeText;

    @NonNull
    public final TextView etimsHeading;

    public ItemCreatePaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView originCountryText, @NonNull TextView packageUnitCodeText, @NonNull TextView itemClassificationCodeText, @NonNull TextView etimsHeading) {
        this.rootView = rootView;
        this.etimsHeading = etimsHeading;
        this.originCountryText = originCountryText;
        this.packageUnitCodeText = packageUnitCodeText;
        this.itemClassificationCodeText = itemClassificationCodeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreatePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_create_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreatePaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.origin_country_text;
            TextView originCountryText = ViewBindings.findChildViewById(rootView, id);
            if (originCountryText == null) {
                break missingId;
            }
            id = R.id.package_unit_code_text;
            TextView packageUnitCodeText = ViewBindings.findChildViewById(rootView, id);
            if (packageUnitCodeText == null) {
                break missingId;
            }
            id = R.id.item_classification_code_text;
            TextView itemClassificationCodeText = ViewBindings.findChildViewById(rootView, id);
            if (itemClassificationCodeText == null) {
                break missingId;
            }
            id = R.id.etims_heading;
            TextView etimsHeading = ViewBindings.findChildViewById(rootView, id);
            if (etimsHeading == null) {
                break missingId;
            }
            return new ItemCreatePaymentBinding((LinearLayout) rootView, originCountryText, packageUnitCodeText, itemClassificationCodeText, etimsHeading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
