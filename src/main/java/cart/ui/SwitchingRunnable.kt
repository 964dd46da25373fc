/*
 * Runs a deferred UI step for one of two fragments chosen by kind. For 0, it hides
 * RetailSalesPersonFragment's progress layout and shows its list. Otherwise it wires the comment
 * input views found in CommentListFragment's host activity. It shows the input row and photo,
 * attaches the send listener and loads the user photo. It also stores the autocomplete field and
 * its input layout on the fragment, and when hasAutocomplete is set it builds and attaches the
 * suggestion adapter.
 */
package cart.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import adapters.AutoCompleteAdapter
import com.google.android.material.textfield.TextInputLayout
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.loadImageWithDefaults
import com.zoho.finance.views.ImageSizeOptions
import com.zoho.finance.views.ZFAutocompleteTextview
import comments.CommentListFragment

class SwitchingRunnable(val kind: Int, val fragment: Fragment): Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val targetFragment = fragment as RetailSalesPersonFragment
                targetFragment.binding?.progressLayout?.root?.visibility = View.GONE
                targetFragment.binding?.listLayout?.visibility = View.VISIBLE
            }
            else -> {
                val targetFragment = fragment as CommentListFragment
                targetFragment.mActivity?.findViewById<LinearLayout>(R.id.add_new_comments_layout)?.visibility = View.VISIBLE
                targetFragment.mActivity?.findViewById<AppCompatImageButton>(R.id.send_comment)?.setOnClickListener(targetFragment.sendCommentClickListener)
                targetFragment.mActivity?.findViewById<ImageView>(R.id.user_photo)?.visibility = View.VISIBLE
                // The URL is built from the string stored under the "zuid" preference key, which
                // defaults to empty when absent.
                val photoUrl = DensityUtils.getProfileImageUrl(
                    targetFragment.context,
                    targetFragment.preferences?.getString("zuid", "")
                )
                // Loading the user photo is best effort; failures are ignored
                try {
                    // A null URL or binding trips a !! and lands in the catch. The size comes from
                    // the photo view's current width and height, which are 0 until it has been
                    // laid out.
                    targetFragment.getBinding()?.userPhoto?.loadImageWithDefaults(
                        0,
                        photoUrl!!,
                        R.drawable.zf_empty_user_photo,
                        ImageSizeOptions(
                            targetFragment.getBinding()?.userPhoto?.width!!,
                            targetFragment.getBinding()?.userPhoto?.height!!,
                            true
                        )
                    )
                } catch (ignored: Exception) {
                }
                // The cast is to a non-null type, so auto_title, and autocomplete_input_layout
                // below, must be in the activity's layout with mActivity set, or the cast throws.
                targetFragment.autoTitle =
                    targetFragment.mActivity?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
                targetFragment.autocompleteInputLayout =
                    targetFragment.mActivity?.findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout
                targetFragment.autoTitle?.hint =
                    targetFragment.getResources().getString(R.string.finance_android_add_hint)
                // The text watcher is attached whether or not autocomplete is enabled.
                targetFragment.autoTitle?.addTextChangedListener(targetFragment.textWatcher)
                if(targetFragment.hasAutocomplete) {
                    // This requires a non-null activity; a null autocompleteUrl is passed as an
                    // empty string.
                    targetFragment.autocompleteAdapter = AutoCompleteAdapter(
                        targetFragment.mActivity!!, targetFragment.autocompleteUrl.orEmpty(), targetFragment.autocompleteEntity, targetFragment.autocompleteInputLayout)
                    targetFragment.autoTitle?.setLoadingIndicator(targetFragment.mActivity?.findViewById<View>(R.id.auto_loading_indicator) as ProgressBar)
                    targetFragment.autoTitle?.onItemClickListener = targetFragment.itemClickListener
                    targetFragment.autoTitle?.setTextInputLayout(targetFragment.autocompleteInputLayout)
                    targetFragment.autoTitle?.dropDownWidth = ViewGroup.LayoutParams.MATCH_PARENT
                    // Any earlier error shown on the input layout is cleared before the adapter is
                    // attached.
                    targetFragment.autocompleteInputLayout?.error = null
                    targetFragment.autocompleteInputLayout?.isErrorEnabled = false
                    targetFragment.autoTitle?.autoSearchEnabled = false
                    // The adapter is set to comment mode without an add-new entry before it is
                    // handed to the field.
                    targetFragment.autocompleteAdapter?.showAddNew = false
                    targetFragment.autocompleteAdapter?.isCommentMode = true
                    targetFragment.autoTitle?.setAdapter(targetFragment.autocompleteAdapter)

                }
            }
        }
    }
}
