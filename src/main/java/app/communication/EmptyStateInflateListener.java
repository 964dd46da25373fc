/*
 * Fills in the empty-state view once its ViewStub inflates. It binds the inflated layout, hands
 * the view to the bottom sheet as emptyStateView, and sets the no-contact-persons text and the
 * empty-state image.
 */
package app.communication;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.content.res.AppCompatResources;

import app.databinding.ReceiptScanEmptyBinding;

import com.zoho.erp.retail.R;

public final class EmptyStateInflateListener implements ViewStub.OnInflateListener {
    public final ContactPersonsSelectorBottomSheet fragment;

    public EmptyStateInflateListener(ContactPersonsSelectorBottomSheet contactPersonsSelector) {
        this.fragment = contactPersonsSelector;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        ReceiptScanEmptyBinding bind = ReceiptScanEmptyBinding.bind(view);
        ContactPersonsSelectorBottomSheet contactPersonsSelector = this.fragment;
        contactPersonsSelector.emptyStateView = view;
        bind.emptyText.setText(contactPersonsSelector.getString(R.string.zb_no_contact_persons_found));
        // AppCompatResources.getDrawable needs a non-null context, so getMActivity must return one
        // when the stub inflates.
        bind.emptyImage.setImageDrawable(AppCompatResources.getDrawable(contactPersonsSelector.getMActivity(), R.drawable.ic_zb_common_empty_state));
    }
}
