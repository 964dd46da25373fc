/*
 * Binds the item list screen's root RelativeLayout to typed references for its app bar, search
 * layout, barcode icon, cart widgets, empty state, recycler list and four included layouts. Both
 * inflate overloads lead to bind, which checks fifteen children in a fixed order. For each
 * included layout, bind hands the include's root to that layout's own binding class. Four more
 * views are resolved inside the constructor with findViewById, so they are looked up on every
 * construction path, including direct constructor calls. Only final references are held.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ItemSelectionState;
import app.databinding.OpenRegisterButtonBinding;
import app.databinding.ProgressBarBinding;
import app.databinding.ToolbarBinding3;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import common.ItemSearchLayout;

/**
 * View binding for res/layout/retail_item_list.xml.
 */
public final class RetailItemListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageView barcodeIcon;

    @NonNull
    public final RobotoMediumTextView cartItemQuantity;

    @NonNull
    public final FrameLayout cartLayout;

    @NonNull
    public final RobotoRegularTextView cartMessage;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RobotoRegularTextView emptyText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final OpenRegisterButtonBinding openRegisterButton;

    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final ItemSelectionState registerWarningBanner;

    @NonNull
    public final LinearLayout retailItemsLayout;

    @NonNull
    public final ItemSearchLayout searchLayout;

    @NonNull
    public final ToolbarBinding3 toolbar;

    @NonNull
    public final MaterialCardView viewCart;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final Button scanButton;

    @NonNull
    public final View registerSummary;

    @NonNull
    public final View registerFooter;

    /**
     * Only the sixteen parameters come from bind's checked lookups; the last four fields are
     * filled afterward from the root's own subtree.
     */
    public RetailItemListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView barcodeIcon, @NonNull RobotoMediumTextView cartItemQuantity, @NonNull FrameLayout cartLayout, @NonNull RobotoRegularTextView cartMessage, @NonNull LinearLayout emptyLayout, @NonNull RobotoRegularTextView emptyText, @NonNull RecyclerView itemList, @NonNull OpenRegisterButtonBinding openRegisterButton, @NonNull ProgressBarBinding progressBar, @NonNull ItemSelectionState registerWarningBanner, @NonNull LinearLayout retailItemsLayout, @NonNull ItemSearchLayout searchLayout, @NonNull ToolbarBinding3 toolbar, @NonNull MaterialCardView viewCart) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.barcodeIcon = barcodeIcon;
        this.cartItemQuantity = cartItemQuantity;
        this.cartLayout = cartLayout;
        this.cartMessage = cartMessage;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.itemList = itemList;
        this.openRegisterButton = openRegisterButton;
        this.progressBar = progressBar;
        this.registerWarningBanner = registerWarningBanner;
        this.retailItemsLayout = retailItemsLayout;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
        this.viewCart = viewCart;
        // findViewById searches the root and all its descendants by id, so these four views may
        // sit at any depth. Their ids are not among those bind verifies.
        this.clearButton = rootView.findViewById(R.id.clear_button);
        this.scanButton = rootView.findViewById(R.id.scan_button);
        this.registerSummary = rootView.findViewById(R.id.register_summary);
        this.registerFooter = rootView.findViewById(R.id.register_footer);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailItemListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-derived layout params; the caller adds it to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root, which bind casts to
        // RelativeLayout; attaching is done separately below.
        View root = inflater.inflate(R.layout.retail_item_list, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailItemListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw with id still
        // holding the failing id. Because lookups run in the order written, a tree lacking both
        // cart_message and toolbar reports cart_message.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.barcode_icon;
            AppCompatImageView barcodeIcon = ViewBindings.findChildViewById(rootView, id);
            if (barcodeIcon == null) {
                break missingId;
            }
            id = R.id.cart_item_quantity;
            RobotoMediumTextView cartItemQuantity = ViewBindings.findChildViewById(rootView, id);
            if (cartItemQuantity == null) {
                break missingId;
            }
            id = R.id.cart_layout;
            FrameLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
            if (cartLayout == null) {
                break missingId;
            }
            id = R.id.cart_message;
            RobotoRegularTextView cartMessage = ViewBindings.findChildViewById(rootView, id);
            if (cartMessage == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.empty_text;
            RobotoRegularTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }
            id = R.id.open_register_button;
            View openRegisterButtonView = ViewBindings.findChildViewById(rootView, id);
            if (openRegisterButtonView == null) {
                break missingId;
            }
            // An included layout is found by the include's id, and then its own binding class
            // binds the children inside it. That nested bind can throw for its own missing views,
            // and the exception reaches the caller unchanged.
            OpenRegisterButtonBinding openRegisterButton = OpenRegisterButtonBinding.bind(openRegisterButtonView);
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.register_warning_banner;
            View registerWarningBannerView = ViewBindings.findChildViewById(rootView, id);
            if (registerWarningBannerView == null) {
                break missingId;
            }
            // Follows the same two steps as the register button: locate the include's root, then
            // bind its contents with its binding class.
            ItemSelectionState registerWarningBanner = ItemSelectionState.bind(registerWarningBannerView);
            id = R.id.retail_items_layout;
            LinearLayout retailItemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (retailItemsLayout == null) {
                break missingId;
            }
            id = R.id.search_layout;
            ItemSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The toolbar here is bound with ToolbarBinding3, while the sales history details
            // screen binds its toolbar with ToolbarBinding.
            ToolbarBinding3 toolbar = ToolbarBinding3.bind(toolbarView);
            id = R.id.view_cart;
            MaterialCardView viewCart = ViewBindings.findChildViewById(rootView, id);
            if (viewCart == null) {
                break missingId;
            }
            // Reached only after all fifteen lookups and the four nested binds succeed; the cast
            // requires the root to be a RelativeLayout.
            return new RetailItemListBinding((RelativeLayout) rootView, appBarLayout, barcodeIcon, cartItemQuantity, cartLayout, cartMessage, emptyLayout, emptyText, itemList, openRegisterButton, progressBar, registerWarningBanner, retailItemsLayout, searchLayout, toolbar, viewCart);
        }
        // Converts the last stored id into its resource name, for example one of the form
        // package:id/view_cart when only the final lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
