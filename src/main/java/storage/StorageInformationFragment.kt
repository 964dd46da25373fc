/*
 * Builds the whole list once in onCreateView: the storage list is read from the arguments and each
 * storage becomes one inflated row added to the list container. The binding lives only between
 * onCreateView and onDestroyView.
 */
package storage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.StorageInformationLayoutBinding
import app.databinding.StorageInformationLineItemLayoutBinding
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.items.dorveDex.StorageDetails
import ui.listeners.FragmentClickListener

/**
 * Sheet listing the storages (argument "storage_information") a line's serial numbers are taken
 * from: each storage's name with its serial numbers. The close button dismisses it.
 */
class StorageInformationFragment : BaseBottomSheetFragment() {

    private var binding: StorageInformationLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StorageInformationLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.closeButton.setOnClickListener(FragmentClickListener(this, 14))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val storages = arguments?.getSerializable("storage_information") as? ArrayList<StorageDetails>
        storages?.forEach { storage ->
            val row = StorageInformationLineItemLayoutBinding.inflate(inflater, binding.storageList, false)
            val serialNumbers = storage.serial_numbers?.joinToString(", ").orEmpty()
            // A storage named Rack A with serial numbers S1 and S2 reads "Rack A\nS1, S2"; with no
            // numbers, or a null list, only the name shows.
            row.text1.text = if (serialNumbers.isEmpty()) storage.storage_name else storage.storage_name + "\n" + serialNumbers
            binding.storageList.addView(row.root)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed views.
        binding = null
    }
}
