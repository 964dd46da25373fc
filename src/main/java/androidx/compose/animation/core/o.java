package androidx.compose.animation.core;

import android.app.Activity;

import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.lifecycle.SavedStateHandle;

import com.s.hv.ProtoContentProvider;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.analytics.SessionSavedStateHandler;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.polling.DefaultIntentStatusPoller;
import com.stripe.android.uicore.navigation.KeyboardControllerKt;
import com.zoho.core.database.CommonRoomDatabase_Impl;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment;

import app.communication.ConfigureCommunicationFragment;

import dao.CommonDaoImpl;

import app.databinding.AddLineItemBinding;
import app.databinding.AttachmentsSectionBinding;
import app.databinding.PaymentFormBinding3;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.payment.RecordPaymentFragment;
import payments.gateway.presentation.PaymentGatewayEvent;
import payments.gateway.presentation.PaymentGatewayFragment;

// Deferred value provider; field a selects which value is produced from the target b.
public final class o implements Function0 {
    public final int a;
    public final Object b;

    /**
     * index goes to a and selects which value invoke builds from target.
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
            case 0:
                return SeekableTransitionState.a((SeekableTransitionState) target);
            case 1:
                return Scrollable2DNode.b((Scrollable2DNode) target);
            case 2:
                return TextForegroundStyle.b((TextForegroundStyle) target);
            case 3:
                // Drains source.e: each pending function runs once in order and its Iterable
                // result is passed with the new list to CollectionsKt.m.
                coil3.b_2 source = (coil3.b_2) target;
                List pending = source.e;
                ArrayList arrayList = new ArrayList();
                // Size is read once, so entries added to the pending list during the loop are not
                // visited in this pass.
                int size = pending.size();
                for (int i = 0; i < size; i++) {
                    CollectionsKt.addAll(arrayList, (Iterable) ((Function0) pending.get(i)).invoke());
                }
                // Cleared only after every function ran; if one throws, e is kept and a later call
                // runs them all again.
                source.e = CollectionsKt.emptyList();
                return arrayList;
            case 4:
                return ProtoContentProvider.newDelegate((ProtoContentProvider) target);
            case 5:
                return Stripe.a((String) target);
            case 6:
                return PaymentOptionsActivity.N((PaymentOptionsActivity) target);
            case 7:
                return DefaultIntentStatusPoller.b((PaymentConfiguration) target);
            case 8:
                return KeyboardControllerKt.c((SoftwareKeyboardController) target);
            case 9:
                ((CustomModuleDetailViewModel) target).loadDetails();
                return Unit.INSTANCE;
            case 10:
                // Returns null instead of throwing when the fragment's binding is null.
                AddLineItemBinding addLineItemBinding = ((AddLineItemFragment) target).binding;
                if (addLineItemBinding != null) {
                    return addLineItemBinding.lineItemsLayout;
                }
                return null;
            case 11:
                ((Activity) target).finish();
                return Unit.INSTANCE;
            case 12:
                // Null if either the binding or its nested paymentForm is null.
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
                // requireContext throws if the fragment is not attached to a context.
                return ((ConfigureCommunicationFragment) target).requireContext();
            case 14:
                return SessionSavedStateHandler.a((SavedStateHandle) target);
            case 15:
                ((PaymentGatewayFragment) target).getVm().onEvent(PaymentGatewayEvent.Requested.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Builds a new CommonDaoImpl on every call; callers wanting one instance must keep
                // it themselves.
                return new CommonDaoImpl((CommonRoomDatabase_Impl) target);
        }
    }
}
