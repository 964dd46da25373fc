package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;

/**
 * Data binding for res/layout/transaction_ereporting_layout.xml (root tag "layout/transaction_ereporting_layout_0"): its 9 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class TransactionEreportingLayoutBindingImpl extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CardView eReportingCard;

    @NonNull
    public final RobotoRegularTextView detailText;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ImageView view4;

    @NonNull
    public final RobotoSlabRegularTextView slabText;

    @NonNull
    public final RobotoRegularTextView headerText;

    @NonNull
    public final LinearLayout footerLayout;

    private long mDirtyFlags = -1;

    public TransactionEreportingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TransactionEreportingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.eReportingCard = (CardView) bindings[0];
        this.detailText = (RobotoRegularTextView) bindings[6];
        this.detailLayout = (LinearLayout) bindings[4];
        this.icon = (AppCompatImageView) bindings[1];
        this.view4 = (ImageView) bindings[8];
        this.slabText = (RobotoSlabRegularTextView) bindings[3];
        this.headerText = (RobotoRegularTextView) bindings[2];
        this.footerLayout = (LinearLayout) bindings[5];
        this.eReportingCard.setTag(null);
        this.detailText.setTag(null);
        this.detailLayout.setTag(null);
        this.icon.setTag(null);
        this.slabText.setTag(null);
        this.headerText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TransactionEreportingLayoutBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TransactionEreportingLayoutBindingImpl>inflateInternal(inflater, R.layout.transaction_ereporting_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TransactionEreportingLayoutBindingImpl bind(@NonNull View view) {
        return (TransactionEreportingLayoutBindingImpl) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transaction_ereporting_layout);
    }
}
