package com.zoho.invoice.modules.users.ui;

import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.invoice.handler.common.AutocompleteFieldController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutocompleteSelectionAdapter implements AutocompleteFieldController.AutocompleteListener {

    public final InviteUserFragment owner;
    public final Function0<Unit> onSelected;

    public AutocompleteSelectionAdapter(InviteUserFragment owner, Function0<Unit> onSelected) {
        this.owner = owner;
        this.onSelected = onSelected;
    }

    /**
     * The fragment handles the picked item first. The optional onSelected callback runs only after
     * that, and is skipped when null.
     */
    @Override
    public final void onItemSelected(AutocompleteObject item) {
        InviteUserFragment.onUserSelectedFromAutocomplete(this.owner, item);
        Function0<Unit> onSelected = this.onSelected;
        if (onSelected != null) {
            onSelected.invoke();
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
