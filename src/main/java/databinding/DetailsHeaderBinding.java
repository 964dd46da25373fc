/*
 * Binds the details_header layout in two stages. First, bind finds seven required views and throws
 * a NullPointerException naming the first missing id. Then the constructor looks up the optional
 * views itself with findViewById on the root. It wraps each group row it finds (single button,
 * search, cart, attachments) in a small holder class, and searches that holder's children only
 * within its own row. So the optional fields are filled the same way whether the binding comes
 * from bind or from a direct constructor call, and each field is null when its id is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/details_header.xml.
 */
public final class DetailsHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView salesChannelIcon;

    @NonNull
    public final TextView contactName;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout creditsLayout;

    @NonNull
    public final TextView creditsText;

    @NonNull
    public final TextView zohoCardAssociateAction;

    @NonNull
    public final ImageView fabAddInvoice;

    /** The record payment action of the header; null when the layout has none. */
    @Nullable
    public final ImageView fabAddPayment;

    /** The new transaction action of the header; null when the layout has none. */
    @Nullable
    public final ImageView fabAddTransaction;

    /** The header's single action button row. */
    @Nullable
    public final SingleButtonLayout singleBtnLyt;

    /** The header's search row: the search field and its cancel. */
    @Nullable
    public final SearchHeader searchHeader;

    /** The header's cart row: its back icon. */
    @Nullable
    public final CartHeader cartHeader;

    /** The header's attachments row: the count of attached documents. */
    @Nullable
    public final AttachmentCountLayout attachmentBinding;

    /**
     * The required views arrive as arguments; everything after them is optional and is resolved
     * here from rootView. So this constructor performs lookups as well as storing values.
     */
    public DetailsHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView salesChannelIcon, @NonNull TextView contactName, @NonNull TextView statusText, @NonNull LinearLayout creditsLayout, @NonNull TextView creditsText, @NonNull TextView zohoCardAssociateAction, @NonNull ImageView fabAddInvoice) {
        this.rootView = rootView;
        this.salesChannelIcon = salesChannelIcon;
        this.contactName = contactName;
        this.statusText = statusText;
        this.creditsLayout = creditsLayout;
        this.creditsText = creditsText;
        this.zohoCardAssociateAction = zohoCardAssociateAction;
        this.fabAddInvoice = fabAddInvoice;
        // findViewById searches rootView and its descendants and returns null when no view has the
        // id. So these two fields stay null on layouts that lack them.
        this.fabAddPayment = rootView.findViewById(R.id.fab_add_payment);
        this.fabAddTransaction = rootView.findViewById(R.id.fab_add_transaction);
        LinearLayout singleBtnView = rootView.findViewById(R.id.single_btn_lyt);
        // The holder is created only when the row exists, so a null singleBtnLyt means
        // single_btn_lyt is absent, not empty.
        this.singleBtnLyt = singleBtnView != null ? new SingleButtonLayout(singleBtnView) : null;
        LinearLayout searchHeaderView = rootView.findViewById(R.id.search_header);
        // The search field and the cancel icon are searched for inside searchHeaderView, not the
        // whole header. Views with the same ids elsewhere in the header are therefore not picked
        // up.
        this.searchHeader = searchHeaderView != null
                ? new SearchHeader(searchHeaderView, searchHeaderView.findViewById(R.id.et_pws_search_key), searchHeaderView.findViewById(R.id.cancel_search))
                : null;
        LinearLayout cartHeaderView = rootView.findViewById(R.id.cart_header);
        // Same pattern: back_icon is looked up only inside cart_header, and the holder exists only
        // when cart_header does.
        this.cartHeader = cartHeaderView != null ? new CartHeader(cartHeaderView, cartHeaderView.findViewById(R.id.back_icon)) : null;
        LinearLayout attachmentView = rootView.findViewById(R.id.attachment_binding);
        // attachment_count is resolved only within attachment_binding, and the holder is built
        // only when that row is found.
        this.attachmentBinding = attachmentView != null ? new AttachmentCountLayout(attachmentView, attachmentView.findViewById(R.id.attachment_count)) : null;
    }

    /** The single_btn_lyt group. */
    public static final class SingleButtonLayout {
        /**
         * Only the row view is kept; its children are not looked up.
         */
        @NonNull
        public final LinearLayout root;

        /**
         * Package-private, so holders can be created only inside this package, as the outer
         * constructor does.
         */
        SingleButtonLayout(@NonNull LinearLayout root) {
            this.root = root;
        }
    }

    /** The search_header group: the search field and the icon that closes the search. */
    public static final class SearchHeader {
        @NonNull
        public final LinearLayout root;

        @NonNull
        public final EditText etPwsSearchKey;

        @NonNull
        public final ImageView cancelSearch;

        /**
         * Takes the views that the outer constructor found inside the search row, and stores them
         * without checking.
         */
        SearchHeader(@NonNull LinearLayout root, @NonNull EditText etPwsSearchKey, @NonNull ImageView cancelSearch) {
            this.root = root;
            this.etPwsSearchKey = etPwsSearchKey;
            this.cancelSearch = cancelSearch;
        }
    }

    /** The attachment_binding group: the attachments count text. */
    public static final class AttachmentCountLayout {
        @NonNull
        public final LinearLayout root;

        @NonNull
        public final TextView attachmentCount;

        AttachmentCountLayout(@NonNull LinearLayout root, @NonNull TextView attachmentCount) {
            this.root = root;
            this.attachmentCount = attachmentCount;
        }
    }

    /** The cart_header group: its back icon. */
    public static final class CartHeader {
        @NonNull
        public final LinearLayout root;

        @NonNull
        public final ImageView backIcon;

        CartHeader(@NonNull LinearLayout root, @NonNull ImageView backIcon) {
            this.root = root;
            this.backIcon = backIcon;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the header root, which bind casts. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DetailsHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The required lookups run in this order. Example: if status_text is missing,
            // salesChannelIcon and contactName were found and id is R.id.status_text. The throw
            // then names status_text even if later ids are missing too.
            id = R.id.sales_channel_icon;
            ImageView salesChannelIcon = ViewBindings.findChildViewById(rootView, id);
            if (salesChannelIcon == null) {
                break missingId;
            }
            id = R.id.contact_name;
            TextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.credits_layout;
            LinearLayout creditsLayout = ViewBindings.findChildViewById(rootView, id);
            if (creditsLayout == null) {
                break missingId;
            }
            id = R.id.credits_text;
            TextView creditsText = ViewBindings.findChildViewById(rootView, id);
            if (creditsText == null) {
                break missingId;
            }
            id = R.id.zoho_card_associate_action;
            TextView zohoCardAssociateAction = ViewBindings.findChildViewById(rootView, id);
            if (zohoCardAssociateAction == null) {
                break missingId;
            }
            id = R.id.fab_add_invoice;
            ImageView fabAddInvoice = ViewBindings.findChildViewById(rootView, id);
            if (fabAddInvoice == null) {
                break missingId;
            }
            // The constructor then resolves the optional rows, so their lookups happen only after
            // all seven required ids are confirmed.
            return new DetailsHeaderBinding((LinearLayout) rootView, salesChannelIcon, contactName, statusText, creditsLayout, creditsText, zohoCardAssociateAction, fabAddInvoice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
