/*
 * Produces a value or runs an action on demand from one captured target, chosen by selector a:
 * building a delegate or a DAO, triggering a view-model load or a payment-gateway request,
 * finishing an activity, or fetching a fragment's context or a layout from its view binding.
 * Action cases return Unit, and lookup cases return the found object or null.
 */
package androidx.compose.animation.core;

import android.app.Activity;


import com.s.hv.ProtoContentProvider;
import com.zoho.core.database.CommonRoomDatabase_Impl;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment;

import app.communication.ConfigureCommunicationFragment;

import app.dao.CommonSpinnerValueDaoImpl;

import app.databinding.AddLineItemBinding;
import app.databinding.AttachmentsSectionBinding;
import app.databinding.PaymentFormBinding3;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.payment.RecordPaymentFragment;
import payments.gateway.presentation.PaymentGatewayEvent;
import payments.gateway.presentation.PaymentGatewayFragment;

// Deferred value provider; field a selects which value is produced from the target b. Kinds 0 to 3,
// 5 to 8 and 14 (Compose transition, scroll-node and text-style lambdas, Coil's pending-list drain,
// Stripe SDK, payment options, intent poller, keyboard and saved-state lambdas) were those
// libraries' own internals; nothing in the app builds this class with them, so they are dropped.
public final class o implements Function0 {
    public final int a;
    public final Object b;

    /**
     * The target's runtime type must fit the branch its selector reaches, since invoke casts it
     * without checking.
     */
    public o(Object target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        int index = this.a;
        Object target = this.b;
        switch (index) {
            case 4:
                return ProtoContentProvider.newDelegate((ProtoContentProvider) target);
            case 9:
                ((CustomModuleDetailViewModel) target).loadDetails();
                return Unit.INSTANCE;
            case 10:
                // A binding that is still null gives null instead of an exception.
                AddLineItemBinding addLineItemBinding = ((AddLineItemFragment) target).binding;
                if (addLineItemBinding != null) {
                    return addLineItemBinding.lineItemsLayout;
                }
                return null;
            case 11:
                ((Activity) target).finish();
                return Unit.INSTANCE;
            case 12:
                // Both the binding and its nested payment form are checked, so a missing level at
                // either step gives null.
                AttachmentsSectionBinding attachmentsSectionBinding = ((RecordPaymentFragment) target).getBinding();
                if (attachmentsSectionBinding != null) {
                    PaymentFormBinding3 paymentFormBinding3 = attachmentsSectionBinding.paymentForm;
                    if (paymentFormBinding3 != null) {
                        return paymentFormBinding3.formContainer;
                    }
                    return null;
                }
                return null;
            case 13:
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this case must run only while it is attached.
                return ((ConfigureCommunicationFragment) target).requireContext();
            case 15:
                ((PaymentGatewayFragment) target).getVm().onEvent(PaymentGatewayEvent.Requested.INSTANCE);
                return Unit.INSTANCE;
            // Every selector not matched above, including out-of-range values, builds a new DAO
            // over the given database.
            default:
                return new CommonSpinnerValueDaoImpl((CommonRoomDatabase_Impl) target);
        }
    }
}
