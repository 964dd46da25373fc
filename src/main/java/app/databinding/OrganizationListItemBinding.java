/*
 * Abstract data-binding base for one organization-list row. It holds the three views found in the
 * layout and the bound OrgDetails, while OrganizationListItemBindingImpl turns that data into view
 * state. inflate and bind both go through DataBindingUtil's default component. setData is left
 * abstract so the subclass can mark the row dirty and schedule a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.organization.OrgDetails;

/**
 * Data binding for res/layout/organization_list_item.xml, a row of the organization list: the
 * organization's name, and a check mark on the one being viewed. Bound from {@code data}.
 */
public abstract class OrganizationListItemBinding extends ViewDataBinding {

    @NonNull
    public final RobotoRegularTextView organizationName;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView selectedIcon;

    @Bindable
    protected OrgDetails mData;

    protected OrganizationListItemBinding(Object bindingComponent, View root, RobotoRegularTextView organizationName,
            LinearLayout rootLayout, ImageView selectedIcon) {
        // The 0 passed on is the count of observed local fields; the row observes none, so only
        // setData and invalidateAll trigger rebinding.
        super(bindingComponent, root, 0);
        this.organizationName = organizationName;
        this.rootLayout = rootLayout;
        this.selectedIcon = selectedIcon;
    }

    public abstract void setData(@Nullable OrgDetails data);

    @Nullable
    public OrgDetails getData() {
        return mData;
    }

    @NonNull
    public static OrganizationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<OrganizationListItemBinding>inflateInternal(inflater, R.layout.organization_list_item,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrganizationListItemBinding bind(@NonNull View view) {
        return (OrganizationListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.organization_list_item);
    }
}
