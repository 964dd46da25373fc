/*
 * Binds the retail cart screen: a toolbar, the register header and register details, customer
 * details, a scrolling item list with an empty state, total and checkout controls, and an
 * amount-summary header. bind resolves fourteen children in a fixed order and wraps the three
 * included layouts in their own bindings. The constructor then binds the header separately through
 * RetailCartHeaderBinding. Any missing child ends in a NullPointerException naming the first one
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.CxDetailsBinding;
import app.databinding.ItemSelectionState;
import app.databinding.OpenRegisterButtonBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/retail_cart.xml.
 */
public final class RetailCartBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Binding of the included layout whose root carries R.id.register_header, made by
     * OpenRegisterButtonBinding.bind in bind.
     */
    @NonNull
    public final OpenRegisterButtonBinding registerHeader;

    @NonNull
    public final ItemSelectionState registerDetails;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final CxDetailsBinding customerDetailsBinding;

    @NonNull
    public final TextView salespersonText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final View anchorView;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final TextView totalAmount;

    @NonNull
    public final ImageView scrollButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button checkoutButton;

    /** The amount-summary header (included retail_cart_header). */
    @NonNull
    public final RetailCartHeaderBinding header;

    /**
     * Every argument is stored as given. The header is the one value the constructor looks up
     * itself, so even a direct construction needs a view with R.id.header somewhere under
     * rootView.
     */
    public RetailCartBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull OpenRegisterButtonBinding registerHeader, @NonNull ItemSelectionState registerDetails, @NonNull ScrollView scrollView, @NonNull CxDetailsBinding customerDetailsBinding, @NonNull TextView salespersonText, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyState, @NonNull View anchorView, @NonNull LinearLayout summaryLayout, @NonNull TextView totalAmount, @NonNull ImageView scrollButton, @NonNull ProgressBar progressBar, @NonNull Button checkoutButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.registerHeader = registerHeader;
        this.registerDetails = registerDetails;
        this.scrollView = scrollView;
        this.customerDetailsBinding = customerDetailsBinding;
        this.salespersonText = salespersonText;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.anchorView = anchorView;
        this.summaryLayout = summaryLayout;
        this.totalAmount = totalAmount;
        this.scrollButton = scrollButton;
        this.progressBar = progressBar;
        this.checkoutButton = checkoutButton;
        // Uses findViewById, which searches the whole subtree of rootView, instead of the
        // ViewBindings lookup the other children go through. Any missing-view error for the
        // header's own children comes from RetailCartHeaderBinding.bind here, after bind has
        // already checked the fourteen others.
        this.header = RetailCartHeaderBinding.bind(rootView.findViewById(R.id.header));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; addView below attaches
        // it and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.retail_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailCartBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup under way, so after an early break it names the missing view.
        int id;
        // Each lookup that returns null leaves this labelled block; only when all fourteen are
        // found does the return inside run.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.register_header;
            // Looked up as a plain View because the binding is built from it next; the null check
            // comes first so bind is only given a found view.
            View registerHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (registerHeaderView == null) {
                break missingId;
            }
            // Wraps the included layout; whatever it requires of its own children is checked
            // inside OpenRegisterButtonBinding.bind, not here.
            OpenRegisterButtonBinding registerHeader = OpenRegisterButtonBinding.bind(registerHeaderView);
            id = R.id.register_details;
            View registerDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (registerDetailsView == null) {
                break missingId;
            }
            // Same pattern: the found view becomes the ItemSelectionState binding for the register
            // details.
            ItemSelectionState registerDetails = ItemSelectionState.bind(registerDetailsView);
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.customer_details;
            View customerDetailsBindingView = ViewBindings.findChildViewById(rootView, id);
            if (customerDetailsBindingView == null) {
                break missingId;
            }
            // Third included layout, bound through CxDetailsBinding.
            CxDetailsBinding customerDetailsBinding = CxDetailsBinding.bind(customerDetailsBindingView);
            id = R.id.salesperson_text;
            TextView salespersonText = ViewBindings.findChildViewById(rootView, id);
            if (salespersonText == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.empty_state;
            LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            id = R.id.anchor_view;
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }
            id = R.id.summary_layout;
            LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }
            id = R.id.total_amount;
            TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }
            id = R.id.scroll_button;
            ImageView scrollButton = ViewBindings.findChildViewById(rootView, id);
            if (scrollButton == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.checkout_button;
            Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
            if (checkoutButton == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout; the constructor then also binds the
            // header.
            return new RetailCartBinding((LinearLayout) rootView, toolbar, registerHeader, registerDetails, scrollView, customerDetailsBinding, salespersonText, recyclerView, emptyState, anchorView, summaryLayout, totalAmount, scrollButton, progressBar, checkoutButton);
        }
        // For example, if recycler_view is absent, id was last set to R.id.recycler_view before
        // the break, so the message ends in that resource name. Later views such as
        // checkout_button are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
