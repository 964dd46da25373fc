/*
 * Keeps a row of page indicator dots in step with a ViewPager2: on each page selection every dot
 * gets the unselected drawable, and then the dot at the selected position gets the selected one.
 */
package app.ui.dialogs

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zoho.erp.retail.R

class DotsPageChangeListener(val fragments: java.util.ArrayList<Fragment>, val dots: Array<ImageView?>, val helpFragment: HelpFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        for (x in fragments.indices) {
            dots[x]?.background = ContextCompat.getDrawable(helpFragment.mActivity, R.drawable.ic_zb_nonselected_dot)
        }
        dots[position]?.background = ContextCompat.getDrawable(helpFragment.mActivity, R.drawable.ic_zb_selected_dot)
    }
}
