package app.ui.tax;

import android.view.View;
import android.widget.ImageView;

import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonSizeSpec;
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
		// The builder's public setters; sizes come from the dimension resources in pixels, as the
		// resource setters read them.
		builder.setText(str);
		builder.setTextSize(13.0f);
		builder.setTextColorResource(R.color.white);
		builder.setBackgroundColorResource(R.color.zb_primary_text);
		builder.setMaxWidthRatio(0.7f);
		builder.setWidth(BalloonSizeSpec.WRAP);
		builder.setPaddingTopResource(R.dimen.zf_size_2dp);
		builder.setPaddingBottomResource(R.dimen.zf_size_2dp);
		builder.setPaddingLeftResource(R.dimen.zf_size_4dp);
		builder.setPaddingRightResource(R.dimen.zf_size_4dp);
		builder.setCornerRadiusResource(R.dimen.zf_size_4dp);
		builder.setArrowSizeResource(R.dimen.zf_size_4dp);
		builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
		builder.setDismissWhenClicked(true);
		// The fragment's view lifecycle owner is passed, not the fragment itself.
		builder.setLifecycleOwner(itemCreateFragment.getViewLifecycleOwner());
		BalloonViewHelper.showBalloon(this.imageView, builder.build());
	}
}
