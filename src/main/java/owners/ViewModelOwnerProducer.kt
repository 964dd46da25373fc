package owners

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Gives a details tab the owner of the view model it shares with the screen hosting it: the parent
 * fragment, so the tab and the details screen read the same model. The kind value names the tab
 * (14: an item's other details); every tab shares its parent's model.
 */
class ViewModelOwnerProducer(private val fragment: Fragment, private val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.requireParentFragment()
    }
}
