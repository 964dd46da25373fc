/*
 * Binds the tax summary layout: the card with its two column headings and rows container, and the
 * summary section with its title and rows container. bind finds all seven children under the
 * LinearLayout root, card parts first, and constructs the binding only when every one is present.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/other_details_vat_summary.xml: the tax summary card (column
 * headings and one row per tax) and the summary section below it (a title and its rows).
 */
public final class OtherDetailsVatSummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout vatSummaryCard;

    @NonNull
    public final TextView nameHeader;

    @NonNull
    public final TextView amountHeader;

    /**
     * Only the container is bound; rows placed in it later get no fields in this binding.
     */
    @NonNull
    public final LinearLayout vatSummaryRows;

    /**
     * Here summary_section is taken directly as a LinearLayout. OtherDetailsSummaryBinding instead
     * wraps the view with that id in its own binding.
     */
    @NonNull
    public final LinearLayout summarySection;

    @NonNull
    public final TextView summaryTitle;

    @NonNull
    public final LinearLayout summaryRows;

    public OtherDetailsVatSummaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vatSummaryCard, @NonNull TextView nameHeader, @NonNull TextView amountHeader, @NonNull LinearLayout vatSummaryRows, @NonNull LinearLayout summarySection, @NonNull TextView summaryTitle, @NonNull LinearLayout summaryRows) {
        this.rootView = rootView;
        this.vatSummaryCard = vatSummaryCard;
        this.nameHeader = nameHeader;
        this.amountHeader = amountHeader;
        this.vatSummaryRows = vatSummaryRows;
        this.summarySection = summarySection;
        this.summaryTitle = summaryTitle;
        this.summaryRows = summaryRows;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherDetailsVatSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Each of the seven lookups stores its id before searching, so on a break id holds the
        // first absent child in card-then-section order. For example, if both are absent, the name
        // heading is reported ahead of the summary title.
        missingId: {
            id = R.id.vat_summary_card;
            LinearLayout vatSummaryCard = ViewBindings.findChildViewById(rootView, id);
            if (vatSummaryCard == null) {
                break missingId;
            }
            id = R.id.name_header;
            TextView nameHeader = ViewBindings.findChildViewById(rootView, id);
            if (nameHeader == null) {
                break missingId;
            }
            id = R.id.amount_header;
            TextView amountHeader = ViewBindings.findChildViewById(rootView, id);
            if (amountHeader == null) {
                break missingId;
            }
            id = R.id.vat_summary_rows;
            LinearLayout vatSummaryRows = ViewBindings.findChildViewById(rootView, id);
            if (vatSummaryRows == null) {
                break missingId;
            }
            id = R.id.summary_section;
            LinearLayout summarySection = ViewBindings.findChildViewById(rootView, id);
            if (summarySection == null) {
                break missingId;
            }
            id = R.id.summary_title;
            TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (summaryTitle == null) {
                break missingId;
            }
            id = R.id.summary_rows;
            LinearLayout summaryRows = ViewBindings.findChildViewById(rootView, id);
            if (summaryRows == null) {
                break missingId;
            }
            return new OtherDetailsVatSummaryBinding((LinearLayout) rootView, vatSummaryCard, nameHeader, amountHeader, vatSummaryRows, summarySection, summaryTitle, summaryRows);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id isn't in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
