/*
 * Gives typed access to the five ImageView children of the tax_settings_gst_section layout and to
 * its LinearLayout root. inflate builds the tree and delegates to bind. bind finds the icons by id
 * one after another and throws on the first one that is absent, so any instance it returns has
 * every icon present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_gst_section.xml.
 */
public final class TaxSettingsGstSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView regularTaxIcon;

    @NonNull
    public final ImageView compositionIcon;

    @NonNull
    public final ImageView gstOnlineFilingIcon;

    @NonNull
    public final ImageView gstinInfoIcon;

    @NonNull
    public final ImageView overseasTradingInfoIcon;

    /**
     * Assigns the arguments unchecked; the fields are independent, so the order of assignment does
     * not matter.
     */
    public TaxSettingsGstSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView regularTaxIcon, @NonNull ImageView compositionIcon, @NonNull ImageView gstOnlineFilingIcon, @NonNull ImageView gstinInfoIcon, @NonNull ImageView overseasTradingInfoIcon) {
        this.overseasTradingInfoIcon = overseasTradingInfoIcon;
        this.gstinInfoIcon = gstinInfoIcon;
        this.rootView = rootView;
        this.regularTaxIcon = regularTaxIcon;
        this.compositionIcon = compositionIcon;
        this.gstOnlineFilingIcon = gstOnlineFilingIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsGstSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching with a null parent fails at addView, so pass a parent whenever attachToParent is
     * true.
     */
    @NonNull
    public static TaxSettingsGstSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent, and bind receives the right view.
        View root = inflater.inflate(R.layout.tax_settings_gst_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsGstSectionBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it always names the icon currently being searched for.
        int id;
        missingId: {
            // Checked first, so regular_tax_icon is reported whenever it is missing, regardless of
            // which other icons are also absent.
            id = R.id.regular_tax_icon;
            ImageView regularTaxIcon = ViewBindings.findChildViewById(rootView, id);
            if (regularTaxIcon == null) {
                break missingId;
            }
            id = R.id.composition_icon;
            ImageView compositionIcon = ViewBindings.findChildViewById(rootView, id);
            if (compositionIcon == null) {
                break missingId;
            }
            id = R.id.gst_online_filing_icon;
            ImageView gstOnlineFilingIcon = ViewBindings.findChildViewById(rootView, id);
            if (gstOnlineFilingIcon == null) {
                break missingId;
            }
            id = R.id.gstin_info_icon;
            ImageView gstinInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (gstinInfoIcon == null) {
                break missingId;
            }
            id = R.id.overseas_trading_info_icon;
            ImageView overseasTradingInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (overseasTradingInfoIcon == null) {
                break missingId;
            }
            // The root cast to LinearLayout happens only once all five icons are found.
            return new TaxSettingsGstSectionBinding((LinearLayout) rootView, regularTaxIcon, compositionIcon, gstOnlineFilingIcon, gstinInfoIcon, overseasTradingInfoIcon);
        }
        // The message reports the first missing icon by its resource name instead of its raw
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
