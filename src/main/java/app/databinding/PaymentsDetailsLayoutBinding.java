package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/payments_details_layout.xml.
 */
public class PaymentsDetailsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View includedBottomBar;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final DetailsBinding detailsBinding;

    @NonNull
    public final View bottomBar;

    @NonNull
    public final View footer;

    @Nullable
    protected Object mPaymentDetails;

    private long mDirtyFlags = -1L;

    public PaymentsDetailsLayoutBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView, @NonNull View includedBottomBar, @NonNull ToolbarBinding toolbarBinding, @NonNull DetailsBinding detailsBinding, @NonNull View bottomBar, @NonNull View footer) {
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        this.includedBottomBar = includedBottomBar;
        this.toolbarBinding = toolbarBinding;
        this.detailsBinding = detailsBinding;
        this.bottomBar = bottomBar;
        this.footer = footer;
        setRootTag(rootView);
        invalidateAll();
    }

    public void setPaymentDetails(@Nullable Object paymentDetails) {
        this.mPaymentDetails = paymentDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getPaymentDetails() {
        return mPaymentDetails;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 41) {
            setPaymentDetails((Object) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    /**
     * Shows each text variable in the view named after it; other variables are only kept.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payments_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaymentsDetailsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.included_bottom_bar;
            View includedBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (includedBottomBar == null) {
                break missingId;
            }
            id = R.id.toolbar_binding;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);
            id = R.id.details_binding;
            View detailsBindingView = ViewBindings.findChildViewById(rootView, id);
            if (detailsBindingView == null) {
                break missingId;
            }
            DetailsBinding detailsBinding = DetailsBinding.bind(detailsBindingView);
            id = R.id.bottom_bar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            return new PaymentsDetailsLayoutBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView, includedBottomBar, toolbarBinding, detailsBinding, bottomBar, footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
