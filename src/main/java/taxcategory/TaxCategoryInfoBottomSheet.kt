/*
 * Shows a bottom sheet whose layout is inflated and bound by hand. onCreateView looks up each
 * required child, builds the binding from them, or throws naming the first missing one.
 * onViewCreated makes the sheet, dialog window and parent container transparent and sets up
 * dismissal. onDestroyView clears the binding, so binding is non-null only between creating and
 * destroying the view.
 */
package taxcategory

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import app.databinding.TaxCategoryInfoBottomSheetBinding

class TaxCategoryInfoBottomSheet : BottomSheetDialogFragment() {
	private var _binding: TaxCategoryInfoBottomSheetBinding? = null
	/**
	 * Nullable on purpose, so callers use safe calls and do nothing after the view is destroyed.
	 */
	private val binding
		get() = _binding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.tax_category_info_bottom_sheet, container, false)
		// Each required child is looked up in turn; the first one missing is reported by its resource name
		var id = R.id.banner_bg
		val bannerBg = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.banner_bg)
		if (bannerBg != null) {
			id = R.id.done
			val done = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.done)
			if (done != null) {
				id = R.id.ic_tax_category_banner_bg
				val icTaxCategoryBannerBg =
					ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ic_tax_category_banner_bg)
				if (icTaxCategoryBannerBg != null) {
					id = R.id.ic_tax_category_banner_icon
					val icTaxCategoryBannerIcon =
						ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ic_tax_category_banner_icon)
					if (icTaxCategoryBannerIcon != null) {
						id = R.id.title
						// The title must exist but is not kept in the binding.
						if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.title) != null) {
							// The layout's root must be a FrameLayout; otherwise this cast throws.
							val root = view as FrameLayout
							_binding = TaxCategoryInfoBottomSheetBinding(
								root,
								bannerBg,
								done,
								icTaxCategoryBannerBg,
								icTaxCategoryBannerIcon
							)
							return root
						}
					}
				}
			}
		}
		// id holds the last view looked up, which is the missing one; for example, R.id.done when
		// banner_bg exists but done does not.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropped so the fragment keeps no view references once its view is gone.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.root?.setBackgroundColor(Color.TRANSPARENT)
		dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
		(view.parent as View).setBackgroundColor(Color.TRANSPARENT)
		binding?.done?.setOnClickListener {
			dismiss()
		}
		// A tap anywhere on the root dismisses the sheet.
		binding?.root?.setOnClickListener { dismiss() }
		// Setting even a null listener makes these images clickable, so taps on the banner are
		// consumed there and do not reach the root's dismiss.
		binding?.icTaxCategoryBannerBg?.setOnClickListener(null)
		binding?.icTaxCategoryBannerIcon?.setOnClickListener(null)
		binding?.bannerBg?.setOnClickListener(null)
	}
}
