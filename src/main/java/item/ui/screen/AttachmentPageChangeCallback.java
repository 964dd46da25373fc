/*
 * Updates the receipt scan counter on the detail screen whenever the attachment pager selects a
 * page.
 */
package item.ui.screen;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zoho.erp.retail.R;
import com.zoho.finance.model.AttachmentDetails;

import app.databinding.RetailItemDetailBinding;

import java.util.List;

public final class AttachmentPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final RetailItemDetailBS detailsScreen;
    public final List<AttachmentDetails> attachments;

    public AttachmentPageChangeCallback(RetailItemDetailBS detailsScreen, List<? extends AttachmentDetails> list) {
        super();
        this.detailsScreen = detailsScreen;
        // The list reference is kept and read on each page change, so the total shown is its size
        // at that moment.
        this.attachments = (List<AttachmentDetails>) list;
    }

    @Override
    public final void onPageSelected(int position) {
        RetailItemDetailBinding binding = detailsScreen.binding;
        TextView textView;
        // If the binding or the counter view is gone, the update is skipped.
        if (binding != null && (textView = binding.receiptScanCount) != null) {
            // Pages are zero-based, so the shown number adds one: page 0 of 3 attachments shows 1
            // and 3.
            Object[] args = {position + 1, Integer.valueOf(attachments.size())};
            textView.setText(detailsScreen.getString(R.string.ri_available_receipt_scans_count, args));
        }
    }
}
