/*
 * Wraps viewModel.onAction as a one-argument Kotlin function: the constructor binds the given view
 * model as receiver, and invoke casts its argument to a CMAttachmentNavigationState and passes it
 * on, which sets the view model's attachment navigation state.
 */
package com.zoho.finance.module.custommodule.details.ui;

import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The reference viewModel::onAction the details' attachment preview moves its navigation with. */
final class CustomModuleDetailScreenKt$CustomModuleDetailScreen$5$6$1$1 extends FunctionReferenceImpl implements Function1 {
    CustomModuleDetailScreenKt$CustomModuleDetailScreen$5$6$1$1(CustomModuleDetailViewModel viewModel) {
        // Arity 1 and the method name and JVM signature describe the referenced method; a
        // non-state argument fails the cast in invoke with ClassCastException.
        super(1, viewModel, CustomModuleDetailViewModel.class, "onAction",
                "onAction(Lcom/zoho/finance/module/custommodule/common/CMAttachmentNavigationState;)V", 0);
    }

    @Override
    public Object invoke(Object state) {
        ((CustomModuleDetailViewModel) this.receiver).onAction((CMAttachmentNavigationState) state);
        return Unit.INSTANCE;
    }
}
