package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/payment_links_details_layout.xml.
 */
public final class PaymentLinksDetailsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final View appBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final Button shareButton;

    @Nullable
    public Object paymentLinks;

    @NonNull
    public final View placeOfSupplyView;

    @NonNull
    public final View taxNameView;

    @NonNull
    public final View customerEmailView;

    @NonNull
    public final ImageView photoImageView;

    @NonNull
    public final ProgressBarBinding progressBarBinding;

    @NonNull
    public final LinearLayout detailsGroup;

    @NonNull
    public final LinearLayout actionsContainer;

    @NonNull
    public final TextView linkText;

    public PaymentLinksDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout, @NonNull View appBar, @NonNull ScrollView scrollView, @NonNull TextView statusView, @NonNull Button shareButton, @NonNull View placeOfSupplyView, @NonNull View taxNameView, @NonNull View customerEmailView, @NonNull ImageView photoImageView, @NonNull ProgressBarBinding progressBarBinding, @NonNull LinearLayout detailsGroup, @NonNull LinearLayout actionsContainer, @NonNull TextView linkText) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.statusView = statusView;
        this.shareButton = shareButton;
        this.placeOfSupplyView = placeOfSupplyView;
        this.taxNameView = taxNameView;
        this.customerEmailView = customerEmailView;
        this.photoImageView = photoImageView;
        this.progressBarBinding = progressBarBinding;
        this.detailsGroup = detailsGroup;
        this.actionsContainer = actionsContainer;
        this.linkText = linkText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentLinksDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentLinksDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_links_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaymentLinksDetailsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar_layout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.status_view;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }
            id = R.id.share_button;
            Button shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.place_of_supply_view;
            View placeOfSupplyView = ViewBindings.findChildViewById(rootView, id);
            if (placeOfSupplyView == null) {
                break missingId;
            }
            id = R.id.tax_name_view;
            View taxNameView = ViewBindings.findChildViewById(rootView, id);
            if (taxNameView == null) {
                break missingId;
            }
            id = R.id.customer_email_view;
            View customerEmailView = ViewBindings.findChildViewById(rootView, id);
            if (customerEmailView == null) {
                break missingId;
            }
            id = R.id.photo_image_view;
            ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
            if (photoImageView == null) {
                break missingId;
            }
            id = R.id.progress_bar_binding;
            View progressBarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBindingView == null) {
                break missingId;
            }
            ProgressBarBinding progressBarBinding = ProgressBarBinding.bind(progressBarBindingView);
            id = R.id.details_group;
            LinearLayout detailsGroup = ViewBindings.findChildViewById(rootView, id);
            if (detailsGroup == null) {
                break missingId;
            }
            id = R.id.actions_container;
            LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionsContainer == null) {
                break missingId;
            }
            id = R.id.link_text;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }
            return new PaymentLinksDetailsLayoutBinding((LinearLayout) rootView, toolbarLayout, appBar, scrollView, statusView, shareButton, placeOfSupplyView, taxNameView, customerEmailView, photoImageView, progressBarBinding, detailsGroup, actionsContainer, linkText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
