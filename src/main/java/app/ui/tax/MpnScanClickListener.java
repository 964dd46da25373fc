/*
 * One click listener serves two item-form controls, chosen by type: 0 passes the mpn_scan key to
 * setBarcodeValue, and any other value hides the tooltip layout.
 */
package app.ui.tax;

import android.view.View;

import app.databinding.TooltipBinding;

import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;

public final class MpnScanClickListener implements View.OnClickListener {

	public final int type;

	public final ItemCreateFragment fragment;

	public MpnScanClickListener(ItemCreateFragment itemCreateFragment, int i) {
		this.type = i;
		this.fragment = itemCreateFragment;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.type) {
			case 0:
				this.fragment.setBarcodeValue("mpn_scan");
				break;
			default:
				// The lazy tooltip binding can yield null, and then the click does nothing.
				TooltipBinding tooltipBinding = (TooltipBinding) this.fragment.tooltipLazy.getValue();
				if (tooltipBinding != null) {
					tooltipBinding.layout.setVisibility(View.GONE);
					break;
				}
				break;
		}
	}
}
