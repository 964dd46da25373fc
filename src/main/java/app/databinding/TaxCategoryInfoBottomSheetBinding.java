/*
 * Binds the tax category info bottom sheet layout: a FrameLayout root with a banner background
 * image, a done text view and two tax category banner images. inflate creates the view tree and
 * passes its root to bind, which looks up the four children in declaration order and builds the
 * binding only once all are found. The first child that cannot be found ends binding with a
 * NullPointerException carrying its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/tax_category_info_bottom_sheet.xml.
 */
public final class TaxCategoryInfoBottomSheetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView bannerBg;

    @NonNull
    public final RobotoRegularTextView done;

    @NonNull
    public final AppCompatImageView icTaxCategoryBannerBg;

    @NonNull
    public final AppCompatImageView icTaxCategoryBannerIcon;

    public TaxCategoryInfoBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView bannerBg, @NonNull RobotoRegularTextView done, @NonNull AppCompatImageView icTaxCategoryBannerBg, @NonNull AppCompatImageView icTaxCategoryBannerIcon) {
        this.rootView = rootView;
        this.bannerBg = bannerBg;
        this.done = done;
        this.icTaxCategoryBannerBg = icTaxCategoryBannerBg;
        this.icTaxCategoryBannerIcon = icTaxCategoryBannerIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxCategoryInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxCategoryInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the view. The separate addView attaches it only on request and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.tax_category_info_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxCategoryInfoBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // The order is banner_bg, done, ic_tax_category_banner_bg, ic_tax_category_banner_icon. A
        // null at any step breaks here with id left on that view, so a missing done reports done
        // even if later images are also missing.
        missingId: {
            id = R.id.banner_bg;
            AppCompatImageView bannerBg = ViewBindings.findChildViewById(rootView, id);
            if (bannerBg == null) {
                break missingId;
            }
            id = R.id.done;
            RobotoRegularTextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }
            id = R.id.ic_tax_category_banner_bg;
            AppCompatImageView icTaxCategoryBannerBg = ViewBindings.findChildViewById(rootView, id);
            if (icTaxCategoryBannerBg == null) {
                break missingId;
            }
            id = R.id.ic_tax_category_banner_icon;
            AppCompatImageView icTaxCategoryBannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (icTaxCategoryBannerIcon == null) {
                break missingId;
            }
            // The cast assumes the layout's root element is a FrameLayout; any other root type
            // throws ClassCastException.
            return new TaxCategoryInfoBottomSheetBinding((FrameLayout) rootView, bannerBg, done, icTaxCategoryBannerBg, icTaxCategoryBannerIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
