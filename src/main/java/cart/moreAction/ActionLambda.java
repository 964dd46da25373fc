/*
 * Wraps one of several unrelated no-argument callbacks as a Kotlin Function0 and picks the
 * behavior inside invoke by the type code given at construction. The target and argument fields
 * carry the objects that each branch casts and uses. If the code and the object types do not
 * match, the failure is a ClassCastException, and it appears only when invoke runs, not when the
 * object is built.
 */
package cart.moreAction;

import androidx.compose.runtime.MutableState;

import callbacks.ActionThunk;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;
import com.zoho.finance.module.custommodule.details.viewmodel.DetailAction;

import app.form.events.FormFieldChange;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import vellaTor.viewmodel.VellaTorViewModel;

/**
 * No-argument action chosen by type; target and argument must match the casts of that case. Every
 * case returns Unit. Case 1 was a lambda of a library's own type registry merged into this class;
 * nothing in the app builds it.
 */
public final class ActionLambda implements Function0 {
    /**
     * Codes 0, 2 and 3 have their own branches; every other value, 1 included, falls through to
     * the time-change branch.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public ActionLambda(int type, Object obj, Object obj2) {
        this.type = type;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                CartActionsFragment cartActionsFragment = (CartActionsFragment) this.target;
                // Dispatches the chosen item's id together with the fragment's activity, its child
                // fragment manager, the view model held by its delegate and the fragment itself,
                // plus a new ActionThunk built with code 4 as the Function0 argument.
                CartActionHandler.handleAction(((CartActionItem) this.argument).getId(), cartActionsFragment.getMActivity(), cartActionsFragment.getChildFragmentManager(), (VellaTorViewModel) cartActionsFragment.viewModelDelegate.getValue(), cartActionsFragment, (Function0) new ActionThunk(cartActionsFragment, 4));
                return Unit.INSTANCE;
            case 2:
                CustomModuleDetailViewModel customModuleDetailViewModel = (CustomModuleDetailViewModel) this.target;
                DetailAction.Refresh refresh = (DetailAction.Refresh) this.argument;
                // State is cleared before the reload starts; the refresh key picks what to load,
                // and an empty list is passed as the second argument.
                customModuleDetailViewModel.clearState();
                customModuleDetailViewModel.loadData(refresh.key, CollectionsKt.emptyList());
                return Unit.INSTANCE;
            case 3:
                Function0 function0 = (Function0) this.target;
                MutableState mutableState = (MutableState) this.argument;
                // The callback runs first and the Compose flag is set to false afterwards, so a
                // callback that throws leaves the flag unchanged.
                function0.invoke();
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) this.target;
                String time = (String) this.argument;
                // Wraps the time string in an OnTimeChanged event, with null as its second field,
                // and hands it to the target function.
                function1.invoke(new FormFieldChange.OnTimeChanged(time, null));
                return Unit.INSTANCE;
        }
    }
}
