/*
 * Binds the discount sheet layout. inflate creates the view tree, and bind resolves its header,
 * discount section and save button by id. The constructor also binds a content section when a view
 * with the content id exists under the root. The header and discount section are bindings of their
 * own, so a failure inside their bind reports that nested layout's missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for res/layout/retail_transaction_discount.xml.
 */
public final class RetailTransactionDiscountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BottomSheetHeaderBinding header;

    @NonNull
    public final DiscountSectionBinding discountSection;

    @NonNull
    public final RobotoMediumTextView saveButton;

    /** The content section, where the layout has one (the discount sheet's own layout has none). */
    @Nullable
    public final RetailTransactionDiscountContentBinding content;

    /**
     * Looks up the content id with findViewById, which searches the whole subtree and also matches
     * the root itself. When found, the nested bind throws if that section lacks any of its three
     * children.
     */
    public RetailTransactionDiscountBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetHeaderBinding header, @NonNull DiscountSectionBinding discountSection, @NonNull RobotoMediumTextView saveButton) {
        this.rootView = rootView;
        this.header = header;
        this.discountSection = discountSection;
        this.saveButton = saveButton;
        View contentView = rootView.findViewById(R.id.content);
        this.content = contentView == null ? null : RetailTransactionDiscountContentBinding.bind(contentView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailTransactionDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailTransactionDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned root is the layout's own view, not the
        // parent. Attaching is done separately below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.retail_transaction_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailTransactionDiscountBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that was not found.
        // For example, if header and discount_section are found but save is not, the exception
        // reports the resource name ending in id/save.
        missingId: {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            BottomSheetHeaderBinding header = BottomSheetHeaderBinding.bind(headerView);
            id = R.id.discount_section;
            View discountSectionView = ViewBindings.findChildViewById(rootView, id);
            if (discountSectionView == null) {
                break missingId;
            }
            DiscountSectionBinding discountSection = DiscountSectionBinding.bind(discountSectionView);
            id = R.id.save;
            RobotoMediumTextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // Casts the root to LinearLayout, so binding a view whose root is another type throws
            // ClassCastException.
            return new RetailTransactionDiscountBinding((LinearLayout) rootView, header, discountSection, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
