package com.zoho.invoice.modules.item.details

import android.view.Gravity
import android.view.View
import app.databinding.ItemCodeDetailsViewBinding
import cart.viewmodel.BalloonViewHelper
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.erp.retail.R

/**
 * The info button of the item code section on the item's other details: shows the code's info
 * text ([ItemCodeDetailsUiModel.infoDescription]) in a balloon over the button.
 */
class SettingsToggleContent(
    private val fragment: ItemOtherDetailsFragment,
    private val binding: ItemCodeDetailsViewBinding,
    private val stockInfo: ItemCodeDetailsUiModel,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The button is shown only when there is info text; nothing to show otherwise.
        val text = stockInfo.infoDescription ?: return
        val balloon = Balloon.Builder(fragment.mActivity)
            .setWidthRatio(0f)
            .setHeight(BalloonSizeSpec.WRAP)
            .setText(text)
            .setPaddingResource(R.dimen.zf_size_4dp)
            .setCornerRadiusResource(R.dimen.zf_size_4dp)
            .setTextSize(15f)
            .setArrowSizeResource(R.dimen.zf_size_4dp)
            .setBackgroundColorResource(R.color.black)
            .setTextColorResource(R.color.white)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setTextGravity(Gravity.START)
            .setMarginHorizontalResource(R.dimen.zf_size_5dp)
            .build()
        BalloonViewHelper.showBalloon(binding.infoButton, balloon)
    }
}
