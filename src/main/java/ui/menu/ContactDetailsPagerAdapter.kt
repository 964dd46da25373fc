package ui.menu

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tabs of a details screen in a ViewPager2. Each tab is a (key, title, arguments) triple; the
 * host builds the fragment of a key through [PagerListener.createFragment] and the arguments are
 * added to it. [tabKeys] and [fragments] stay aligned by index; bumping a key's entry in
 * [fragmentVersions] gives that tab a new item id, so the pager builds it again.
 */
class ContactDetailsPagerAdapter(private val host: Fragment) : FragmentStateAdapter(host) {

    interface PagerListener {
        fun createFragment(tag: String): Fragment?
    }

    var listener: PagerListener? = null

    /** Tab keys, in tab order. */
    val tabKeys = ArrayList<String>()

    /** Fragment built for each tab (null until the pager asks for it), aligned with [tabKeys]. */
    val fragments = ArrayList<Fragment?>()

    val fragmentVersions = HashMap<String, Long>()

    private val titles = ArrayList<String>()
    private val tabArguments = ArrayList<Bundle?>()
    private var mediator: TabLayoutMediator? = null
    private var pager: ViewPager2? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Replaces the tabs. Fragments already built for keys that stay are kept; the pager, the tab
     * strip and the page callback are (re)attached, so calling this again does not double them.
     */
    fun setTabs(
        tabs: List<Triple<String, String, Bundle?>>,
        tabLayout: TabLayout?,
        viewPager: ViewPager2?,
        callback: ViewPager2.OnPageChangeCallback?
    ) {
        val built = HashMap<String, Fragment?>()
        tabKeys.forEachIndexed { index, tag -> built[tag] = fragments.getOrNull(index) }
        tabKeys.clear()
        fragments.clear()
        titles.clear()
        tabArguments.clear()
        for ((key, title, arguments) in tabs) {
            tabKeys.add(key)
            titles.add(title)
            tabArguments.add(arguments)
            fragments.add(built[key])
        }

        mediator?.detach()
        mediator = null
        pageChangeCallback?.let { pager?.unregisterOnPageChangeCallback(it) }
        pager = viewPager
        pageChangeCallback = callback
        if (viewPager != null) {
            if (viewPager.adapter !== this) viewPager.adapter = this
            callback?.let { viewPager.registerOnPageChangeCallback(it) }
        }
        notifyDataSetChanged()
        if (tabLayout != null && viewPager != null) {
            mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = titles.getOrNull(position)
            }.also { it.attach() }
        }
    }

    /** The tab's fragment: the one built here, else the one the pager restored under its tag. */
    fun getFragment(tag: String): Fragment? {
        val index = tabKeys.indexOf(tag)
        if (index == -1) return null
        return fragments.getOrNull(index)
            ?: host.childFragmentManager.findFragmentByTag("f" + getItemId(index))
    }

    /**
     * The page at [position] is the one shown: once the tabs are loaded only its fragment offers
     * its options menu; before that no page does.
     */
    fun setPageSelected(isTabsLoaded: Boolean, position: Int?) {
        fragments.forEachIndexed { index, fragment ->
            fragment?.setMenuVisibility(isTabsLoaded && index == position)
        }
    }

    /** Whether signing is turned on for the page shown (set through [setSignState]). */
    var isSigningEnabled = false
        private set

    /**
     * Turns signing on or off for the page at [position] (the one shown): the state is kept here
     * and that page's screen rebuilds its options menu so its sign action follows it.
     */
    fun setSignState(signingEnabled: Boolean, position: Int?) {
        isSigningEnabled = signingEnabled
        if (position != null) fragments.getOrNull(position)?.activity?.invalidateOptionsMenu()
    }

    override fun getItemCount(): Int = tabKeys.size

    override fun getItemId(position: Int): Long {
        val tag = tabKeys[position]
        return (tag + "#" + (fragmentVersions[tag] ?: 0L)).hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean = tabKeys.indices.any { getItemId(it) == itemId }

    override fun createFragment(position: Int): Fragment {
        val tag = tabKeys[position]
        val fragment = listener?.createFragment(tag)
            ?: throw IllegalStateException("No fragment for tab $tag")
        tabArguments[position]?.let { arguments ->
            fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(arguments) }
        }
        fragments[position] = fragment
        return fragment
    }
}
