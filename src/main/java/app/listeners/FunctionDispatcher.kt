package app.listeners

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.taxInfo.TaxInfo
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.ui.voiceInput.view.PickerEntity
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import accounts.form.AccountFormAction
import register.closeRegister.ui.screen.CloseRegisterFragment

// Forwards the argument to the captured target selected by kind.
// Kinds 1 to 5 were library-internal lambdas (Compose text and snapshot internals, Stripe's QR
// web view, BBPOS logging, the Stripe Terminal resource repository) merged into this class; the
// libraries keep their own and nothing in the app builds this class with them, so they are dropped.
class FunctionDispatcher(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Each kind casts target and p1 to fixed types, so a wrong pairing throws ClassCastException.
     * Kind 8 returns a TaxInfo or null, and the rest return Unit. Unlisted kinds fall to the close-register branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as TaxSettingsFragment).openNextScreen()
                Unit
            }
            6 -> {
                target as CustomModuleDetailViewModel
                target.onMenuAction(p1 as Int, "menu_download_attachment")
                Unit
            }
            7 -> {
                target as (Any?) -> Any?
                target.invoke(AccountFormAction.AccountNameChanged(p1 as String))
                Unit
            }
            9 -> {
                target as (Any?, Any?) -> Any?
                target.invoke(TaxRegistrationField.TaxRegNo, p1 as String)
                Unit
            }
            10 -> {
                target as VoiceInputActivity
                target.select(PickerEntity.Item, p1 as Int)
                Unit
            }
            // Loads the tax info row with the captured id, or null if there is none.
            8 -> {
                target as String
                p1 as SQLiteConnection
                // The statement is closed in finally, so it is released even when a column lookup
                // throws or no row is found.
                val query = p1.prepare("SELECT * FROM tax_info WHERE tax_info_id = ?")
                try {
                    query.bindText(1, target)
                    // All column indices are resolved before stepping. A missing column throws
                    // instead of returning null.
                    val idx = getColumnIndexOrThrow(query, "tax_info_id")
                    val taxIdx = getColumnIndexOrThrow(query, "tax_registration_no")
                    val traderIdx = getColumnIndexOrThrow(query, "trader_name")
                    val legalIdx = getColumnIndexOrThrow(query, "legal_name")
                    val primaryIdx = getColumnIndexOrThrow(query, "is_primary")
                    // Only the first matching row is read. Any further rows with the same id are
                    // ignored.
                    if (query.step()) {
                        TaxInfo(
                            taxInfoId = query.getText(idx),
                            taxRegistrationNo = if (query.isNull(taxIdx)) null else query.getText(taxIdx),
                            traderName = if (query.isNull(traderIdx)) null else query.getText(traderIdx),
                            legalName = if (query.isNull(legalIdx)) null else query.getText(legalIdx),
                            isPrimary = query.getLong(primaryIdx).toInt() != 0,
                        )
                    } else {
                        null
                    }
                } finally {
                    query.close()
                }
            }
            else -> {
                target as CloseRegisterFragment
                val intent = android.content.Intent(target.context, CreateTransactionActivity::class.java)
                intent.putExtra("entity", p1 as String)
                // Launching through the fragment's launcher sends the result back to that
                // fragment.
                target.registerResultLauncher.launch(intent)
                Unit
            }
        }
    }
}
