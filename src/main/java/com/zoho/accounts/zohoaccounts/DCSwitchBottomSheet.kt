/*
 * Lets the user pick a data centre from the stored login entries, listed in a bottom sheet that
 * opens fully expanded. The url_for argument read in onCreate decides which entries are listed.
 * Tapping any row except the current data centre passes that entry to onSelected and dismisses the
 * sheet, while the current one shows a selection icon and ignores taps. onDismiss finishes the
 * host activity unless finishActivityOnDismiss is true.
 */
package com.zoho.accounts.zohoaccounts

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.zoho.erp.retail.R

import java.util.Objects
import java.util.stream.Collectors

class DCSwitchBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set by the host before show. When it is null, a selection only dismisses the sheet.
     */
    var onSelected: ((ZIAMLoginModel) -> Unit)? = null
    var finishActivityOnDismiss = false
    var urlFor = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
        // The value is -1 only when there is no arguments bundle. A bundle without the key yields
        // 0 from getInt.
        urlFor = arguments?.getInt("com.zoho.accounts.url_for") ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.dc_switch_bottomsheet,
            container,
            false
        )
        val recyclerView =
            view.findViewById<RecyclerView>(R.id.recyclerViewItems)
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext()
        )
        var items: List<ZIAMLoginModel> = IAMConfig.getInstance()
            .allZIAMUsers
        // Example: entries whose url is null, empty and set leave a list holding only the third.
        // Any other urlFor keeps every entry.
        if (1 == urlFor) {
            items = items.stream().filter { Objects.nonNull(it.url) }
                .filter { !it.url!!.isEmpty() }.collect(Collectors.toList())
        }
        val adapter = ItemAdapter(
            items
        ) { selected ->
            if (onSelected != null) {
                onSelected!!.invoke(
                    selected
                )
            }
            dismiss()
        }
        recyclerView.adapter = adapter
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // False is the default, so a sheet shown without changing the flag ends its activity when
        // dismissed. The activity check skips this once the fragment is no longer attached.
        if (!finishActivityOnDismiss) {
            if (activity != null) {
                requireActivity().finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The state-loss variant lets the dismissal go through even if the host's state has
        // already been saved.
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // design_bottom_sheet is the Material sheet container. Expanding it, skipping the
            // collapsed state and keeping it hideable make it open fully and drag straight down to
            // hidden.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isHideable = true
            }
        }
    }

    class ItemAdapter(
        val items: List<ZIAMLoginModel>,
        val onItemSelected: (ZIAMLoginModel) -> Unit
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Captured once when the adapter is built, and every bind compares rows against this
         * value.
         */
        val currentDc = IAMConfig.getInstance().oAuth2SDKConfigInstance.dc

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.dc_switch_item,
                    parent,
                    false
                )
            return ItemViewHolder(
                view
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ItemViewHolder).apply {
                // Reset first so that a recycled row does not keep the icon from the current data
                // centre's row.
                selectionIcon.visibility = View.GONE
                val item = items[position]
                val context = holder.itemView.context
                Util.applyLocale(context)
                nameView.text = context.getString(item.dc.nameRes)
                // The click listener is cleared for the current data centre so that a recycled row
                // cannot keep a handler from another item.
                if (item.dc == currentDc) {
                    selectionIcon.visibility = View.VISIBLE
                    itemRoot.setOnClickListener(null)
                } else {
                    itemRoot.setOnClickListener { view ->
                        onItemSelected(
                            item
                        )
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        class ItemViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val nameView: TextView = itemView.findViewById(R.id.textItem)
            val itemRoot: LinearLayout = itemView.findViewById(R.id.itemRoot)
            val selectionIcon: ImageView = itemView.findViewById(R.id.iv_selection)
        }
    }

    companion object {
    }
}
