/*
 * Removes one payment entry by its position: it clears every payment row view, drops the entry
 * from the presenter's list, and then tells the presenter's view to redraw. When fewer than two
 * entries remain, the editable flag is inverted and onSplitToggled fires before onPaymentsChanged.
 */
package app.forms;

import android.view.View;

import app.databinding.PaymentDetailBinding;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final SplitPaymentFragment owner;
    public final int position;

    public RemoveItemClickListener(SplitPaymentFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SplitPaymentFragment owner = this.owner;
        PaymentDetailBinding binding = owner.binding;
        if (binding != null) {
            // All child rows go, not just the removed one, so the layout stays empty until the
            // view redraws it from the list.
            binding.paymentsLayout.removeAllViews();
        }
        SplitPaymentPresenter presenter = owner.getPresenter();
        // position is an int, so this is List.remove by index, not by value.
        presenter.getBatchPaymentDetails().remove(position);
        // Fewer than two payments left: the split state flips
        if (presenter.getBatchPaymentDetails().size() < 2) {
            presenter.setEditable(!presenter.isEditable());
            ListChangeCallback mView = presenter.getMView();
            if (mView != null) {
                mView.onSplitToggled();
            }
        }
        ListChangeCallback mView = presenter.getMView();
        if (mView != null) {
            mView.onPaymentsChanged();
        }
    }
}
