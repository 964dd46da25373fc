/*
 * Collects the multi-select view model's action state and either passes shared action results to
 * handleActionState or rebuilds the row of bulk action buttons for the current selection. Buttons
 * are built as ActionItem records and split into primary (approval) and secondary (PDF) items.
 * They are then inflated into actionButtonsLayout, with style and weight chosen by their position,
 * and extra secondary items go behind a more button. A button tap calls performAction on the view
 * model, whose next state comes back through this same collector.
 */
package com.zoho.modules.invoice

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.transactions.common.create.handlers.DialogActionClickListener
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.flow.collectLatest
import moreactions.ActionItem

internal suspend fun InvoiceMoreActionHandler.observeActionStates() {
    // collectLatest cancels the work for an older state as soon as a newer one arrives, so only
    // the latest state builds the buttons.
    multiSelectViewModel.actionState.collectLatest { actionState ->
        val action = actionState?.action

        fun isSupportedSharedActionKey(actionKey: String?): Boolean {
            return actionKey == "submit" ||
                actionKey == "approve" ||
                actionKey == "print_pdf" ||
                actionKey == "download_pdf" ||
                actionKey == "show_print_copies_dialog"
        }

        // Results of shared actions go to handleActionState and skip the button rebuild.
        if (isSupportedSharedActionKey(action)) {
            handleActionState(actionState)
            return@collectLatest
        }

        fun submitForApproval() {
            multiSelectViewModel.performAction(this.activity, "submit")
        }

        fun approve() {
            multiSelectViewModel.performAction(this.activity, "approve")
        }

        // The PDF actions show the loader first. handleActionState hides it again when the result
        // arrives, while the approval actions leave it untouched here.
        fun printPdf() {
            setLoader(true)
            multiSelectViewModel.performAction(this.activity, "print_pdf")
        }

        fun exportPdf() {
            setLoader(true)
            multiSelectViewModel.performAction(this.activity, "download_pdf")
        }

        // This reads the flow's current value, not the emitted one. The bar becomes visible only
        // for a non-empty selection and is left as it is otherwise.
        val items = multiSelectViewModel.actionState.value?.selectedIds
        if (items != null && StringUtils.isListNotEmpty(items)) {
            binding?.root?.visibility = View.VISIBLE

            observer?.let { observer ->

                val activity = activity
                val binding = binding
                val selectedIds = selectedIds

                val actionItems = mutableListOf<ActionItem>()

                // The approval buttons are added only for keys in approvalActions and are disabled
                // above 25 selected ids.
                if (approvalActions.contains("submit")) {
                    actionItems.add(
                        ActionItem(
                            label = activity.getString(R.string.submit_for_approval),
                            onClick = { submitForApproval() },
                            disabled = selectedIds.size > 25,
                            actionKey = "submitForApproval",
                            iconRes = R.drawable.details_submit_for_approval,
                            isPrimary = true
                        )
                    )
                }
                if (approvalActions.contains("approve")) {
                    actionItems.add(
                        ActionItem(
                            label = activity.getString(R.string.approve),
                            onClick = { approve() },
                            disabled = selectedIds.size > 25,
                            actionKey = "approve",
                            iconRes = R.drawable.details_approve,
                            isPrimary = true
                        )
                    )
                }
                // Print is always offered and is disabled above 50 selected ids.
                actionItems.add(
                    ActionItem(
                        label = activity.getString(R.string.zb_print_pdf),
                        onClick = { printPdf() },
                        disabled = selectedIds.size > 50,
                        actionKey = "print_pdf",
                        iconRes = R.drawable.ic_zb_print_icon,
                        isPrimary = false
                    )
                )
                // Export is always offered and is disabled above 100 selected ids.
                actionItems.add(
                    ActionItem(
                        label = activity.getString(R.string.zohoinvoice_android_invoice_menu_exportpdf),
                        onClick = { exportPdf() },
                        disabled = selectedIds.size > 100,
                        actionKey = "download_pdf",
                        iconRes = R.drawable.ic_zb_download_icon,
                        isPrimary = false
                    )
                )

                val primaryItems = actionItems.filter { it.isPrimary }
                val secondaryItems = actionItems.filter { !it.isPrimary }
                val noPrimaryItems = primaryItems.isEmpty()
                // With more than three actions only the primary ones get buttons; the rest sit behind a more button.
                val showMoreButton = actionItems.size > 3
                // With submit and approve both present there are four items, so only the two
                // primary buttons show and the PDF actions move behind the more button. With only
                // submit there are three items, and all of them show inline.
                val visibleItems = if (showMoreButton) primaryItems else actionItems

                val container = binding?.actionButtonsLayout
                container?.removeAllViews()
                val inflater = LayoutInflater.from(activity)

                visibleItems.forEachIndexed { index, item ->
                    val isPrimary = item.isPrimary
                    // Only a primary button is filled. When the more button is shown, only the
                    // first one is filled.
                    val highlighted = isPrimary && (!showMoreButton || index == 0)
                    val isFirst = index == 0
                    // The last inline button gets the wide end margin unless the more button
                    // follows it.
                    val isLast = !showMoreButton && index == visibleItems.size - 1
                    // The condition reduces to noPrimaryItems or isPrimary. Text buttons take
                    // weight 0.5, and secondary buttons beside primaries take 0.1 and show only
                    // their icon.
                    val weight = if (noPrimaryItems || isPrimary && primaryItems.size >= 2 || isPrimary) 0.5f else 0.1f
                    if (container != null) {
                        val view = inflater.inflate(R.layout.list_action_button, container, false) as LinearLayout
                        val actionText = view.findViewById<RobotoRegularTextView>(R.id.action_text)
                        val icon = view.findViewById<AppCompatImageView>(R.id.icon)
                        actionText?.text = item.label
                        item.iconRes?.let { iconRes ->
                            val drawable = ContextCompat.getDrawable(activity, iconRes)
                            if (drawable != null && icon != null) {
                                icon.setImageDrawable(drawable)
                            }
                        }
                        // Primary buttons show text only. Secondary buttons show only the icon
                        // when primaries exist, and both text and icon otherwise.
                        if (isPrimary) {
                            icon?.visibility = View.GONE
                        } else if (!noPrimaryItems && actionText != null) {
                            actionText.visibility = View.GONE
                        }
                        // DialogActionClickListener gets the observer, the item and its onClick.
                        // Any check of the disabled flag happens inside that listener, since here
                        // the flag only changes the styling.
                        view.setOnClickListener(DialogActionClickListener(observer, item, 1, item.onClick))
                        if (item.disabled) {
                            view.background = ContextCompat.getDrawable(
                                activity,
                                if (highlighted) R.drawable.more_action_button_primary_disabled
                                else R.drawable.more_action_button_disabled
                            )
                            actionText?.setTextColor(ContextCompat.getColor(activity, R.color.zb_disabled_text_color))
                            icon?.imageTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.zb_disabled_text_color))
                        } else if (highlighted) {
                            view.background = ContextCompat.getDrawable(activity, R.drawable.more_action_button_primary_enabled)
                            actionText?.setTextColor(ContextCompat.getColor(activity, R.color.white))
                            icon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white))
                        } else {
                            view.background = ContextCompat.getDrawable(activity, R.drawable.more_action_button_enabled)
                            actionText?.setTextColor(ContextCompat.getColor(activity, R.color.black))
                            icon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black))
                        }
                        // Width 0 with a weight lets the LinearLayout share the row by weight. The
                        // first button gets a 20dp start margin and the rest 5dp.
                        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
                        params.marginStart = activity.resources.getDimensionPixelSize(
                            if (isFirst) R.dimen.zb_dimen_20dp else R.dimen.zb_dimen_5dp
                        )
                        params.marginEnd = activity.resources.getDimensionPixelSize(
                            if (isLast) R.dimen.zb_dimen_20dp else R.dimen.zb_dimen_5dp
                        )
                        view.layoutParams = params
                        container.addView(view)
                    }
                }

                if (showMoreButton && container != null) {
                    val moreButton =
                        inflater.inflate(R.layout.list_more_action_button, container, false) as AppCompatImageView
                    val horizontalPadding = activity.resources.getDimensionPixelSize(R.dimen.zb_dimen_10dp)
                    val verticalPadding = activity.resources.getDimensionPixelSize(R.dimen.zb_dimen_20dp)
                    moreButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    // The more button lists only the secondary items, copied into a new list for
                    // InvoiceMenuClickListener.
                    moreButton.setOnClickListener(InvoiceMenuClickListener(0, ArrayList(secondaryItems), observer, activity))
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.marginStart = activity.resources.getDimensionPixelSize(R.dimen.zb_dimen_10dp)
                    params.marginEnd = activity.resources.getDimensionPixelSize(R.dimen.zb_dimen_20dp)
                    moreButton.layoutParams = params
                    container.addView(moreButton)
                }
            }
        }
    }
}
