package com.zoho.invoice.ui.voiceInput.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import analytics.ModuleNavigator
import cart.ui.CartLambdaDispatcher
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import util.NavigationUtil
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel
import com.zoho.invoice.ui.voiceInput.data.MasterDataCache
import javax.inject.Inject

/**
 * Voice input: the user speaks a sale (customer, items, quantities) and confirms what was heard;
 * a customer or item that was not matched is picked from its module's list.
 */
class VoiceInputActivity : Hilt_VoiceInputActivity() {

    @Inject
    lateinit var masterDataCache: MasterDataCache

    /** Position of the line item whose item is being picked (-1 for the customer). */
    var selectedItemIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content body (the themed voice input screen) is CartLambdaDispatcher's activity case.
        val content = CartLambdaDispatcher(this, 6)
        setContent { content.invoke(currentComposer, 0) }
        // The customer picked in the customer sheet (its search mode) takes the heard customer.
        supportFragmentManager.setFragmentResultListener("cx_selection_result", this) { _, result ->
            result.getString("customer_name")?.let { ViewModelProvider(this)[VoiceInputViewModel::class.java].setCustomer(it) }
        }
    }

    /** Changes the customer, or the item at [index], by picking it from the list. */
    fun select(entity: PickerEntity, index: Int) {
        startPicker(entity, index)
    }

    /**
     * Opens the picker of [entity] for this sale. An item is picked in the transaction form's line
     * item editor (LineItemActivity), whose line comes back as "transaction_line_items"; a customer in
     * the customer sheet, in its search mode as the list's customer filter opens it, whose pick comes
     * back as "cx_selection_result".
     */
    fun startPicker(entity: PickerEntity, index: Int) {
        selectedItemIndex = index
        when (entity) {
            PickerEntity.Item -> {
                val editor = Intent(this, LineItemActivity::class.java).putExtra("action", "add_edit_transaction_line_item")
                ModuleNavigator.launchIntent(this, editor, entity = "invoices", requestCode = REQUEST_CODE)
            }
            PickerEntity.Customer -> {
                val sheet = NavigationUtil.createRequestFragment(bundleOf("can_create_customer" to false), "selectCustomerFragment")?.first
                (sheet as? AppCompatDialogFragment)?.show(supportFragmentManager, "customer_selection_bs")
            }
        }
    }

    /** The picked item takes the line at [selectedItemIndex], read as the transaction form reads the editor's lines. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK || data == null) return
        val lines = data.getSerializableExtra("transaction_line_items") as? ArrayList<*>
        val name = (lines?.firstOrNull() as? LineItem)?.name ?: return
        ViewModelProvider(this)[VoiceInputViewModel::class.java].setItem(selectedItemIndex, name)
    }

    companion object {
        /** Request code of the list picker. */
        const val REQUEST_CODE = 101

        /** Compose stability marker of the class, read by the screen's lambdas. */
        @JvmField
        val stableFlag: Int = 0

        @JvmField
        val stability: Int = 0
    }
}
