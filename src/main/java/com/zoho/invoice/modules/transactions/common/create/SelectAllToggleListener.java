/*
 * Connects the communication selector to the select-all toggle in the fragment's selection
 * binding. The selector reports content visibility, whether all entries are selected, and a
 * dispatcher. The first two update the toggle's visibility, text and color. The dispatcher is
 * stored on the fragment as bottomBarHandler.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.view.View;
import android.widget.TextView;

import com.zoho.erp.retail.R;

import app.contactselect.CommunicationSelector;
import app.databinding.NotesTermsLayoutBinding;
import app.dispatch.SecondaryCallbackDispatcher;

public final class SelectAllToggleListener implements CommunicationSelector.SelectionCallback {
    public final BaseTransactionsFragment this$0;

    public SelectAllToggleListener(BaseTransactionsFragment baseTransactionsFragment) {
        this.this$0 = baseTransactionsFragment;
    }

    @Override // app.contactselect.CommunicationSelector.SelectionCallback
    public final void setContentVisible(boolean visible) {
        View selectAllToggle;
        BaseTransactionsFragment baseTransactionsFragment = this.this$0;
        NotesTermsLayoutBinding selectionBinding = baseTransactionsFragment.getSelectionBinding();
        // Without the selection binding or its toggle, the visibility is left unchanged.
        if (selectionBinding == null || (selectAllToggle = selectionBinding.selectAllToggle) == null) {
            return;
        }
        // The mapping is inverse. Visible content hides the toggle (8 is View.GONE), and hidden
        // content shows it (0 is View.VISIBLE).
        selectAllToggle.setVisibility(visible ? 8 : 0);
    }

    @Override // app.contactselect.CommunicationSelector.SelectionCallback
    public final void onAllSelected(boolean allSelected) {
        BaseTransactionsFragment baseTransactionsFragment = this.this$0;
        NotesTermsLayoutBinding selectionBinding = baseTransactionsFragment.getSelectionBinding();
        TextView selectAllToggle = selectionBinding != null ? selectionBinding.selectAllToggle : null;
        if (selectAllToggle == null) {
            return;
        }
        // When all entries are selected, the toggle offers clear in the delete color. Otherwise it
        // offers select all in the action button color.
        selectAllToggle.setText(baseTransactionsFragment.getString(allSelected ? R.string.zohoinvoice_android_common_clear : R.string.zb_select_all));
        selectAllToggle.setTextColor(baseTransactionsFragment.getMActivity().getColor(allSelected ? R.color.delete_red : R.color.zf_action_button_color));
    }

    @Override // app.contactselect.CommunicationSelector.SelectionCallback
    public final void setAddListener(SecondaryCallbackDispatcher dispatcher) {
        BaseTransactionsFragment baseTransactionsFragment = this.this$0;
        // Each call replaces the earlier dispatcher, so the fragment keeps only the latest one.
        baseTransactionsFragment.bottomBarHandler = dispatcher;
    }
}
