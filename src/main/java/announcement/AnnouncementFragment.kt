package announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.common.list.ListFragment

/**
 * The home screen's announcements tab: the announcements list (entity "announcements") without
 * its list header. What the list tells its host ("tabFragmentsResultListener", e.g. an
 * announcement marked as read) is passed on to the home screen.
 */
class AnnouncementFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.setFragmentResultListener(RESULT_KEY, viewLifecycleOwner) { requestKey, result ->
            parentFragmentManager.setFragmentResult(requestKey, result)
        }
        if (childFragmentManager.findFragmentByTag(LIST_TAG) == null) {
            val list = ListFragment().apply {
                arguments = bundleOf("entity" to "announcements", "hide_list_header" to true)
            }
            childFragmentManager.beginTransaction().replace(view.id, list, LIST_TAG).commit()
        }
    }

    private companion object {
        const val RESULT_KEY = "tabFragmentsResultListener"
        const val LIST_TAG = "announcements_list_fragment"
    }
}
