package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.invoice.views.CustomInfoNote;
import databinding.ToolbarLayoutBinding;

/**
 * Data binding for res/layout/invite_user_layout.xml, the invite-user screen; its implementation is
 * {@link InviteUserLayoutBinding}, which the app's DataBinderMapperImpl builds. The e-invoice include and the
 * info note come from the mapper's slots, the other views are found by id in the root.
 */
public abstract class DialogBinding extends ViewDataBinding {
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

    protected DialogBinding(Object bindingComponent, View root, int localFieldCount, EInvoiceBinding eInvoiceLayout,
            CustomInfoNote infoNote) {
        super(bindingComponent, root, localFieldCount);
        this.content = InviteUserContactDetailsBinding.bind(root.findViewById(R.id.content));
        this.eInvoiceLayout = eInvoiceLayout;
        this.toolbarLayout = ToolbarLayoutBinding.bind(root.findViewById(R.id.toolbar_layout));
        this.infoNote = infoNote;
        this.progressLayout = DialogProgressLayoutBinding.bind(root.findViewById(R.id.progress_layout));
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.clearIcon = root.findViewById(R.id.clear_icon);
        this.nameLayout = root.findViewById(R.id.name_layout);
        this.roleLayout = root.findViewById(R.id.role_layout);
        View summaryLayoutView = root.findViewById(R.id.summary_layout);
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
}
