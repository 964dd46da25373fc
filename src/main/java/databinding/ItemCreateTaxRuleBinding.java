/*
 * Binds one tax rule block, mixing four directly held views with three nested bindings: the
 * transactions note from the app.databinding package and two rows bound through
 * ItemCreateAutocompleteRowBinding. bind checks ids in declaration order. Each included view is
 * found under this root before being passed to its nested bind, so the error comes from whichever
 * lookup fails first in that sequence. ItemCreateTaxSectionBinding binds two of these blocks, one
 * for each tax rule view it holds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.TransactionsInfoBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_create_tax_rule.xml: one tax rule block of the item form (sales or purchase): its info icon, the rule field, and the note on transactions a tax change affects.
 */
public final class ItemCreateTaxRuleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final LinearLayout detailsRow;

    /**
     * Declared as AppCompatImageView, so the view with this id must be that class or a subclass.
     */
    @NonNull
    public final AppCompatImageView transactionsWarningIcon;

    @NonNull
    public final TransactionsInfoBinding transactionsInfo;

    @NonNull
    public final ItemCreateAutocompleteRowBinding rateRow;

    @NonNull
    public final ItemCreateAutocompleteRowBinding bottomDivider;

    public ItemCreateTaxRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoIcon, @NonNull LinearLayout detailsRow, @NonNull AppCompatImageView transactionsWarningIcon, @NonNull TransactionsInfoBinding transactionsInfo, @NonNull ItemCreateAutocompleteRowBinding rateRow, @NonNull ItemCreateAutocompleteRowBinding bottomDivider) {
        this.rootView = rootView;
        this.infoIcon = infoIcon;
        this.detailsRow = detailsRow;
        this.transactionsWarningIcon = transactionsWarningIcon;
        this.transactionsInfo = transactionsInfo;
        this.rateRow = rateRow;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateTaxRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateTaxRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_create_tax_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateTaxRuleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.info_icon;
            // Lookup order fixes which id is reported: with info_icon and details_row both absent,
            // the message names info_icon.
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            id = R.id.details_row;
            LinearLayout detailsRow = ViewBindings.findChildViewById(rootView, id);
            if (detailsRow == null) {
                break missingId;
            }
            id = R.id.transactions_warning_icon;
            AppCompatImageView transactionsWarningIcon = ViewBindings.findChildViewById(rootView, id);
            if (transactionsWarningIcon == null) {
                break missingId;
            }
            id = R.id.transactions_info;
            View transactionsInfoView = ViewBindings.findChildViewById(rootView, id);
            if (transactionsInfoView == null) {
                break missingId;
            }
            // TransactionsInfoBinding.bind handles the note's own children; it runs before
            // rate_row is looked up.
            TransactionsInfoBinding transactionsInfo = TransactionsInfoBinding.bind(transactionsInfoView);
            id = R.id.rate_row;
            View rateRowView = ViewBindings.findChildViewById(rootView, id);
            if (rateRowView == null) {
                break missingId;
            }
            // rateRow and bottomDivider both go through ItemCreateAutocompleteRowBinding.bind, so
            // each view must contain the children that bind requires. A failure raised inside it
            // names an inner id, not which of the two views was incomplete.
            ItemCreateAutocompleteRowBinding rateRow = ItemCreateAutocompleteRowBinding.bind(rateRowView);
            id = R.id.bottom_divider;
            View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerView == null) {
                break missingId;
            }
            ItemCreateAutocompleteRowBinding bottomDivider = ItemCreateAutocompleteRowBinding.bind(bottomDividerView);
            // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
            return new ItemCreateTaxRuleBinding((LinearLayout) rootView, infoIcon, detailsRow, transactionsWarningIcon, transactionsInfo, rateRow, bottomDivider);
        }
        // Reached by a break, with id set to the direct child of this layout that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
