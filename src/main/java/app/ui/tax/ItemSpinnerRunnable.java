/*
 * Deferred task for one warehouse location row on the item form. It refreshes the row's location
 * container and only then attaches the spinner's selection listener.
 */
package app.ui.tax;

import app.databinding.ItemSpinnerHolder;

import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;
import com.zoho.invoice.modules.item.create.common.WarehouseLocationSelectedListener;

public final class ItemSpinnerRunnable implements Runnable {

	public final ItemCreateFragment fragment;

	public final int position;

	public final ItemSpinnerHolder holder;

	public ItemSpinnerRunnable(ItemCreateFragment itemCreateFragment, int i, ItemSpinnerHolder itemSpinnerHolder) {
		this.fragment = itemCreateFragment;
		this.position = i;
		this.holder = itemSpinnerHolder;
	}

	@Override
	public final void run() {
		// The view is updated before the listener is set, so any selection change made during this
		// update happens with no listener attached.
		this.fragment.updateWarehouseLocationView(this.position, this.holder.container);
		this.holder.spinner.setOnItemSelectedListener(new WarehouseLocationSelectedListener(this.fragment, this.holder));
	}
}
