/*
 * Routes fragment results back to the screen that asked for them. For an ExpenseFragment, the
 * request key picks which value is read from the bundle and which ExpenseEvent goes to the view
 * model. The other kinds load JSON into a transactions form, start invoice conversion from a
 * details screen, or pass draft update flags to a handler. A missing or mistyped bundle value ends
 * the ExpenseFragment branch without sending an event.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteBundleReader
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.ReportingTagsProps
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import drafts.DraftUpdateHandler
import expense.intent.ExpenseEvent
import java.math.BigDecimal

/**
 * kind decides how target is cast: 0 ExpenseFragment, 1 BaseTransactionsFragment, 2
 * DetailsFragment, anything else DraftUpdateHandler. A target of another type throws
 * ClassCastException.
 */
class ExpenseFragmentResultListener(val target: BaseFragment, val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> (target as ExpenseFragment).run {
                // Request keys not listed here are ignored.
                when (requestKey) {
                    "expenseSpinner" -> {
                        val spinnerProps = when {
                            // From API 33 the typed getSerializable overload is used, while older
                            // releases cast the untyped result with as?, so a value of another
                            // type becomes null. In both cases a missing value returns from run
                            // without sending any event.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> bundle.getSerializable(
                                "expenseSpinnerProps", SpinnerProps::class.java
                            )
                            else -> bundle.getSerializable("expenseSpinnerProps") as? SpinnerProps
                        } ?: return@run
                        viewModel.onAction(
                            ExpenseEvent.SpinnerSelected(
                                spinnerProps.selectedEntry,
                                spinnerProps.entity
                            )
                        )
                    }

                    "auto_complete_spinner" -> {
                        // On API 33 and up the props are read through AutoCompleteBundleReader,
                        // and below that straight from the "auto_complete_props" key.
                        val autoCompleteProps = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                                AutoCompleteBundleReader.getAutoCompleteProps(bundle) as? AutoCompleteProps
                            else -> bundle.getSerializable("auto_complete_props")
                                    as? AutoCompleteProps
                        } ?: return@run
                        viewModel.onAction(
                            ExpenseEvent.AutoCompleteSelected(
                                autoCompleteProps.entity,
                                autoCompleteProps.selectedResult
                            )
                        )
                    }

                    "reporting_tags" -> {
                        val reportingProps = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> bundle.getSerializable("reporting_tags_props",ReportingTagsProps::class.java)
                            else -> bundle.getSerializable("reporting_tags_props") as? ReportingTagsProps
                        } ?: return@run
                        viewModel.onAction(
                            ExpenseEvent.TelriFenChanged(
                                reportingProps.selectedTelriFen
                            )
                        )
                    }

                    "exchangeRateEditor" -> {
                        // Nothing is sent when the "exchangeRate" string is absent. A string that
                        // does not parse as a decimal, such as "abc", is sent as a rate of 1.
                        bundle.getString("exchangeRate")?.let { rateString ->
                            val rateValue = rateString.toBigDecimalOrNull() ?: BigDecimal.ONE
                            val rate = ExchangeRateData(
                                rate = rateValue
                            )
                            viewModel.onAction(ExpenseEvent.ExchangeRateChanged(rate))
                        }
                    }

                    "InputTaxCreditFragment" -> {
                        // A missing "itc_eligibility" value defaults to "eligible", so this event
                        // is sent for every such result.
                        viewModel.onAction(
                            ExpenseEvent.InputTaxCreditChanged(
                                bundle.getString("itc_eligibility", "eligible")
                            )
                        )
                    }

                    "taxOverrideFragment" -> {
                        bundle.run {
                            // The typed overload checks only for ArrayList, so the element type is
                            // not checked before the list is passed on.
                            val taxOverride = when {
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->  getSerializable(
                                    "taxBreakdown", java.util.ArrayList::class.java
                                )
                                else -> getSerializable("taxBreakdown") as? java.util.ArrayList<*>
                            } ?: return@run
                            viewModel.onAction(ExpenseEvent.TaxOverrideChanged(taxOverride))
                        }
                    }

                    "expenseLineItemFragment" -> {
                        // When the line item screen reports back, the view model is told and the
                        // four listeners are set again on the activity's fragment manager. Setting
                        // a listener for a key replaces any earlier one for that key, and each one
                        // is tied to this fragment's view lifecycle.
                        viewModel.onAction(ExpenseEvent.LineItemOpened)
                        mActivity.supportFragmentManager.setFragmentResultListener(
                            "expenseSpinner",
                            viewLifecycleOwner,
                            spinnerResultListener
                        )
                        mActivity.supportFragmentManager.setFragmentResultListener(
                            "reporting_tags",
                            viewLifecycleOwner,
                            spinnerResultListener
                        )
                        mActivity.supportFragmentManager.setFragmentResultListener(
                            "common_spinner_bottomsheet",
                            viewLifecycleOwner,
                            commonSpinnerResultListener
                        )
                        mActivity.supportFragmentManager.setFragmentResultListener(
                            "auto_complete_spinner",
                            viewLifecycleOwner,
                            spinnerResultListener
                        )
                    }
                }
            }
            1 ->(target as BaseTransactionsFragment).run {
                // The bundle's "json" string goes to dataHelper as it is; a missing key passes
                // null.
                dataHelper.setJsonData(bundle.getString("json"))
            }
            2->(target as DetailsFragment).run {
                // The invoice arguments start from buildTransactionArgs(false, null). Unless
                // "progress_billing_type" is "entire", which includes when it is missing, the
                // progress invoice flag is set and every entry of the result bundle is copied
                // over, overwriting keys with the same name.
                val convertToInvoiceBundle = Bundle().apply {
                    putAll(buildTransactionArgs(false, null))
                    if(bundle.getString("progress_billing_type") != "entire"){
                        putBoolean("is_progress_invoice_enabled",true) //No i18N
                        putAll(bundle)
                    }
                }
                launchForResult(
                    bundle = convertToInvoiceBundle,
                    module = "invoices", //No i18N
                    requestCode = 68
                )
            }
            else->(target as DraftUpdateHandler).run {
                // Each flag reads false when its key is missing.
                onDraftUpdated(
                    bundle.getBoolean("update_draft_invoice"),
                    bundle.getBoolean("update_draft_so")
                )
            }
        }
    }
}
