package com.zoho.invoice.modules.users.ui;

import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.invoice.handler.common.AutocompleteFieldController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutocompleteSelectionAdapter implements AutocompleteFieldController.AutocompleteListener {

    public final InviteUserFragment owner;
    public final Function1<AutocompleteObject, Unit> onSelected;

    public AutocompleteSelectionAdapter(InviteUserFragment owner, Function1<AutocompleteObject, Unit> onSelected) {
        this.owner = owner;
        this.onSelected = onSelected;
    }

    /**
     * The fragment handles the picked item first. The optional onSelected callback runs only after
     * that, with the same item, and is skipped when null.
     */
    @Override
    public final void onItemSelected(AutocompleteObject item) {
        InviteUserFragment.onUserSelectedFromAutocomplete(this.owner, item);
        Function1<AutocompleteObject, Unit> onSelected = this.onSelected;
        if (onSelected != null) {
            onSelected.invoke(item);
        }
    }

    /**
     * Reset and dismiss need no handling here.
     */
    @Override
    public final void onReset() {
    }

    @Override
    public final void onDismiss() {
    }
}
