/*
 * Shows feature details in a bottom sheet and manages its binding with the view lifecycle. It
 * reads the feature id from its arguments, clears the integration list, and closes when its close
 * button is tapped.
 */
package eltator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.WebFeatureDetailsLayoutBinding
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import webfeaturedata.ViewHolderData

class WebFeatureDetailsFragment : BaseBottomSheetFragment() {

    private var binding: WebFeatureDetailsLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.web_feature_details_layout, container, false)
            .apply {
                binding = WebFeatureDetailsLayoutBinding.bind(this)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no arguments are set or the stored value is null, as it is from
        // showFeatureDetails.
        val featureId = arguments?.getString("feature_id")
        requireContext()
        val viewHolder = ArrayList<ViewHolderData>().firstOrNull {
            it.featureId == featureId
        }

        // Empties the container each time the view is created, so rows from an earlier view are
        // not kept.
        binding?.integrationList?.removeAllViews()

        binding?.close?.setOnClickListener {
            dismiss()
        }
    }

}
