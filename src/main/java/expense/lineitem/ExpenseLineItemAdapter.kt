/*
 * Binds expense line items to rows inflated from expense_line_item, showing the account, the
 * formatted amount, a tax name and a tax category cut to three words. A row's background shape and
 * divider depend on its position and on hasRoundedBackground. Selection mode shows checkboxes and
 * hides the arrow and ripple. The row whose id equals highlightedLineItemId gets a colour fade.
 * Callers set the public fields, which are read only at bind time, so a change shows only once the
 * rows are bound again.
 */
package expense.lineitem

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.CheckBoxBinding
import cart.ui.CartLineItemClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularCheckBox
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.DeferredActionRunnable
import com.zoho.invoice.util.InvoiceUtil
import java.math.BigDecimal

class ExpenseLineItemAdapter(
    @JvmField val onItemClick: (ExpenseLineItemData) -> Unit,
    @JvmField val onSelectionChanged: (lineItemId: Long, isChecked: Boolean) -> Unit,
    val orgCurrencyFormat: String,
    val hasRoundedBackground: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fields below have no change notification of their own, so setting any of them changes
     * nothing on screen until the affected rows are bound again.
     */
    @JvmField var selectionEnabled = false
    var reverseChargeEnabled = false
    var lineItems: ArrayList<ExpenseLineItemData> = ArrayList()
    /**
     * Compared by lineItemId in onBindViewHolder to set each checkbox.
     */
    var selectedLineItemIds: Set<Long> = LinkedHashSet()
    /**
     * Only one row can match at a time, and a null value matches no row unless an item's id is
     * also null.
     */
    var highlightedLineItemId: Long? = null
    var currencySymbol: String = ""

    inner class ExpenseLineItemViewHolder(@JvmField val binding: CheckBoxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter: ExpenseLineItemAdapter get() = this@ExpenseLineItemAdapter
    }

    /**
     * Looks up each required child by hand, in the order account_name, amount, divider,
     * selection_checkbox, tax_category, tax_name. missingId always holds the id being looked up,
     * so the exception names the first one the layout lacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.expense_line_item, parent, false)
        var missingId = R.id.account_name
        val accountName = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.account_name)
        if (accountName != null) {
            missingId = R.id.amount
            val amount = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.amount)
            if (amount != null) {
                missingId = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                if (divider != null) {
                    missingId = R.id.selection_checkbox
                    val checkBox = ViewBindings.findChildViewById<RobotoRegularCheckBox>(view, R.id.selection_checkbox)
                    if (checkBox != null) {
                        missingId = R.id.tax_category
                        val taxCategory = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_category)
                        if (taxCategory != null) {
                            missingId = R.id.tax_name
                            val taxName = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_name)
                            if (taxName != null) {
                                val binding = CheckBoxBinding(
                                    view as LinearLayout,
                                    accountName,
                                    amount,
                                    divider,
                                    checkBox,
                                    taxCategory,
                                    taxName
                                )
                                return ExpenseLineItemViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount() = lineItems.size

    /**
     * Every visual property is set on every bind, with no early return, because recycled rows
     * still carry values from the item they showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ExpenseLineItemViewHolder
        val binding = viewHolder.binding
        val hasRoundedBackground = hasRoundedBackground

        val item = lineItems[position]
        val isSelected = selectedLineItemIds.contains(item.lineItemId)

        // An amount that cannot be parsed, such as "abc", shows as zero and does not fail the
        // bind.
        val amount = runCatching { BigDecimal(item.amount) }.getOrElse { BigDecimal.ZERO }
        binding.subtitleText.text =
            InvoiceUtil.formatCurrency(currencySymbol, orgCurrencyFormat, amount)

        binding.titleText.text = item.expenseAccountName
        // The reverse-charge tax name replaces the plain one while reverseChargeEnabled is set; a
        // blank result hides the line.
        val nameValue = if (reverseChargeEnabled) {
            item.reverseChargeTaxNameFormatted
        } else item.taxNameFormatted
        binding.secondaryText.text = nameValue
        binding.secondaryText.visibility =
            if (nameValue.isNotBlank()) View.VISIBLE else View.GONE

        // Long tax category names are cut down to their first three words
        var value = item.taxCategoryName
        val primaryTextVisibility = if (value.isNotBlank()) {
            View.VISIBLE.also {
                // Splitting on whitespace turns "Goods and Services Tax" (4 words) into "Goods and
                // Services...". A leading space adds an empty first word, so " a b c" becomes " a
                // b...".
                val words = value.split("\\s+".toRegex())
                if (words.size > 3) {
                    value =
                        words[0] + " " + words[1] + " " + words[2] + "..."
                }
                binding.primaryText.text = value
            }
        } else View.GONE
        binding.primaryText.visibility = primaryTextVisibility

        if (item.lineItemId == highlightedLineItemId) {
            // Fade the highlighted row from the theme's highlight colour to transparent
            val context = binding.root.context
            val typedValue = TypedValue()
            // Passing true resolves the attribute through any references, so data holds the final
            // colour value.
            context.theme.resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true)
            val highlightColor = typedValue.data
            val defaultColor = ContextCompat.getColor(context, R.color.transparent)
            val animator = ValueAnimator.ofObject(
                ArgbEvaluator(),
                highlightColor, defaultColor
            )
            animator.duration = 500L
            animator.addUpdateListener(ExpenseLineItemColorAnimator(holder = viewHolder))
            animator.start()

            val delayMillis = 600L
            // Posted 600 ms later, just after the 500 ms fade ends. The row is passed so the
            // action runs against this holder.
            binding.root.postDelayed(DeferredActionRunnable(2, this, viewHolder), delayMillis)
        }

        // With one item, the row is both first and last, so the first branch applies when
        // backgrounds are rounded. With three rounded rows, row 0 gets the top shape with no
        // divider, row 1 the plain shape, and row 2 the bottom shape.
        val isFirst = position == 0
        val isLast = position == lineItems.size - 1
        val (backgroundRes, rippleRes, dividerVisibility) =
            if (hasRoundedBackground && isFirst && isLast) {
                Triple(
                    R.drawable.bg_expense_line_item_full,
                    R.drawable.bg_expense_line_item_full_ripple,
                    View.GONE
                )
            } else if (hasRoundedBackground && isLast) {
                Triple(
                    R.drawable.bg_expense_line_item_bottom,
                    R.drawable.bg_expense_line_item_bottom_ripple,
                    View.VISIBLE
                )
            } else if (isFirst) {
                Triple(
                    R.drawable.bg_expense_line_item_top,
                    R.drawable.bg_expense_line_item_top_ripple,
                    View.GONE
                )
            } else {
                Triple(
                    R.drawable.bg_expense_line_item,
                    R.drawable.bg_expense_line_item_ripple,
                    View.VISIBLE
                )
            }

        binding.root.setBackgroundResource(backgroundRes)
        binding.divider.visibility = dividerVisibility

        val checkBox = binding.checkBox
        // Set on every bind whether or not the checkbox is visible, so toggling selectionEnabled
        // later shows the right state.
        checkBox.isChecked = isSelected
        checkBox.visibility =
            if (selectionEnabled) View.VISIBLE else View.GONE

        // The trailing arrow and the ripple foreground appear together, only when selection is off
        // and backgrounds are not rounded.
        val isDrawableVisible = !selectionEnabled && !hasRoundedBackground
        binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (isDrawableVisible) R.drawable.ic_zb_expense_arrow_right else 0, 0
        )
        binding.subtitleText.compoundDrawablePadding = binding.subtitleText.resources.getDimensionPixelSize(
            R.dimen.zf_size_4dp)

        binding.root.foreground =
            if (isDrawableVisible)
                AppCompatResources.getDrawable(binding.root.context, rippleRes)
            else null

        // The listener gets both the holder and this row's item, so it does not depend on a stale
        // adapter position.
        binding.root.setOnClickListener(CartLineItemClickListener(2, viewHolder, item))
    }
}
