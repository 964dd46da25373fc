package app.listeners

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import batchselection.BatchSelectionViewHolder
import app.databinding.ItemPaymentDetailBinding
import app.databinding.TooltipBinding
import demo.DemoSignupBottomSheet
import app.forms.SplitPaymentFragment
import cart.viewmodel.BalloonViewHelper
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayRect
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.zoho.erp.retail.R
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.handler.common.WhatsAppBottomSheetFragment
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.FabAnimationUtil
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import payments.gateway.presentation.dialogs.FailedPaymentBottomSheet
import payments.ui.RetailManualPaymentConfirmationFragment
import payments.ui.SaleCreationProcessingFragment
import unnamed.SwitchAction

// Shared click listener; actionId selects which screen's handler runs on the target.
// Actions 1-3 were library-internal clicks (Material TextInputLayout's clear-text end icon, the
// Stripe Terminal collection screen's, the sign-in SDK's account chooser); the libraries keep their
// own and nothing in the app builds this class with them, so they are dropped.
class MultiClickListener(val target: Any?, val actionId: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Each branch casts target to the type it expects, so an actionId paired with the wrong
        // target throws ClassCastException here. Any id above 14, or negative, falls to the else
        // branch.
        when(actionId){

            0-> TaxSettingsFragment.onRegisteredDateClick(target as TaxSettingsFragment)

            4 -> (target as WhatsAppBottomSheetFragment).dismiss()

            5 -> {
                var target=target as CommonSpinnerBottomSheet
                val selectedValue = target.values
                // A null selection leaves the sheet open and posts no result.
                if (selectedValue != null) {
                    val bundle = Bundle()
                    bundle.putStringArrayList("value", selectedValue)
                    bundle.putString("entity", target.entity)
                    // The key and the "value"/"entity" bundle keys must match the listener
                    // registered on this activity's fragment manager, or the result is never
                    // delivered.
                    target.mActivity.supportFragmentManager.setFragmentResult("common_spinner_bottomsheet", bundle)
                    target.dismiss()
                }
            }

            6 -> {
                val activity = target as EmailContactChooseActivity
                val intent = Intent(activity, LineItemActivity::class.java)
                // Any other contact type sends an empty source.
                val source = when (activity.contactType) {
                    "email_contacts" -> "from_transaction_email"
                    "sms_contacts" -> "from_transaction_details"
                    else -> ""
                }
                intent.putExtra("contact_id", activity.contactId)
                intent.putExtra("is_add_contact_person", true)
                intent.putExtra("src", source)
                intent.putExtra("action", "add_edit_contact_person")
                intent.putExtra("isCustomer", activity.isCustomer)
                // Launched through the activity's launcher so the result comes back to it, not to
                // this listener.
                activity.addContactPersonLauncher.launch(intent)
            }

            7 -> {
                target as ContactCreateFragment
                // The clicked view's grandparent is taken as the row; a null view throws here.
                val rowId = v!!.parent.parent
                // The row's id holds the bank account's index.
                val position = (rowId as View).id
                // Removing an entry shifts the indexes of the later rows.
                target.mPresenter.contactDetails?.bank_accounts?.removeAt(position)
                target.notifyBankAccountsChanged()

            }

            8 -> {
                target as DetailsFragment
                val details = target.mPresenter.details
                val taxErrorMessage = details?.taxEngineErrorMessage
                if (taxErrorMessage != null) {

                    val tooltipBinding =
                        TooltipBinding.inflate(LayoutInflater.from(target.mActivity))

                    tooltipBinding.apply {
                        tooltipText.text = taxErrorMessage
                    }

                    tooltipBinding.root.setBackgroundColor(
                        ContextCompat.getColor(
                            target.mActivity,
                            R.color.black
                        )
                    )

                    target.balloon?.dismiss()

                    val balloon = Balloon.Builder(target.mActivity).apply {
                        setWidthRatio(0.7f)
                        setHeight(BalloonSizeSpec.WRAP)
                        setLayout(tooltipBinding.root)
                        setBackgroundColorResource(R.color.black)
                        setArrowColorResource(R.color.black)
                        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                        setArrowSize(10)
                        setArrowPosition(0.5f)
                        setCornerRadius(8f)
                        setBalloonAnimation(BalloonAnimation.ELASTIC)
                        setIsVisibleOverlay(false)
                        setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                        setOverlayShape(BalloonOverlayRect)
                        setDismissWhenTouchOutside(true)
                        setDismissWhenClicked(true)
                    }.build()

                    // Stored on the fragment so a later click reaches this balloon.
                    target.balloon = balloon

                    target.binding?.taxSection?.apply {
                        BalloonViewHelper.showBalloon(taxValue, balloon)
                    }
                    DetailsFragment.updateTaxViews(3, target, false)
                }

                // The arrow icon is set even when there is no error message and no new balloon is
                // built.
                target.binding?.taxSection?.taxValue?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(target.mActivity, R.drawable.ic_zb_up_arrow_black), null)

                // This also runs for a balloon kept from an earlier click when no new one was
                // built.
                target.balloon?.run {
                    setOnBalloonDismissListener { SwitchAction(target, 16).invoke() }
                }

            }

            9 -> {
                val adapter = (target as BatchSelectionViewHolder).adapter
                if (adapter != null) {
                    // A tag that is not BatchDetails is passed as null; a null adapter means no
                    // callback.
                    val tag = v!!.tag
                    adapter.listener?.onBatchSelected(tag as? BatchDetails)
                }
            }

            10 -> {
                (target as SerialNumberSelectionFragment).onSaveClicked()
            }

            11 -> {
                val fragment = target as ItemCreateFragment
                FabAnimationUtil.instance.toggleArrow(
                    fragment.jgBinding?.container,
                    fragment.jgBinding?.image,
                    fragment.mActivity
                )
            }

            12 -> {
                target as SplitPaymentFragment

                target.hideKeyboard()

                val inflater = LayoutInflater.from(target.requireContext())
                ItemPaymentDetailBinding.bind(
                    inflater.inflate(
                        R.layout.item_payment_detail,
                        target.binding?.itemsContainer,
                        false
                    )
                )

                // Each click flips between editing and normal mode; the add button is disabled
                // while editing.
                target.presenter.isEditing = !target.presenter.isEditing
                target.binding?.addButton?.isEnabled = !target.presenter.isEditing

                val actionText = target.binding?.actionText
                if (target.presenter.isEditing) {
                    actionText?.text =
                        target.getString(R.string.zohoinvoice_android_common_done)
                    actionText?.setTextColor(
                        target.requireContext().getColor(R.color.zb_primary_blue))
                } else {
                    actionText?.text = target.getString(R.string.zb_remove)
                    actionText?.setTextColor(
                        target.requireContext().getColor(R.color.zb_cancel_button_red))
                }

                // State is refreshed before the loop below updates each row.
                target.presenter.refreshState()

                val container = target.binding?.itemsContainer
                val childCount = container?.childCount ?: 0

                // Every row's remove button and label follow the new mode.
                for (i in 0 until childCount) {
                    val view = target.binding?.itemsContainer?.getChildAt(i)
                    val itemBinding = ItemPaymentDetailBinding.bind(view!!)

                    itemBinding.removeButton.visibility =
                        if (target.presenter.isEditing) View.VISIBLE else View.GONE
                    itemBinding.removeLabel.visibility =
                        if (target.presenter.isEditing) View.VISIBLE else View.GONE
                }
            }

            13 -> {
                target as FailedPaymentBottomSheet
                target.onTryAgain?.invoke()
                target.dismiss()
            }

            14 -> {
                target as RetailManualPaymentConfirmationFragment
                // addPayment returns whether the payment completes the sale.
                val vellaTorViewModel = target.viewModel.value
                val isCompleted = vellaTorViewModel.addPayment(
                    target.amount.value,
                    target.paymentTender.value, null, null
                )

                if (isCompleted) {
                    // Only the incomplete path dismisses this sheet; a completed sale shows the
                    // processing screen on top of it.
                    SaleCreationProcessingFragment().show(
                        target.requireActivity().supportFragmentManager,
                        "retail_sale_creation_fragment"
                    )
                } else {
                    // The empty bundle is a plain signal; listeners on the key must not expect
                    // extras.
                    target.requireActivity().supportFragmentManager.setFragmentResult(
                        "checkout_payment_updated",
                        bundleOf()
                    )
                    target.dismiss()
                }
            }

            else -> {
                target as DemoSignupBottomSheet
                ZIAppDelegate.instance?.apply {
                    // The domain is cleared before the login screen starts.
                    domain = ""
                }
                val intent = Intent(target.context, GSFragmentActivity::class.java).apply {
                    putExtra("is_from_demo_login_flow", true)
                    putExtra("demo_login_action", "login_account")
                    // Assigning 0 replaces any flags set on this intent.
                    flags = 0
                }
                target.requireActivity().startActivity(intent)
                // Finished after the new screen starts, so Back does not return to the demo sheet.
                target.requireActivity().finish()
            }

        }
    }
}
