/*
 * Declares the payment details layout's label and value views, its included header binding, four
 * section bindings and a bindable PaymentDetails variable. The constructor stores the views a
 * concrete subclass passes in. The four section fields are plain mutable fields outside the
 * constructor, so they stay null until they are assigned. Changes to paymentDetails go through the
 * abstract setPaymentDetails.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.payments.PaymentDetails;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;

import databinding.SummarySectionBinding;

public abstract class PaymentDetailsBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView amountLabel;

    @NonNull
    public final RobotoRegularTextView amountValue;

    /**
     * A child binding of an included layout rather than a view.
     */
    @NonNull
    public final AttachmentBinding includedHeader;

    @NonNull
    public final RobotoMediumTextView dateLabel;

    @NonNull
    public final RobotoRegularTextView dateValue;

    @NonNull
    public final RobotoMediumTextView modeLabel;

    @NonNull
    public final RobotoRegularTextView modeValue;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final RobotoSlabRegularTextView statusText;

    @NonNull
    public final RobotoMediumTextView totalLabel;

    /**
     * The sections the payment sub-details screen fills: the payment body (associated
     * transactions, retainer, custom fields, attachments), the approvers, the e-invoice summary
     * section and the collapsible entry section. The concrete binding of the screen's layout sets
     * them.
     */
    public PaymentDetailsBodyLayoutBinding details;

    /**
     * Like details, summary and entry, this starts as null, so it must be read only after the
     * subclass has assigned it.
     */
    public ViewApprovalHistoryLayout approvers;

    public SummarySectionBinding summary;

    public OtherDetailsSectionBinding entry;

    @Bindable
    public PaymentDetails paymentDetails;

    public PaymentDetailsBinding(DataBindingComponent _bindingComponent, View _root, RobotoMediumTextView amountLabel, RobotoRegularTextView amountValue, AttachmentBinding includedHeader, RobotoMediumTextView dateLabel, RobotoRegularTextView dateValue, RobotoMediumTextView modeLabel, RobotoRegularTextView modeValue, LinearLayout detailsContainer, RobotoSlabRegularTextView statusText, RobotoMediumTextView totalLabel) {
        // Zero local observable fields, so no field listeners are registered.
        super((Object) _bindingComponent, _root, 0);
        this.amountLabel = amountLabel;
        this.amountValue = amountValue;
        this.includedHeader = includedHeader;
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
        this.modeLabel = modeLabel;
        this.modeValue = modeValue;
        this.detailsContainer = detailsContainer;
        this.statusText = statusText;
        this.totalLabel = totalLabel;
    }

    /**
     * The subclass implements this; the nullable annotation allows clearing the bound payment.
     */
    public abstract void setPaymentDetails(@Nullable PaymentDetails paymentDetails);
}
