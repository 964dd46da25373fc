/*
 * Binds a larger item form section: three code texts, a heading, a product-type choice with two
 * radio buttons, a price list picker with its icons, and an enable toggle. inflate builds the tree
 * and passes its root to bind. bind looks up twelve children in a fixed order and throws on the
 * first one absent; otherwise it stores them and the root in final fields for callers to read.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.RadioButton;
import android.widget.ImageView;
import androidx.appcompat.widget.SwitchCompat;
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

    /**
     * etimsHeading is bound as a plain TextView, like the three code texts above it.
     */
    @NonNull
    public final TextView etimsHeading;

    /** The product type choice (raw material or goods). */
    @NonNull
    public final LinearLayout productTypeLayout;

    /**
     * Bound on its own rather than through a group, so any link between it and goodsRadioButton
     * lives in the layout or in caller code.
     */
    @NonNull
    public final RadioButton rawMaterialRadioButton;

    @NonNull
    public final RadioButton goodsRadioButton;

    /** The price list picker. */
    @NonNull
    public final TextView selectText;

    /**
     * addButton, clearIcon and infoIcon are all ImageViews, looked up by id like every other
     * child.
     */
    @NonNull
    public final ImageView addButton;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView infoIcon;

    /** Turns the price list on or off. */
    @NonNull
    public final SwitchCompat enableToggle;

    /**
     * The assignments run in nearly reverse order of the parameters. That has no effect, since
     * each final field is set once from its matching argument; a new view added here needs both a
     * parameter and an assignment.
     */
    public ItemCreatePaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView originCountryText, @NonNull TextView packageUnitCodeText, @NonNull TextView itemClassificationCodeText, @NonNull TextView etimsHeading, @NonNull LinearLayout productTypeLayout, @NonNull RadioButton rawMaterialRadioButton, @NonNull RadioButton goodsRadioButton, @NonNull TextView selectText, @NonNull ImageView addButton, @NonNull ImageView clearIcon, @NonNull ImageView infoIcon, @NonNull SwitchCompat enableToggle) {
        this.enableToggle = enableToggle;
        this.infoIcon = infoIcon;
        this.clearIcon = clearIcon;
        this.addButton = addButton;
        this.selectText = selectText;
        this.goodsRadioButton = goodsRadioButton;
        this.rawMaterialRadioButton = rawMaterialRadioButton;
        this.productTypeLayout = productTypeLayout;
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
        // Shorthand for inflating with no parent and no attachment; the caller attaches the
        // returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreatePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true the inflater returns the parent, not this
        // root, and bind would then search the wrong tree. Attaching afterwards needs a non-null
        // parent.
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
        // Lookups follow the field order, and each one sets id before searching, so the first
        // absent view decides the message. For example, if goods_radio_button and select_text are
        // both missing, the first six lookups succeed, id stops at goods_radio_button, and only
        // that name is reported.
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
            id = R.id.product_type_layout;
            LinearLayout productTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (productTypeLayout == null) {
                break missingId;
            }
            id = R.id.raw_material_radio_button;
            RadioButton rawMaterialRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (rawMaterialRadioButton == null) {
                break missingId;
            }
            id = R.id.goods_radio_button;
            RadioButton goodsRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (goodsRadioButton == null) {
                break missingId;
            }
            id = R.id.select_text;
            TextView selectText = ViewBindings.findChildViewById(rootView, id);
            if (selectText == null) {
                break missingId;
            }
            id = R.id.add_button;
            ImageView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.clear_icon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }
            // This is the eleventh lookup, so info_icon is only searched once every earlier child
            // has been found.
            id = R.id.info_icon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            id = R.id.enable_toggle;
            SwitchCompat enableToggle = ViewBindings.findChildViewById(rootView, id);
            if (enableToggle == null) {
                break missingId;
            }
            // This is reached only when all twelve lookups succeeded; the cast requires the
            // layout's root to be a LinearLayout.
            return new ItemCreatePaymentBinding((LinearLayout) rootView, originCountryText, packageUnitCodeText, itemClassificationCodeText, etimsHeading, productTypeLayout, rawMaterialRadioButton, goodsRadioButton, selectText, addButton, clearIcon, infoIcon, enableToggle);
        }
        // getResourceName turns the int id back into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
