/*
 * Routes clicks from several screens through one OnClickListener. The constructor fixes [kind],
 * and onClick casts [target] and [payload] to the types that kind expects, so a mismatched pair
 * fails with a ClassCastException only when the view is clicked. Kind 0 shows a tax-category
 * tooltip, 1 runs a details bottom-sheet action, 2 fills a balance into an edit text, and any
 * other value copies text to the clipboard.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation

import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.invoice.modules.transactions.common.details.DetailsFragmentRefHolder
import com.zoho.invoice.ui.retainersCredits.CreateAssociateCreditsFragment
import context.CustomFieldsHelper
import app.databinding.TaxSplitItem
import app.databinding.TooltipBinding

// Shared click listener; [kind] picks the action, [target] and [payload] carry its inputs.
class PayFullClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                // Kind 0 expects the bottom sheet as target and the tax split row as payload, and
                // the row supplies the view the tooltip points at.
                val bottomSheet = target as TaxSplitUpBottomSheet
                val item = payload as TaxSplitItem
                val tooltipBinding = TooltipBinding.inflate(android.view.LayoutInflater.from(bottomSheet.mActivity))
                tooltipBinding.messageText.setText(bottomSheet.getString(R.string.zb_tax_category_not_mapped))
                val contentView = tooltipBinding.rootView
                contentView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(bottomSheet.mActivity, R.color.black))
                // Any earlier tooltip is dismissed before a new one is built, so the sheet holds
                // at most one open balloon.
                bottomSheet.balloon?.dismiss()
                val newBalloon = com.skydoves.balloon.Balloon.Builder(bottomSheet.mActivity).apply {
                    setWidthRatio(0.7f)
                    setHeight(com.skydoves.balloon.BalloonSizeSpec.WRAP)
                    setLayout(contentView)
                    setArrowColorResource(R.color.black)
                    setBackgroundColorResource(R.color.black)
                    setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR)
                    setArrowSize(10)
                    setArrowPosition(0.5f)
                    setCornerRadius(8.0f)
                    setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.ELASTIC)
                    setIsVisibleOverlay(false)
                    setBalloonOverlayAnimation(com.skydoves.balloon.overlay.BalloonOverlayAnimation.FADE)
                    setDismissWhenTouchOutside(true)
                    setDismissWhenClicked(true)
                }.build()
                // The balloon is stored on the sheet before it is shown, so the next click on any
                // row can dismiss it.
                bottomSheet.balloon = newBalloon
                cart.viewmodel.BalloonViewHelper.showBalloon(item.anchorView, newBalloon)
            }

            1 -> {
                val holder = target as DetailsFragmentRefHolder
                val dialog = payload as com.google.android.material.bottomsheet.BottomSheetDialog
                val detailsFragmentRef = holder.fragmentRef
                // The presenter is told only while the fragment reference is set, but the dialog
                // is closed in both cases.
                if (detailsFragmentRef != null) {
                    val presenter = detailsFragmentRef.fragment.mPresenter
                    presenter.onBottomSheetActionClicked()
                }
                dialog.dismiss()
            }

            2 -> {
                val editText = target as RobotoRegularEditText?
                val fragment = payload as CreateAssociateCreditsFragment
                // A null edit text leaves the screen unchanged, and a missing balance_unformatted
                // key yields 0.0, written as "0.0".
                if (editText != null) {
                    val arguments = fragment.arguments
                    editText.setText((arguments?.getDouble("balance_unformatted", 0.0)).toString())
                }
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here, so it needs a CustomFieldsHelper
                // target and a String payload.
                val helper = target as CustomFieldsHelper
                val textToCopy = payload as String
                val context = helper.context
                val clipboardManager = context.getSystemService("clipboard") as android.content.ClipboardManager
                // The clip has no label, and the toast shows after the clip is set.
                clipboardManager.setPrimaryClip(android.content.ClipData.newPlainText(null, textToCopy))
                android.widget.Toast.makeText(context, R.string.text_copied_to_clipboard, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }
}
