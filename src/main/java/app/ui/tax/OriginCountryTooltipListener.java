package app.ui.tax;

import android.view.View;
import android.widget.ImageView;

import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.zoho.erp.retail.R;
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;

import cart.viewmodel.BalloonViewHelper;

import kotlin.text.StringsKt;

/**
 * Shows the given text in a balloon anchored to imageView, styled from dimension resources.
 */
public final class OriginCountryTooltipListener implements View.OnClickListener {

	public final ItemCreateFragment fragment;

	public final ImageView imageView;

	public final String text;

	public OriginCountryTooltipListener(ItemCreateFragment itemCreateFragment, ImageView imageView, String str) {
		this.fragment = itemCreateFragment;
		this.imageView = imageView;
		this.text = str;
	}

	@Override
	public final void onClick(View view) {
		String str = this.text;
		// Null or blank text shows no balloon at all.
		if (str == null || StringsKt.isBlank(str)) {
			return;
		}
		ItemCreateFragment itemCreateFragment = this.fragment;
		Balloon.Builder builder = new Balloon.Builder(itemCreateFragment.getMActivity());
		builder.w = str;
		builder.y = 13.0f;
		builder.q(R.color.white);
		builder.e(R.color.zb_primary_text);
		builder.e = 0.7f;
		builder.i(Integer.MIN_VALUE);
		// The same 2dp pixel size is passed to both p and o.
		int dimensionPixelSize = itemCreateFragment.getResources().getDimensionPixelSize(R.dimen.zf_size_2dp);
		builder.p(dimensionPixelSize);
		builder.o(dimensionPixelSize);
		float size4dp = itemCreateFragment.getResources().getDimensionPixelSize(R.dimen.zf_size_4dp);
		builder.g = androidx.constraintlayout.core.state.b_2.a(size4dp, 1);
		builder.i = androidx.constraintlayout.core.state.b_2.a(size4dp, 1);
		builder.h(itemCreateFragment.getResources().getDimension(R.dimen.zf_size_4dp));
		builder.d(itemCreateFragment.getResources().getDimensionPixelSize(R.dimen.zf_size_4dp));
		builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
		builder.L = true;
		// The fragment's view lifecycle owner is passed, not the fragment itself.
		builder.P = itemCreateFragment.getViewLifecycleOwner();
		BalloonViewHelper.showBalloon(this.imageView, builder.a());
	}
}
