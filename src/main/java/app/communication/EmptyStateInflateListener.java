package app.communication;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.content.res.AppCompatResources;

import app.databinding.ReceiptScanEmptyBinding;

import com.zoho.erp.retail.R;

/**
 * Fills in the empty-state layout when its ViewStub inflates and stores the inflated view in the
 * owner's emptyStateView.
 */
public final class EmptyStateInflateListener implements ViewStub.OnInflateListener {
    public final CommunicationAdapterOwner fragment;

    public EmptyStateInflateListener(CommunicationAdapterOwner communicationAdapterOwner) {
        this.fragment = communicationAdapterOwner;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        // The inflated view must match the ReceiptScanEmptyBinding layout, including emptyText and
        // emptyImage, or bind fails.
        ReceiptScanEmptyBinding bind = ReceiptScanEmptyBinding.bind(view);
        CommunicationAdapterOwner communicationAdapterOwner = this.fragment;
        communicationAdapterOwner.emptyStateView = view;
        bind.emptyText.setText(communicationAdapterOwner.getString(R.string.zb_no_contact_persons_found));
        bind.emptyImage.setImageDrawable(AppCompatResources.getDrawable(communicationAdapterOwner.getMActivity(), R.drawable.ic_zb_common_empty_state));
    }
}
