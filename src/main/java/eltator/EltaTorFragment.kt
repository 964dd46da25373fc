/*
 * Shows a screen that points the user to a web app link and lists feature rows. The link text
 * comes from a fixed demo host or the current domain, chosen by a demo flag that is cached once.
 * The user can turn the link into a clickable URL or copy it to the clipboard. Each feature row
 * opens a details bottom sheet through showFeatureDetails, which guards against a second sheet and
 * logs a tracking event. The view binding lives only between onCreateView and onDestroyView.
 */
package eltator

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.databinding.WebFeatureLayoutBinding
import app.databinding.WebFeatureLineItemBinding
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BaseFragment
import com.zoho.util.DemoModeState
import webfeaturedata.ViewHolderData

class EltaTorFragment : BaseFragment() {

    /**
     * Every use goes through ?., so calls made after onDestroyView do nothing instead of touching
     * a dead view.
     */
    private var binding: WebFeatureLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.web_feature_layout, container, false)
            .apply {
                binding = WebFeatureLayoutBinding.bind(this)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the references to the destroyed views so the fragment does not hold them past its
        // view's lifetime.
        binding = null
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view, savedInstanceState,
        )

        binding?.close?.setOnClickListener {
            this@EltaTorFragment.findNavController().popBackStack()
        }

        val context = requireContext()
        val prefsContext = requireContext()

        // The demo mode flag is read from preferences once and cached
        if (DemoModeState.isDemoMode == null) {
            // Once set, the cached value is not read again from preferences while it stays
            // non-null, so later preference changes go unseen here.
            DemoModeState.isDemoMode = prefsContext.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                .getBoolean("is_demo_mode", false)
        }

        // The !! holds because the block above fills a null flag before this line.
        val url = if (DemoModeState.isDemoMode!!) "webapp.example" else DensityUtils.getCurrentDomain()
        val webLink = context.getString(R.string.zb_web_app_link, url)

        binding?.webAppLink?.apply {
            text = webLink
            setOnClickListener(LinkifyClickListener())
        }

        binding?.webUrlCopy?.setOnClickListener {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label comes from a string resource and the clip text is the same webLink
            // shown on screen.
            val uri = ClipData.newPlainText(context.getString(R.string.zohodeluge_extension_success_uri), webLink)
            clipboardManager.setPrimaryClip(uri)

            Toast.makeText(context, context.getString(R.string.zohodeluge_extension_copied), Toast.LENGTH_SHORT).show()
        }

        requireContext()
        val eltaTor = ArrayList<ViewHolderData>()
        // Each entry inflates one row with attachToRoot false, and the addView call below attaches
        // it to the container.
        eltaTor.forEachIndexed { index, viewHolder ->
            var webFeatureLayoutBinding = WebFeatureLineItemBinding.inflate(
                LayoutInflater.from(binding?.eltaTor?.context),
                binding?.eltaTor, false
            )

            webFeatureLayoutBinding.run {
                // The icon background is only applied in the inventory app
                if ("com.zoho.erp.retail" == "com.zoho.inventory") {
                    featureIcon.apply {
                        setBackgroundResource(R.drawable.ic_web_feature_icon_bg)

                        val padding = DensityUtils.dpToPx(5F)

                        setPadding(padding, padding, padding, padding)
                    }
                }

                learnMore.setOnClickListener {
                    showFeatureDetails()
                }

                // The whole row and its learn-more button both open the same details sheet.
                root.setOnClickListener {
                    showFeatureDetails()
                }

                // A divider shows only between rows: with three rows, indices 0 and 1 show one and
                // index 2 hides it.
                if (index == eltaTor.lastIndex) {
                    divider.visibility = View.GONE
                } else {
                    divider.visibility = View.VISIBLE
                }

                // A failed addView is recorded as a non-fatal only when the app delegate exists
                // and reporting is enabled; otherwise the error is dropped.
                try {
                    binding?.eltaTor?.addView(root)
                } catch (ex: Exception) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(ex, null)
                    }
                }
            }
        }

    }

    fun showFeatureDetails() {
        // Checking the tag first stops a quick double tap from opening a second sheet.
        if (childFragmentManager.findFragmentByTag("web_features_details_fragment") == null) {
            // feature_id is passed as null, so the details sheet reads a null id.
            bundleOf("feature_id" to null).let {
                WebFeatureDetailsFragment().apply {
                    arguments = it
                }
            }.show(childFragmentManager, "web_features_details_fragment")
        }

        // The tracking event fires on every tap, even when the sheet is already open.
        hashMapOf("source" to "web_features_list_screen")
            .let {
                TrackingUtils.trackEventWithProperties("", "user_onboarding", it)
            }
    }

}
