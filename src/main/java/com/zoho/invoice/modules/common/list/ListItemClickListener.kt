/*
 * One click listener shared by three kinds of rows, chosen by kind: 0 opens a list entry, 1 opens
 * the location editor for a batch row in item creation, and any other value toggles or explains a
 * communication method. target and payload are cast to the types that each kind expects, so a
 * mismatched pair throws ClassCastException at click time.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import app.communication.ConfigureCommunicationAdapter
import app.databinding.CommunicationMethodBinding
import app.databinding.ItemSpinnerHolder
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import cart.viewmodel.BalloonViewHelper
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class ListItemClickListener(val kind: Int, val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(it: View?) {
        // kind selects which owner this shared listener was created for
        when(kind) {
            0 -> {
                // The first element of the payload Triple must be the String id passed to
                // openEntity.
                val fragment = target as ListFragment
                val `object` = payload as Triple<*, *, *>
                fragment.openEntity(`object`.first as String)
                fragment.updateProgressBar(true)
            }
            1 -> {
                val fragment = target as ItemCreateFragment
                val spinnerHolder = payload as ItemSpinnerHolder
                var index = 0
                val binding = fragment.taxRulesViewModel
                // index stays 0 when the view model or its warehouse container is null, and
                // indexOfChild returns -1 if the holder's container is not a child.
                binding?.warehouseContainer?.let { layout ->
                    index = layout.indexOfChild(spinnerHolder.container)
                }
                val text: CharSequence? = spinnerHolder.valueField.text
                fragment.openLocationEditor(
                    index,
                    text.toString(),
                    "batches"
                )
            }
            else -> {
                val binding = target as CommunicationMethodBinding
                val adapter = payload as ConfigureCommunicationAdapter
                val context = adapter.context
                val selector = binding.selector
                val icon = binding.iconView
                // A clickable selector toggles its selection and flips the selected state of the
                // icon, label and root together, so they stay in step.
                if (selector?.isClickable == true) {
                    selector.changeSelection()
                    icon.isSelected = !icon.isSelected
                    binding.labelView.isSelected = !binding.labelView.isSelected
                    binding.root.isSelected = !binding.root.isSelected
                } else {
                    // Explain why this method can't be selected
                    val message: String = selector?.getBalloonText()?.let {
                        if (it.second != null) {
                            context.getString(it.first, context.getString(it.second ?: R.string.zb_disabled_by_default))
                        } else {
                            context.getString(it.first)
                        }
                    } ?: run { context.getString(R.string.zb_disabled_by_default) }
                    val builder = Balloon.Builder(context)
                    builder.setText(message)
                    builder.setPadding(10)
                    builder.setText(message)
                    builder.setArrowSize(5)
                    builder.setPadding(7)
                    builder.setCornerRadius(7f)
                    builder.setMaxWidth(275)
                    builder.setTextLineSpacing(1.2f)
                    builder.setTextSize(13f)
                    builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    builder.setLifecycleOwner(adapter.lifecycleOwner)
                    BalloonViewHelper.showBalloon(binding.root, builder.build())
                }
            }
        }
    }
}
