/*
 * Wraps viewModel.onAttachmentsUpdated as a one-argument Kotlin function: the bound view model is
 * the receiver, and invoke casts its argument to an ArrayList of AttachmentDetails and forwards
 * it, so the view model keeps the list and saves it on the record.
 */
package com.zoho.finance.module.custommodule.details.ui;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The reference viewModel::onAttachmentsUpdated the details' attachment preview saves the list with. */
final class CustomModuleDetailScreenKt$CustomModuleDetailScreen$5$6$2$1 extends FunctionReferenceImpl implements Function1 {
    CustomModuleDetailScreenKt$CustomModuleDetailScreen$5$6$2$1(CustomModuleDetailViewModel viewModel) {
        super(1, viewModel, CustomModuleDetailViewModel.class, "onAttachmentsUpdated",
                "onAttachmentsUpdated(Ljava/util/ArrayList;)V", 0);
    }

    /**
     * The element type goes unchecked at the cast; only a non-ArrayList argument fails here, with
     * ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object list) {
        ((CustomModuleDetailViewModel) this.receiver).onAttachmentsUpdated((ArrayList<AttachmentDetails>) list);
        return Unit.INSTANCE;
    }
}
