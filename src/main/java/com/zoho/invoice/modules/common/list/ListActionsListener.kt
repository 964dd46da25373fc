/*
 * Serves three unrelated callbacks from one class, and each callback casts the same target to the
 * type it needs. The corner-size operator expects a RectF, the task completion callback expects a
 * TaskQueue.Entry, and the toolbar menu handler expects a ListFragment. A callback reached with a
 * target of another type throws ClassCastException. The menu handler maps item ids 0 to 3 to
 * sorting, search, barcode search and a count or view-switch popup, calling back into the fragment
 * for each.
 */
package com.zoho.invoice.modules.common.list

import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoRegularTextView
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
import util.InvoiceFeatureAccess
import work.TaskQueue
import kotlin.math.min

class ListActionsListener(private val target: Any) : Toolbar.OnMenuItemClickListener, OnCompleteListener<Any>, CornerSizeUnaryOperator {

    /**
     * Turns an absolute corner size into one relative to the shorter side of the RectF target and
     * returns relative sizes unchanged. Example: an 8 px corner on a 100 by 40 rect gives 8 / 40 =
     * 0.2. A zero width or height gives an infinite or NaN fraction.
     */
    override fun apply(cornerValue: CornerSize): CornerSize {
        val rectF = target as RectF
        if (cornerValue is RelativeCornerSize)
            return cornerValue
        return RelativeCornerSize(cornerValue.getCornerSize(rectF) / min(rectF.width(), rectF.height()))
    }

    /**
     * Completes the entry's completion source with null whatever the task's outcome; trySetResult
     * does not throw if the source is already complete.
     */
    override fun onComplete(task: Task<Any>) {
        (target as TaskQueue.Entry).completionSource.trySetResult(null)
    }

    /**
     * item must not be null, or the !! throws. Ids other than 0 to 3 return false, leaving the
     * click unconsumed.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val listFragment = target as ListFragment
        when (item!!.itemId) {
            0 -> {
                listFragment.showSortBottomSheet()

                return true
            }
            1 -> {
                listFragment.openSearch(false)

                return true
            }
            2 -> {
                listFragment.openSearch(true)
                TrackingUtils.trackEvent("item_list", "barcode_scan")
                return true
            }
            3 -> {
                // The popup is offered only for items or item groups, and only with delete
                // permission on item_groups. Every other case, and a missing toolbar view, falls
                // back to the count sheet.
                val entity = listFragment.mListPresenter.entity
                if ((entity == "items" || entity == "item_groups") && InvoiceFeatureAccess.hasDeletePermission(listFragment.mActivity, "item_groups")) {
                    // The popup anchors on the toolbar view whose id equals the menu item id.
                    val view = listFragment.binding?.listToolbar?.root?.findViewById<View>(item.itemId)
                    if (view != null) {
                        val popupView = LayoutInflater.from(listFragment.mActivity)
                                .inflate(R.layout.item_list_more_actions_popup, null, false)
                        // Throws with the name of any popup view the layout lacks; the divider and
                        // switcher views are checked here but not used.
                        fun missingView(id: Int): Nothing =
                                throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(id))

                        val groupViewImage = ViewBindings.findChildViewById<AppCompatImageView>(popupView, R.id.group_view_image)
                                ?: missingView(R.id.group_view_image)
                        val groupViewLayout = ViewBindings.findChildViewById<LinearLayout>(popupView, R.id.group_view_layout)
                                ?: missingView(R.id.group_view_layout)
                        val groupViewText = ViewBindings.findChildViewById<RobotoRegularTextView>(popupView, R.id.group_view_text)
                                ?: missingView(R.id.group_view_text)
                        ViewBindings.findChildViewById<View>(popupView, R.id.item_group_divider)
                                ?: missingView(R.id.item_group_divider)
                        ViewBindings.findChildViewById<LinearLayout>(popupView, R.id.item_group_switcher_layout)
                                ?: missingView(R.id.item_group_switcher_layout)
                        ViewBindings.findChildViewById<RobotoRegularTextView>(popupView, R.id.item_group_view_label)
                                ?: missingView(R.id.item_group_view_label)
                        val listViewImage = ViewBindings.findChildViewById<AppCompatImageView>(popupView, R.id.list_view_image)
                                ?: missingView(R.id.list_view_image)
                        val listViewLayout = ViewBindings.findChildViewById<LinearLayout>(popupView, R.id.list_view_layout)
                                ?: missingView(R.id.list_view_layout)
                        val listViewText = ViewBindings.findChildViewById<RobotoRegularTextView>(popupView, R.id.list_view_text)
                                ?: missingView(R.id.list_view_text)
                        val totalCountRow = ViewBindings.findChildViewById<LinearLayout>(popupView, R.id.total_count_row)
                                ?: missingView(R.id.total_count_row)

                        // The root must be a CardView. The last argument makes the window
                        // focusable, so it takes key input such as back while shown.
                        val popupWindow = PopupWindow(popupView as CardView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                        // PopupWindow elevation is given in pixels, not dp.
                        popupWindow.elevation = 10F
                        val entity = listFragment.mListPresenter.entity
                        // Closes the popup before opening the count sheet.
                        totalCountRow.setOnClickListener(
                                View.OnClickListener {
                                    popupWindow.dismiss()
                                    listFragment.showCountBottomSheet(false)
                                })

                        /* item groups */
                        if (entity == "item_groups") {
                            // On the item groups list the group option is drawn in the link colour
                            // and the list option in primary text colour; on the items list both
                            // keep the layout's own colours.
                            val activeColor = ContextCompat.getColor(listFragment.mActivity, R.color.zb_link_blue)
                            val inactiveColor = ContextCompat.getColor(listFragment.mActivity, R.color.zb_primary_text)

                            groupViewImage.setColorFilter(activeColor)
                            groupViewText.setTextColor(activeColor)

                            listViewImage.setColorFilter(inactiveColor)
                            listViewText.setTextColor(inactiveColor)
                        }
                        groupViewLayout.setOnClickListener(GroupsClickListener(entity, popupWindow, listFragment))
                        listViewLayout.setOnClickListener(MultiClickListener(entity, popupWindow, 0, listFragment))
                        // Shown below the menu item view and aligned to its end edge.
                        popupWindow.showAsDropDown(view, 0, 0, Gravity.END)
                    } else
                        listFragment.showCountBottomSheet(false)
                    return true
                }
                listFragment.showCountBottomSheet(false)
                return true
            }
        }
        return false
    }
}
