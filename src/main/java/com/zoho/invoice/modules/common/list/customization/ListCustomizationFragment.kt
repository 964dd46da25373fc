/*
 * A bottom sheet that lets the user choose which fields fill each slot of a sample list row, and
 * move them between slots. onCreateView inflates the layout, checks that each required child
 * exists, and builds the binding. onViewCreated then asks the view model to load columns from the
 * fragment arguments, maps slot keys to the sample row's text views, and collects uiState while
 * started: each state fills the slots and rebuilds the field list below them. Close, save,
 * long-click, drag and item-click handling live in separate listener classes built with this
 * fragment, and they share columnViews, viewModel and the binding, which is null outside the
 * view's lifetime.
 */
package com.zoho.invoice.modules.common.list.customization

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings

import databinding.ListColumnCustomizationLayoutBinding

import cart.ui.ClickDispatcher

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.views.RobotoMediumButton

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ListCustomizationFragment : InjectableBottomSheetFragment() {

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Maps each slot key to its text view in the sample row. Each key is also the position string
     * that columns are matched against, and it becomes the view's tag. The map stays null until
     * onViewCreated runs.
     */
    var columnViews: HashMap<String, TextView?>? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so every later access goes through a
     * null-safe call.
     */
    private var binding: ListColumnCustomizationLayoutBinding? = null
    /**
     * One listener instance is shared by every slot that currently allows a long press.
     */
    val columnLongClickListener = FragmentLongClickListener(this)
    val viewModel: EntityListColumnViewModel by viewModels()

    companion object {
        // Acts only on the second and fourth secondary views, and only when they are TextViews;
        // any other view, or null, is left unchanged. For example, passing fourth_secondary_data
        // with alignStart false sets END, while the same call on first_secondary_data does
        // nothing.
        @JvmStatic
        fun setSecondaryDataGravity(view: View?, alignStart: Boolean) {
            if (view?.id == R.id.second_secondary_data || view?.id == R.id.fourth_secondary_data) {
                (view as? TextView)?.apply {
                    gravity = if (alignStart) {
                        Gravity.START
                    } else {
                        Gravity.END
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.list_column_customization_layout, container, false)

        // Every view of the layout is required; a missing one fails with its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
            ?: missingView(R.id.close)
        // The result is discarded; the lookup is kept only so the check fails at once if the
        // layout lacks this view.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.customization_layout)
            ?: missingView(R.id.customization_layout)
        val customizationList = ViewBindings.findChildViewById<LinearLayout>(view, R.id.customization_list)
            ?: missingView(R.id.customization_list)
        val firstPrimaryData = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.first_primary_data)
            ?: missingView(R.id.first_primary_data)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.first_row)
            ?: missingView(R.id.first_row)
        val firstSecondaryData = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.first_secondary_data)
            ?: missingView(R.id.first_secondary_data)
        val fourthSecondaryData = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.fourth_secondary_data)
            ?: missingView(R.id.fourth_secondary_data)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.header)
            ?: missingView(R.id.header)
        ViewBindings.findChildViewById<NestedScrollView>(view, R.id.list_customization_layout)
            ?: missingView(R.id.list_customization_layout)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.module_skeleton_layout)
            ?: missingView(R.id.module_skeleton_layout)
        val save = ViewBindings.findChildViewById<RobotoMediumButton>(view, R.id.save)
            ?: missingView(R.id.save)
        ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.save_container)
            ?: missingView(R.id.save_container)
        val secondPrimaryData = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.second_primary_data)
            ?: missingView(R.id.second_primary_data)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.second_row)
            ?: missingView(R.id.second_row)
        val secondSecondaryData = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.second_secondary_data)
            ?: missingView(R.id.second_secondary_data)
        val tertiaryData = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tertiary_data)
            ?: missingView(R.id.tertiary_data)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.third_row)
            ?: missingView(R.id.third_row)
        val thirdSecondaryData = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.third_secondary_data)
            ?: missingView(R.id.third_secondary_data)

        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        val root = view as RelativeLayout
        this.binding = ListColumnCustomizationLayoutBinding(
            root, close, customizationList, firstPrimaryData, firstSecondaryData, fourthSecondaryData,
            save, secondPrimaryData, secondSecondaryData, tertiaryData, thirdSecondaryData
        )

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty bundle, so loading runs even when no arguments were set.
        viewModel.loadEntityListColumns(arguments ?: bundleOf())

        columnViews = hashMapOf(
            "first_primary_data" to binding?.firstPrimaryData,
            "second_primary_data" to binding?.secondPrimaryData,
            "tertiary_data" to binding?.tertiaryData,
            "first_secondary_data" to binding?.firstSecondaryData,
            "second_secondary_data" to binding?.secondSecondaryData,
            "third_secondary_data" to binding?.thirdSecondaryData,
            "fourth_secondary_data" to binding?.fourthSecondaryData
        )

        binding?.apply {
            close.setOnClickListener(ClickDispatcher(this@ListCustomizationFragment, 5))
            save.setOnClickListener(SaveColumnsClickListener(this@ListCustomizationFragment))
        }

        // repeatOnLifecycle cancels collection at STOPPED and restarts it at STARTED.
        // collectLatest drops a half-finished render when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { uiState ->
                    val columns = uiState.columns ?: return@collectLatest
                    columnViews?.forEach { entry ->
                        val field = columns.find { it.position == entry.key }
                        entry.value?.text = field?.key
                        entry.value?.tag = entry.key
                        // A long press is allowed only on slots that hold a field and whose key is
                        // in viewModel.positions. Otherwise the listener is removed, so a slot
                        // emptied by a new state stops reacting.
                        if (StringUtils.isNotEmpty(field?.key) && entry.key in viewModel.positions) {
                            entry.value?.setOnLongClickListener(columnLongClickListener)
                        } else {
                            entry.value?.setOnLongClickListener(null)
                        }
                    }

                    // The list is rebuilt from scratch on every state; without this call, rows
                    // would pile up after each emission.
                    binding?.customizationList?.removeAllViews()
                    columns.forEach { columnItem ->
                        if (!StringUtils.isNotEmpty(columnItem.position) || columnItem.position in viewModel.positions) {
                            val li = LayoutInflater.from(context).inflate(R.layout.list_customization_line_item, binding?.customizationList, false)
                            val label = ViewBindings.findChildViewById<RobotoRegularTextView>(li, R.id.label)
                                ?: throw NullPointerException("Missing required view with ID: ".plus(li.resources.getResourceName(R.id.label)))
                            val selectionImage = ViewBindings.findChildViewById<AppCompatImageView>(li, R.id.selection_image)
                                ?: throw NullPointerException("Missing required view with ID: ".plus(li.resources.getResourceName(R.id.selection_image)))
                            val root = li as LinearLayout
                            label.text = columnItem.key
                            root.tag = columnItem.value
                            // RippleDrawable is a LayerDrawable; layer 0 is expected to be a
                            // GradientDrawable. If the background has another shape, the safe
                            // casts give null and the colour calls below are skipped.
                            val background: LayerDrawable? = root.background as? RippleDrawable
                            val backgroundGradient: GradientDrawable? = background?.getDrawable(0) as? GradientDrawable
                            // Mutating first keeps the colour change from reaching other rows that
                            // share the same drawable state.
                            backgroundGradient?.mutate()
                            // A non-blank position means the column is already placed, so it gets
                            // the selected fill, a stroke, and the checked image. The tint is
                            // cleared so the checkbox keeps its own colours; the unselected branch
                            // sets a tint instead.
                            if (!columnItem.position.isNullOrBlank()) {
                                backgroundGradient?.setColor(ContextCompat.getColor(mActivity, R.color.zb_selected_item_bg))
                                backgroundGradient?.setStroke(DensityUtils.dpToPx(1f), ContextCompat.getColor(mActivity, R.color.action_text_color))
                                selectionImage.setImageResource(R.drawable.zb_round_checkbox_selected)
                                selectionImage.imageTintList = null
                            } else {
                                backgroundGradient?.setColor(ContextCompat.getColor(mActivity, R.color.zb_white))
                                backgroundGradient?.setStroke(DensityUtils.dpToPx(1f), ContextCompat.getColor(mActivity, R.color.zf_voice_hint_text_color))
                                selectionImage.setImageResource(R.drawable.ic_zb_radio_button_unselected)
                                selectionImage.imageTintList =
                                    ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.zf_voice_hint_text_color))
                            }
                            // The listener receives this row's column item, so the tap acts on
                            // that column.
                            root.setOnClickListener(ListCustomizationClickListener(this@ListCustomizationFragment, columnItem, 0))
                            binding?.customizationList?.addView(root)
                        } else {
                            // Fixed rows show only the label and get no click listener, so they
                            // cannot be toggled.
                            val li = LayoutInflater.from(context).inflate(R.layout.list_customization_fixed_line_item, binding?.customizationList, false)
                            val label = ViewBindings.findChildViewById<RobotoRegularTextView>(li, R.id.label)
                                ?: throw NullPointerException("Missing required view with ID: ".plus(li.resources.getResourceName(R.id.label)))
                            val root = li as LinearLayout
                            label.text = columnItem.key
                            binding?.customizationList?.addView(root)
                        }
                    }
                }
            }
        }

        // Only the four secondary slots accept drops, and each listener is given its own target
        // view. The primary and tertiary views get no drag listener.
        listOfNotNull(binding?.firstSecondaryData, binding?.secondSecondaryData, binding?.thirdSecondaryData, binding?.fourthSecondaryData).forEach {
            it.setOnDragListener(ColumnDragListener(it, this))
        }

        val baseAppDelegate = BaseAppDelegate.instance
        // Screen tracking runs only when Apptics is enabled; onDestroyView uses the same check to
        // send the matching detach.
        if (baseAppDelegate?.isAppticsEnabled == true) {
            ZAnalyticsGraph.screenTracker().onScreenAttached("list_column_customization_screen")
        }
    }

    override fun onDestroyView() {
        val baseAppDelegate = BaseAppDelegate.instance
        if (baseAppDelegate?.isAppticsEnabled == true) {
            ZAnalyticsGraph.screenTracker().onScreenDetached("list_column_customization_screen")
        }
        // Cleared before super so the destroyed view hierarchy is not held. Calls made later
        // through binding?. simply do nothing.
        binding = null
        super.onDestroyView()
    }
}
