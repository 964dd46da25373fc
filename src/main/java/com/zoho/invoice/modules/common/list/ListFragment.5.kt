package com.zoho.invoice.modules.common.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isGone
import app.databinding.ListFragmentBinding
import app.databinding.ReceiptScanBannerBinding
import com.google.android.material.snackbar.Snackbar
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.modules.common.create.SearchListActivity
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.SnackbarUtils
import app.dialogs.AttachmentDownloadHandler
import app.dialogs.AttachmentHandler
import tooltip.TooltipBalloon
import util.InvoiceFeatureAccess

class ListFragment :
    BaseFragment4(),
    OrganizationProfileClickListener,
    ListCursorAdapter.ListItemClickListener,
    AttachmentHandler.AttachmentHandlerListener,
    ListCursorAdapter.ListActionListener,
    ListCursorAdapter.StatusClickListener,
    TooltipBalloon.TooltipListener,
    AttachmentDownloadHandler.DownloadListener,
    ListCursorAdapter.MoreActionListener {

    lateinit var mListPresenter: ListPresenter

    var adapter: ListCursorAdapter? = null
    var binding: ListFragmentBinding? = null
    var snackbar: Snackbar? = null
    var composeView: ComposeView? = null

    val mainLazyDelegate: Lazy<*>
    val extraLazyDelegate: Lazy<*>

    lateinit var voiceInputHelper: VoiceFeatureUiState
    val moreFilterLauncher: ActivityResultLauncher<Intent>

    fun showSortBottomSheet() {
        val dialog = TransactionBottomSheet.newInstance(
            mListPresenter.getSubEntity(),
            mListPresenter.sortDetails?.sortColumn ?: "",
            mListPresenter.sortDetails?.sortOrder ?: ""
        )

        dialog.show(childFragmentManager, "bottomSheetTag")
    }

    fun openSearch(isFromBarcode: Boolean) {
        val intent = Intent(
            mActivity,
            SearchListActivity::class.java
        ).apply {
            putExtras(Bundle().apply {
                putString("entity", "search")

                putString("sub_module", mListPresenter.entity)
                putString("entity_name", mListPresenter.entityName)
                putString("sub_entity", mListPresenter.subEntity)
                putBoolean("isFromBarcode", isFromBarcode)
                putSerializable("list_sort_detials", mListPresenter.sortDetails)
            })
        }
        // Launched through moreFilterLauncher, so any result returns to that launcher's callback.
        moreFilterLauncher.launch(intent)
    }

    override fun handleNetworkError(code: Int, errorMessage: String?) {
        mActivity.handleNetworkError(code, errorMessage)
    }

    fun onFilterSelected(position: Int) {
        // For e-way bills the selected position and tab stay unchanged, but filter data is still
        // fetched.
        if (mListPresenter.entity != "eway_bills") {
            mListPresenter.selectedFilterPosition = position
            setSelectedTab(position)
        }

        mListPresenter.getFilterData()
    }

    fun retryLoad() {
        if (DensityUtils.isNetworkAvailable(mActivity)) {
            adapter = null
            mListPresenter.refreshList()
        } else {
            setLoading(false)
            showNetworkErrorSnackbar()
        }
    }

    override fun onStatusClick(view: View, statusLabel: String) {
        val builder = Balloon.Builder(mActivity)
        builder.d = 0f
        builder.i(Int.MIN_VALUE)
        builder.w = statusLabel
        builder.n(resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
        builder.h(resources.getDimension(R.dimen.zf_size_4dp))
        builder.y = 15f
        builder.d(resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
        builder.e(R.color.black)
        builder.Z = false
        builder.q(R.color.white)
        builder.c(ArrowPositionRules.ALIGN_ANCHOR)
        builder.B = Gravity.START
        builder.k(resources.getDimensionPixelSize(R.dimen.zf_size_5dp))
        val statusBalloon = builder.a()

        Balloon.k(view, statusBalloon)
    }

    fun updateVoiceCommandButton() {
        // All four conditions must hold. An open overlay or an active multi-select hides the
        // button.
        if (voiceInputHelper.enabled &&
            voiceInputHelper.modelStatus == ModelStatus.Available &&
            !isOverlayVisible() &&
            !mListPresenter.isSelectedIDsNotEmpty()
        )
            binding?.voiceCommandButton?.n(null, true)
        else
            binding?.voiceCommandButton?.i()
    }

    override fun clearList() {
        setupToolbar()
        adapter?.notifyDataSetChanged()
        // When more pages remain, the snackbar action loads them through getMoreData(true).
        // Otherwise the "all selected" warning is shown.
        if (mListPresenter.hasMorePage()) {
            snackbar = SnackbarUtils.showSnackbar(
                mActivity,
                binding?.coordinatorLayout as View,
                mActivity.getString(
                    R.string.zb_total_selected_count,
                    mListPresenter.selectedIDSize.toString()
                ),
                binding?.multiSelectBar?.container as View
            ) {
                mListPresenter.getMoreData(true)
            }
        } else {
            showLimitWarning(
                mActivity.getString(
                    R.string.zb_all_entity_selected,
                    getString(R.string.zohoinvoice_android_common_invoices_small)
                )
            )
        }
        showMultiSelectBar()
    }

    fun updateReceiptScanBanner(
        banner: ReceiptScanBannerBinding?,
        isListEmpty: Boolean
    ) {
        banner?.apply {
            // An empty list centers the banner both ways. Otherwise it is centered only
            // vertically.
            root.gravity = if (isListEmpty) Gravity.CENTER else Gravity.CENTER_VERTICAL

            // The banner appears only in the receipt inbox with auto scan enabled. Elsewhere it is
            // hidden.
            if (mListPresenter.entity == "receipt_inbox" && InvoiceFeatureAccess.enabledFeatures.contains("document_auto_scan")) {
                val prefs = PreferenceUtil.getSharedPreferences(mActivity)
                val orgId = PreferenceUtil.getCurrentOrgId(mActivity)

                // Keys carry the org id, so each organization keeps its own limit and counts.
                val monthlyLimit = prefs.getInt("ri_plan_limit_$orgId", 0)

                // A missing or zero limit hides the banner and stops here. The gravity set above
                // still applies.
                if (monthlyLimit <= 0) {
                    root.visibility = View.GONE
                    return
                }

                val remainingCount = prefs.getInt("ri_monthly_remaining_count_$orgId", 0)
                val carryForwardedCount = prefs.getInt("ri_carry_forwarded_count_$orgId", 0)
                // Carried-forward scans add to this month's remaining ones. For example, 30
                // remaining plus 5 carried forward shows 35 against a limit of 50.
                val totalAvailable = remainingCount + carryForwardedCount

                tvBannerMessage.text = getString(
                    R.string.ri_available_receipt_scans_count,
                    totalAvailable,
                    monthlyLimit
                )
                root.visibility = View.VISIBLE
            } else {
                root.visibility = View.GONE
            }
        }
    }

    fun updateVoiceBanner(state: VoiceFeatureUiState) {
        val isEnabled = state.enabled
        val status = state.modelStatus
        val isNewFeatureAvailable = isEnabled && status != ModelStatus.Available

        // While the feature is enabled the dismissible banner never applies
        val isBannerDismissed = if (!isEnabled) {
            // The dismissed flag is read only while the feature is disabled. A missing value
            // counts as not dismissed.
            val prefs = getVoiceFeatureManager().context.getSharedPreferences(
                "ServicePrefs",
                Context.MODE_PRIVATE
            )
            prefs.getBoolean("is_voice_command_banner_dismissed", false)
        } else {
            true
        }

        // Worked cases: enabled with status Downloadable or Downloading shows the banner. Enabled
        // with status Available hides it. Disabled with status Available shows it only until the
        // user dismisses it. Any other status always hides it.
        val bannerShouldBeVisible =
            (isNewFeatureAvailable || !isBannerDismissed) && (status == ModelStatus.Available || status == ModelStatus.Downloadable || status == ModelStatus.Downloading)
        binding?.voiceCommandBanner?.bannerLayout?.isGone = !bannerShouldBeVisible
    }
}
