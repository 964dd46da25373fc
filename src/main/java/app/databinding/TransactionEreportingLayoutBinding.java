/*
 * Holds the e-reporting card's eight child views as final fields, set once by the constructor,
 * along with the e-invoice details value that a generated subclass stores through the abstract
 * setter. The getter only reads that protected field, so it returns whatever the subclass last
 * stored there, or null before any call. inflate and bind reach the concrete class through the
 * data binding runtime by layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.transaction.EInvoiceDetails;

/**
 * Data binding for res/layout/transaction_ereporting_layout.xml, the e-reporting card of a
 * transaction's details, which holds the transaction's {@code eInvoiceDetails}. Details screens
 * include it (their {@code eReporting} / {@code dEntry} include); its implementation is
 * {@link databinding.TransactionEreportingLayoutBindingImpl}.
 */
public abstract class TransactionEreportingLayoutBinding extends ViewDataBinding {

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

    /**
     * Protected so the subclass's setter can write it directly; null until set.
     */
    @Bindable
    protected EInvoiceDetails mEInvoiceDetails;

    /**
     * Receives views the subclass has already resolved and tells the superclass there are no
     * observable local fields.
     */
    protected TransactionEreportingLayoutBinding(Object bindingComponent, View root, CardView eReportingCard,
            RobotoRegularTextView detailText, LinearLayout detailLayout, AppCompatImageView icon, ImageView view4,
            RobotoSlabRegularTextView slabText, RobotoRegularTextView headerText, LinearLayout footerLayout) {
        super(bindingComponent, root, 0);
        this.eReportingCard = eReportingCard;
        this.detailText = detailText;
        this.detailLayout = detailLayout;
        this.icon = icon;
        this.view4 = view4;
        this.slabText = slabText;
        this.headerText = headerText;
        this.footerLayout = footerLayout;
    }

    /**
     * Abstract here; getEInvoiceDetails reads mEInvoiceDetails, so it reflects only what the
     * subclass's body stores there.
     */
    public abstract void setEInvoiceDetails(@Nullable EInvoiceDetails eInvoiceDetails);

    @Nullable
    public EInvoiceDetails getEInvoiceDetails() {
        return mEInvoiceDetails;
    }

    @NonNull
    public static TransactionEreportingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component, so any binding adapters come from the app-wide
        // component rather than one passed in.
        return ViewDataBinding.<TransactionEreportingLayoutBinding>inflateInternal(inflater,
                R.layout.transaction_ereporting_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionEreportingLayoutBinding bind(@NonNull View view) {
        // Returns the binding the runtime creates for this layout id, cast to this abstract type.
        return (TransactionEreportingLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.transaction_ereporting_layout);
    }
}
