package app.ui.tax;

import android.view.View;

import app.databinding.TransactionsInfoBinding;
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;

/**
 * Clicks of the item form's tax views; [kind] picks the action. 0: the warning icon next to the
 * tax shows or hides the note on transactions the tax change affects.
 */
public final class TaxViewClickListener implements View.OnClickListener {

	public final ItemCreateFragment fragment;

	public final int kind;

	public TaxViewClickListener(ItemCreateFragment fragment, int kind) {
		this.fragment = fragment;
		this.kind = kind;
	}

	@Override
	public final void onClick(View view) {
		if (kind == 0) {
			TransactionsInfoBinding info = fragment.getTransactionsInfoBinding().getValue();
			if (info != null) {
				info.infoLayout.setVisibility(info.infoLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		}
	}
}
