/*
 * Builds and shows a bottom sheet for adding a new salesperson from a transaction fragment. It
 * first closes the salesperson picker. It then picks the sheet style from the stored theme
 * preference and inflates the sheet layout. The save button is wired to a
 * ContactActionClickListener2, which gets the binding, a holder pointing at the fragment, the
 * value 1 and the dialog. The dialog is shown only after its content view is set.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.contact.create.contact.ContactActionClickListener2
import com.zoho.invoice.modules.transactions.common.create.handlers.FragmentRefHolder
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.PreferenceUtil
import app.databinding.AutoCompleteBinding
import app.listeners3.TransactionFragmentHolder

/**
 * Reference to the fragment's addSalesPerson action: dismisses the salesperson
 * picker and shows a bottom sheet for entering a new salesperson.
 */
internal class AddSalesPersonAction(
    private val receiver: BaseTransactionsFragment,
) : Function0<Unit> {
    override fun invoke() {
        val mActivity: BaseActivity = receiver.mActivity
        // The holder is filled before the save listener is built, so the listener gets a holder
        // that already refers to this fragment.
        val fragmentRefHolder = FragmentRefHolder(mActivity)
        fragmentRefHolder.fragmentRef = TransactionFragmentHolder(receiver)
        // Safe call: when no picker handler exists, nothing is dismissed and the sheet still
        // opens.
        receiver.spinnerHandler?.dismiss()
        val preferences = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

        // Only a stored value of bankbiz_theme selects the Bankbiz style. Any other value, or a
        // missing key (which reads as grey_theme), selects the transparent grey style.
        val themeStyle = when {
            preferences.getString("app_theme", "grey_theme") == "bankbiz_theme" ->
                R.style.Bankbiz_Theme_For_Bottom_Sheet
            else ->
                R.style.Grey_Theme_For_Bottom_Sheet_Transparent
        }

        val mBottomSheetDialog = BottomSheetDialog(mActivity, themeStyle)
        mBottomSheetDialog.setOnShowListener(
            BottomSheetShowListener(
                mBottomSheetDialog,
                mActivity
            )
        )
        // The binding is inflated without a parent view. Its root becomes the dialog's content at
        // the setContentView call below.
        val sheetBinding = AutoCompleteBinding.inflate(LayoutInflater.from(mActivity))
        sheetBinding.header.titleText.text =
            mActivity.getString(R.string.new_salesperson)

        val currentRegion = PreferenceUtil.getVersion(mActivity)
        // Only the india version replaces the send label with the formatted string. Other versions
        // keep the text from the layout.
        if (currentRegion == Version.india) {
            sheetBinding.sendText.text = DensityUtils.format(
                mActivity,
                mActivity.getString(R.string.zohoinvoice_android_invoice_menu_send)
            )
        }
        sheetBinding.header.saveButton.setOnClickListener(
            ContactActionClickListener2(
                sheetBinding,
                fragmentRefHolder,
                1,
                mBottomSheetDialog
            )
        )
        // The content must be set before show() so the sheet opens with the inflated layout.
        mBottomSheetDialog.setContentView(sheetBinding.root)
        mBottomSheetDialog.show()
    }
}
