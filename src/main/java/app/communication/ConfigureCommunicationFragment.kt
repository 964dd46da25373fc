/*
 * A bottom sheet that reads a serialized list of ConfigureCommunicationClass from its arguments
 * and shows it in a vertical RecyclerView through ConfigureCommunicationAdapter. The binding is
 * created in onCreateView and used in onViewCreated, so the list is wired only once the view
 * exists. The sheet cannot be dragged away, and the close and save buttons both dismiss it.
 */
package app.communication

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.constants.AppConstants
import app.databinding.ConfigureCommunicationChannelsBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.contact.senderCommunication.model.ConfigureCommunicationClass

import java.util.ArrayList

class ConfigureCommunicationFragment : BaseBottomSheetFragment(false) {
    /**
     * Lazy, so the activity is first looked up in onViewCreated, while the fragment is attached.
     */
    private val appContext: Context by lazy {
        requireActivity().applicationContext
    }
    override val shouldApplyBottomSheetInsetsInRoot = false
    var configureCommunicationClasses: ArrayList<ConfigureCommunicationClass>? = null

    private var binding: ConfigureCommunicationChannelsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = ConfigureCommunicationChannelsBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From Tiramisu on, the list is read through the typed getSerializable. Older versions use the deprecated
        // getSerializable, which the suppression covers.
        configureCommunicationClasses = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed call checks only the top-level class; the element type is an unchecked
            // cast, and a missing key gives null.
            arguments?.getSerializable(AppConstants.dataKey, ArrayList::class.java) as ArrayList<ConfigureCommunicationClass>?
        } else {
            // The safe cast yields null rather than throwing when the stored value is not an
            // ArrayList.
            arguments?.getSerializable(AppConstants.dataKey) as? ArrayList<ConfigureCommunicationClass>
        }

        // Relies on the parent view carrying a BottomSheetBehavior; BottomSheetBehavior.from
        // throws if it does not.
        BottomSheetBehavior.from(this.view?.parent as View).isHideable = false

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
        binding?.saveButton?.setOnClickListener {
            dismiss()
        }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // With no list in the arguments, no adapter is set and the list stays blank.
            configureCommunicationClasses?.let {
                adapter = ConfigureCommunicationAdapter(it, appContext, viewLifecycleOwner)
            }
        }
    }
}
