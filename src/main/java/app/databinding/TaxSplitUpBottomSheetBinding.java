/*
 * Binds the tax split-up bottom sheet as a tree of section holders instead of one flat list of
 * views. bind first finds the five section containers under the root, then looks up each leaf only
 * inside its own section, so the same child ids can repeat across sections. The two address sides
 * both use AddressLayout with identical ids and are told apart only by the container they are
 * searched in. Every lookup goes through required, which throws on the first absent view, so a
 * binding returned by bind holds no null view.
 */
package app.databinding;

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
 * View binding for res/layout/tax_split_up_bottom_sheet.xml: the tax split-up sheet's header
 * (transaction number), contact, from/to address, applied taxes and line item sections.
 */
public final class TaxSplitUpBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Header header;

    @NonNull
    public final ContactSection contactSection;

    @NonNull
    public final AddressSection addressSection;

    @NonNull
    public final TaxSection taxSection;

    @NonNull
    public final LineItemSection lineItemSection;

    /**
     * Private, so the static bind is the only way to build the outer binding; the nested holders
     * have package-private constructors.
     */
    private TaxSplitUpBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Header header, @NonNull ContactSection contactSection, @NonNull AddressSection addressSection, @NonNull TaxSection taxSection, @NonNull LineItemSection lineItemSection) {
        this.rootView = rootView;
        this.header = header;
        this.contactSection = contactSection;
        this.addressSection = addressSection;
        this.taxSection = taxSection;
        this.lineItemSection = lineItemSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSplitUpBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tax_split_up_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaxSplitUpBottomSheetBinding bind(@NonNull View rootView) {
        // The five containers are resolved before any nested lookup, so a missing section is
        // reported ahead of any missing leaf; after that the nested lookups run in argument order,
        // header first and line items last.
        LinearLayout header = required(rootView, R.id.header);
        LinearLayout contact = required(rootView, R.id.contact_section);
        LinearLayout address = required(rootView, R.id.address_section);
        LinearLayout tax = required(rootView, R.id.tax_section);
        LinearLayout lineItems = required(rootView, R.id.line_item_section);
        // Each leaf is searched under its own section rather than under rootView, which keeps the
        // repeated ids of the to and from address blocks apart; to_layout is passed first to match
        // the toLayout parameter.
        return new TaxSplitUpBottomSheetBinding((LinearLayout) rootView,
                new Header(header, required(header, R.id.transaction_number)),
                new ContactSection(contact, required(contact, R.id.name), required(contact, R.id.initials)),
                new AddressSection(address, AddressLayout.bind(required(address, R.id.to_layout)), AddressLayout.bind(required(address, R.id.from_layout))),
                new TaxSection(tax, required(tax, R.id.tax_rates)),
                new LineItemSection(lineItems, required(lineItems, R.id.line_items), required(lineItems, R.id.total_amount)));
    }

    /** Looks a child up by id; a missing one is reported by its resource name. */
    @NonNull
    static <T extends View> T required(@NonNull View parent, int id) {
        // T is inferred from the caller's assignment target and the cast happens there, so an id
        // on a view of another class fails with ClassCastException at the call site rather than
        // with this method's NullPointerException.
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            // getResourceName gives the full package:type/entry name, so the message identifies
            // the exact id that failed.
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Holds the header container and the transaction number text found inside it.
     */
    public static final class Header {
        @NonNull
        public final LinearLayout layout;
        @NonNull
        public final TextView transactionNumber;

        Header(@NonNull LinearLayout layout, @NonNull TextView transactionNumber) {
            this.layout = layout;
            this.transactionNumber = transactionNumber;
        }
    }

    /**
     * Holds the contact container with the name and initials texts found inside it.
     */
    public static final class ContactSection {
        @NonNull
        public final LinearLayout layout;
        @NonNull
        public final TextView name;
        @NonNull
        public final TextView initials;

        ContactSection(@NonNull LinearLayout layout, @NonNull TextView name, @NonNull TextView initials) {
            this.layout = layout;
            this.name = name;
            this.initials = initials;
        }
    }

    /**
     * toLayout and fromLayout are two independent AddressLayout bindings over separate containers
     * of the same section.
     */
    public static final class AddressSection {
        @NonNull
        public final LinearLayout layout;
        @NonNull
        public final AddressLayout toLayout;
        @NonNull
        public final AddressLayout fromLayout;

        AddressSection(@NonNull LinearLayout layout, @NonNull AddressLayout toLayout, @NonNull AddressLayout fromLayout) {
            this.layout = layout;
            this.toLayout = toLayout;
            this.fromLayout = fromLayout;
        }
    }

    /** One side of the address section (res/layout/tax_split_up_address.xml). */
    public static final class AddressLayout {
        @NonNull
        public final LinearLayout rootView;
        @NonNull
        public final TextView title;
        @NonNull
        public final TextView addressText;
        @NonNull
        public final LinearLayout verificationLayout;
        @NonNull
        public final ImageView verificationIcon;
        @NonNull
        public final TextView verificationStatus;

        AddressLayout(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView addressText, @NonNull LinearLayout verificationLayout, @NonNull ImageView verificationIcon, @NonNull TextView verificationStatus) {
            this.rootView = rootView;
            this.title = title;
            this.addressText = addressText;
            this.verificationLayout = verificationLayout;
            this.verificationIcon = verificationIcon;
            this.verificationStatus = verificationStatus;
        }

        @NonNull
        static AddressLayout bind(@NonNull View rootView) {
            // All five children are searched under this side's root, so binding to_layout and
            // from_layout yields two bindings over separate views despite the shared ids; the cast
            // needs each side's root to be a LinearLayout.
            return new AddressLayout((LinearLayout) rootView, required(rootView, R.id.title), required(rootView, R.id.address_text),
                    required(rootView, R.id.verification_layout), required(rootView, R.id.verification_icon), required(rootView, R.id.verification_status));
        }
    }

    /**
     * Holds the tax container and the tax_rates LinearLayout found inside it.
     */
    public static final class TaxSection {
        @NonNull
        public final LinearLayout layout;
        @NonNull
        public final LinearLayout taxRates;

        TaxSection(@NonNull LinearLayout layout, @NonNull LinearLayout taxRates) {
            this.layout = layout;
            this.taxRates = taxRates;
        }
    }

    /**
     * Holds the line item container, the line_items LinearLayout and the total amount text, all
     * found inside that container.
     */
    public static final class LineItemSection {
        @NonNull
        public final LinearLayout layout;
        @NonNull
        public final LinearLayout lineItems;
        @NonNull
        public final TextView totalAmount;

        LineItemSection(@NonNull LinearLayout layout, @NonNull LinearLayout lineItems, @NonNull TextView totalAmount) {
            this.layout = layout;
            this.lineItems = lineItems;
            this.totalAmount = totalAmount;
        }
    }
}
