package com.zoho.invoice.modules.transactions.common.details;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.zoho.erp.retail.R;

import app.databinding.OtherDetailsActionsBinding;

/**
 * The expander of the other-details action footer: shows or hides the status and secondary
 * actions and swaps the arrow, with the same arrow icons the fragment's sections use.
 */
public final class OtherDetailsExpandClickListener implements View.OnClickListener {
    public final OtherDetailsFragment fragment;
    public final OtherDetailsActionsBinding footer;

    public OtherDetailsExpandClickListener(OtherDetailsFragment fragment, OtherDetailsActionsBinding footer) {
        this.fragment = fragment;
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
        // Expand when the secondary actions are currently hidden.
        boolean expand = this.footer.secondaryActionView.getVisibility() != View.VISIBLE;
        int visibility = expand ? View.VISIBLE : View.GONE;
        this.footer.statusActionView.setVisibility(visibility);
        this.footer.secondaryActionView.setVisibility(visibility);
        this.footer.expandView.setImageDrawable(ContextCompat.getDrawable(view.getContext(),
                expand ? R.drawable.rotate_down_arrow_single_line : R.drawable.ic_arrow_drop_down_single_line));
    }
}
