/*
 * Bottom sheet offering a complete or a partial return. A tap publishes a fragment result under
 * kit_return_type_selection_bs_fragment, carrying the chosen type and the module taken from the
 * arguments, and then dismisses the sheet.
 */
package app.lineitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zoho.invoice.base.BaseBottomSheetFragment
import app.databinding.ReturnTypeSelectionBinding

class ReturnTypeBottomSheet : BaseBottomSheetFragment() {

    var binding: ReturnTypeSelectionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ReturnTypeSelectionBinding.inflate(inflater, container, false).also {
            binding = it
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding views after they are destroyed,
        // which is why the click setup uses safe calls.
        binding = null
        super.onDestroyView()
    }

    var module: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stored so returnTypeSelected can send it back. It is null when no module argument was
        // given, and the result bundle then carries null.
        module = arguments?.getString("module")
        binding?.completeReturnLayout?.setOnClickListener {
            returnTypeSelected("complete_return")
        }
        binding?.partialReturnLayout?.setOnClickListener {
            returnTypeSelected("partial_return")
        }
    }

    fun returnTypeSelected(type: String) {
        val bundle = bundleOf("type" to type)
        bundle.putString("module", module)
        parentFragmentManager.setFragmentResult(
            "kit_return_type_selection_bs_fragment",
            bundle
        )
        dismiss()
    }
}
