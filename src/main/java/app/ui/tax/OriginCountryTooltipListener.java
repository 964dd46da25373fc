package app.ui.tax;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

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

	public OriginCountryTooltipListener(ItemCreateFragment itemCreateFragment, ImageView imageView, String text) {
		this.fragment = itemCreateFragment;
		this.imageView = imageView;
		this.text = text;
	}

	@Override
	public final void onClick(View view) {
		String text = this.text;
		// Null or blank text shows no balloon at all.
		if (text == null || StringsKt.isBlank(text)) {
			return;
		}
		ItemCreateFragment itemCreateFragment = this.fragment;
		showTooltip(itemCreateFragment.getMActivity(), itemCreateFragment, this.imageView, text);
	}

	/**
	 * The tooltip balloon that the item form's and the line-item editor's info icons show: the
	 * text on the primary text colour, 0.7 of the screen's width, anchored to imageView and gone
	 * when clicked or with the fragment's view. The paddings, corner and arrow are Balloon's dp
	 * setters, given the dimension resources' pixel sizes.
	 */
	public static void showTooltip(Context context, Fragment fragment, ImageView imageView, String text) {
		Balloon.Builder builder = new Balloon.Builder(context);
		builder.setText(text);
		builder.setTextSize(13.0f);
		builder.setTextColorResource(R.color.white);
		builder.setBackgroundColorResource(R.color.zb_primary_text);
		builder.setWidthRatio(0.7f);
		builder.setHeight(BalloonSizeSpec.WRAP);
		// The same 2dp pixel size is passed to both paddings.
		int dimensionPixelSize = fragment.getResources().getDimensionPixelSize(R.dimen.zf_size_2dp);
		builder.setPaddingTop(dimensionPixelSize);
		builder.setPaddingBottom(dimensionPixelSize);
		int size4dp = fragment.getResources().getDimensionPixelSize(R.dimen.zf_size_4dp);
		builder.setPaddingLeft(size4dp);
		builder.setPaddingRight(size4dp);
		builder.setCornerRadius(fragment.getResources().getDimension(R.dimen.zf_size_4dp));
		builder.setArrowSize(fragment.getResources().getDimensionPixelSize(R.dimen.zf_size_4dp));
		builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
		builder.setDismissWhenClicked(true);
		// The fragment's view lifecycle owner is passed, not the fragment itself.
		builder.setLifecycleOwner(fragment.getViewLifecycleOwner());
		BalloonViewHelper.showBalloon(imageView, builder.build());
	}
}
