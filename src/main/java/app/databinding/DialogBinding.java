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
import com.zoho.invoice.views.CustomInfoNote;
import databinding.ToolbarLayoutBinding;

/**
 * View binding for res/layout/dialog.xml.
 */
public final class DialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final InviteUserContactDetailsBinding content;

    @NonNull
    public final EInvoiceBinding eInvoiceLayout;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final CustomInfoNote infoNote;

    @NonNull
    public final DialogProgressLayoutBinding progressLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final LinearLayout roleLayout;

    /** The collapsible summary section (ClickDispatcher11 kind 14 toggles it). */
    @Nullable
    public final InviteUserSummaryLayoutBinding summaryLayout;

    public DialogBinding(@NonNull LinearLayout rootView, @NonNull InviteUserContactDetailsBinding content, @NonNull EInvoiceBinding eInvoiceLayout, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull CustomInfoNote infoNote, @NonNull DialogProgressLayoutBinding progressLayout, @NonNull LinearLayout contentLayout, @NonNull ImageView clearIcon, @NonNull LinearLayout nameLayout, @NonNull LinearLayout roleLayout) {
        this.rootView = rootView;
        this.content = content;
        this.eInvoiceLayout = eInvoiceLayout;
        this.toolbarLayout = toolbarLayout;
        this.infoNote = infoNote;
        this.progressLayout = progressLayout;
        this.contentLayout = contentLayout;
        this.clearIcon = clearIcon;
        this.nameLayout = nameLayout;
        this.roleLayout = roleLayout;
        View summaryLayoutView = rootView.findViewById(R.id.summary_layout);
        this.summaryLayout = summaryLayoutView != null ? InviteUserSummaryLayoutBinding.bind(summaryLayoutView) : null;
    }

    /** The layout's data-binding variables: the user the invite form shows and its module. */
    @Nullable
    public com.zoho.invoice.model.email.User mUser;

    @Nullable
    public String mModule;

    public void setUser(@Nullable com.zoho.invoice.model.email.User user) {
        this.mUser = user;
    }

    public void setModule(@Nullable String module) {
        this.mModule = module;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            InviteUserContactDetailsBinding content = InviteUserContactDetailsBinding.bind(contentView);
            id = R.id.e_invoice_layout;
            View eInvoiceLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (eInvoiceLayoutView == null) {
                break missingId;
            }
            EInvoiceBinding eInvoiceLayout = EInvoiceBinding.bind(eInvoiceLayoutView);
            id = R.id.toolbar_layout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            ToolbarLayoutBinding toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayoutView);
            id = R.id.info_note;
            CustomInfoNote infoNote = ViewBindings.findChildViewById(rootView, id);
            if (infoNote == null) {
                break missingId;
            }
            id = R.id.progress_layout;
            View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (progressLayoutView == null) {
                break missingId;
            }
            DialogProgressLayoutBinding progressLayout = DialogProgressLayoutBinding.bind(progressLayoutView);
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.clear_icon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }
            id = R.id.name_layout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = R.id.role_layout;
            LinearLayout roleLayout = ViewBindings.findChildViewById(rootView, id);
            if (roleLayout == null) {
                break missingId;
            }
            return new DialogBinding((LinearLayout) rootView, content, eInvoiceLayout, toolbarLayout, infoNote, progressLayout, contentLayout, clearIcon, nameLayout, roleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
