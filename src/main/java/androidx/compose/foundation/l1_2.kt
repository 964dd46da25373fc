/*
 * Packs a target object and a selector into a no-argument function, so one class can serve as many
 * small callbacks. Each call casts `class` to the type that the selected branch expects, then
 * either reads a value from it or starts an action on it. It returns that value, or Unit for
 * actions. Only the constructor call pairs the selector with the target type, so a mismatched pair
 * fails with a ClassCastException when invoked, not when built.
 */
package androidx.compose.foundation

import android.content.res.Configuration


import app.address.AddressFragment

import cart.moreAction.CartActionsFragment

import com.finance.attachments.ui.AttachmentAction
import com.finance.attachments.ui.AttachmentsState
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel

import components.BottomSheetState2

import app.dao.EWayBillLineItemDaoImpl

import analytics.ModuleNavigator

import payments.gateway.presentation.PaymentGatewayIntent
import payments.gateway.presentation.PaymentGatewayFragment

/**
 * A no-argument function that runs one of several actions on [class], chosen by [t].
 */
class l1_2(@JvmField val `class`: Any, @JvmField val t: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Selectors 7 to 9 and 12 to 19 have their own branches. Any other value, including 10, 11
        // and anything below 7, reaches the else branch, so it must be paired with a database
        // object.
        return when (this.t) {
            7 -> {
                val cartActionsFragment = `class` as CartActionsFragment
                val arguments = cartActionsFragment.getArguments()
                // A fragment with no arguments gives null here instead of throwing.
                if (arguments != null) {
                    return arguments.getString("fragment_result_listener_key")
                }
                return null
            }

            8 -> {
                val pair = `class` as Pair<*, *>
                // The result is a list holding exactly that one pair.
                return listOf(pair)
            }

            9 -> {
                val attachmentsState = `class` as AttachmentsState
                attachmentsState.onAction.invoke(AttachmentAction.CheckStoragePermissionAndDownloadPreviewAttachment(false))
                return Unit
            }

            12 -> {
                val config = `class` as Configuration
                // This branch returns a Boolean instead of Unit, so callers use it as a test on
                // the current configuration.
                return config.orientation == 2
            }

            13 -> {
                val bottomSheetState = `class` as BottomSheetState2
                bottomSheetState.hide()
                return Unit
            }

            14 -> {
                val createFragment = `class` as ContactCreateFragment
                val contactCreatePresenter = createFragment.mPresenter
                val table = contactCreatePresenter.list
                // A presenter whose list is not set yet gives an empty list, so callers never see
                // null from this branch.
                if (table == null) {
                    return emptyList<Any?>()
                }
                return table
            }

            15 -> {
                val settingsFragment = `class` as SettingsFragment
                ModuleNavigator.navigateToModule(null, "usage_stats", settingsFragment.mActivity)
                return Unit
            }

            16 -> {
                val listViewModel = `class` as TaxRegistrationListViewModel
                listViewModel.refresh(true)
                return Unit
            }

            17 -> {
                // The cast is unchecked. The wrapped function's own result is discarded and Unit
                // is returned.
                val function0 = `class` as () -> Any?
                function0.invoke()
                return Unit
            }

            18 -> {
                val addressFragment = `class` as AddressFragment
                val contactDetailsView = addressFragment.contactDetailsView
                // The result is null while the fragment has no details view.
                if (contactDetailsView != null) {
                    return contactDetailsView.content
                }
                return null
            }

            19 -> {
                val fragment = `class` as PaymentGatewayFragment
                fragment.vm.handleIntent(PaymentGatewayIntent.CheckStatusIntent)
                return Unit
            }

            else -> {
                val commonRoomDatabase = `class` as CommonRoomDatabase_Impl
                // A new DAO is built on every call; nothing is kept between invocations.
                return EWayBillLineItemDaoImpl(commonRoomDatabase)
            }
        }
    }
}
