/*
 * Shows up to three approver avatars in a card, with a "+N" badge on the third when there are more
 * approvers. Either constructor calls initView, which inflates the card and wraps it in an
 * ApproverLayoutBinding. setApprovers then rebuilds the approvers_image row: for each of the first
 * three approvers it inflates an item view, loads a photo URL derived from the approver's zuid,
 * and appends the item. All later work goes through binding, so initView has to run first, which
 * both constructors ensure.
 */
package com.zoho.invoice.ui.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.loadImageWithDefaults
import com.zoho.finance.views.ImageSizeOptions
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.model.common.ApproverDetails
import app.databinding.ApproverLayoutBinding
import java.util.ArrayList

class ViewApprovalHistoryLayout : FrameLayout {

    /**
     * Assigned in initView. The safe calls in setApprovers do nothing if it is still null.
     */
    var binding: ApproverLayoutBinding? = null

    /**
     * Both constructors take attrs, so this view is built from XML or with explicit attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun setApprovers(approverList: ArrayList<ApproverDetails>) {
        // Clearing first means repeated calls replace the avatars instead of appending to them.
        binding?.approversImage?.removeAllViews()
        approverList.forEachIndexed { index, approverDetails ->
            // Only the first three approvers get an image; the third shows the remaining count
            if (index < 3) {
                val approverVal = approverDetails
                val totalApproverCount = approverList.size
                val approverCount: Int
                val imgView = R.drawable.zf_empty_user_photo
                val approverZUID = approverVal.zuid
                // The parent supplies layout params, but attachToRoot is false because the item is
                // added explicitly further down.
                val imageView = LayoutInflater.from(context).inflate(
                    R.layout.details_approver_image_layout,
                    binding?.approversImage,
                    false
                )

                // Fails fast with an NPE naming the resource if the item layout lacks this view.
                val additionalApproverCount =
                    ViewBindings.findChildViewById<RobotoRegularTextView>(imageView, R.id.additional_approver_count)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                imageView.resources.getResourceName(R.id.additional_approver_count)
                            )
                        )
                val approverImage = ViewBindings.findChildViewById<ImageView>(imageView, R.id.approver_image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            imageView.resources.getResourceName(R.id.approver_image)
                        )
                    )
                // Assumes the item layout's root is a RelativeLayout; any other root throws
                // ClassCastException.
                val layout = imageView as RelativeLayout

                // A null or blank URL skips loading, so the item keeps whatever image its layout
                // defines.
                var imagePath: String? = DensityUtils.getPhotoUrl(context, approverZUID)
                if (imagePath?.isNotBlank() == true) {
                    // Any exception from loading is swallowed, and the item is still added to the
                    // row.
                    try {
                        // The size comes from a view that was just inflated and not yet measured,
                        // so width and height are 0 at this point.
                        approverImage.loadImageWithDefaults(
                            0,
                            imagePath,
                            imgView,
                            ImageSizeOptions(
                                approverImage.width,
                                approverImage.height,
                                false
                            )
                        )
                    } catch (e: Exception) {
                        e.message
                    }
                }
                // Example: with 5 approvers, index 2 shows "+2". With exactly 3, no badge appears.
                if (index == 2 && totalApproverCount > 3) {
                    approverCount = totalApproverCount - 3
                    additionalApproverCount.text = "+$approverCount"
                    additionalApproverCount.visibility = View.VISIBLE
                }
                binding?.approversImage?.addView(layout)
                // Visibility is only set once an item is added, so an empty list leaves the root's
                // visibility unchanged.
                binding?.root?.visibility = View.VISIBLE
            }
        }
    }

    fun initView(context: Context) {
        // attachToRoot is false, and the inflated card is then added to this FrameLayout by hand.
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.transaction_approver_details_layout, this, false)
        addView(layout)
        val approversImage = ViewBindings.findChildViewById<LinearLayout>(layout, R.id.approvers_image)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.approvers_image))
            )
        // Only checked for presence; this view is not stored in the binding.
        ViewBindings.findChildViewById<RobotoRegularTextView>(layout, R.id.view_approval_details)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.view_approval_details))
            )
        // The cast requires the inflated root to be a CardView.
        binding = ApproverLayoutBinding(layout as CardView, approversImage)
    }
}
