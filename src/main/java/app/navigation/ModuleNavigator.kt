package app.navigation

import analytics.ModuleNavigator as ModuleSwitcher
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.InvoiceUtil
import common.ui.BaseItemSelectionFragment
import app.constants.AppConstants
import util.NavigationUtil

/**
 * Navigates to modules and fragments.
 *
 */
object ModuleNavigator {

    /**
     * Any other type, including null, counts as outside the main navigation.
     */
    fun isInMainNavigation(context: Any?): Boolean {
        return when {
            context is AppCompatActivity -> context is MainNavigationActivity
            context is Fragment -> context.activity is MainNavigationActivity
            else -> false
        }
    }

    fun findMainNavigationActivity(context: Any): MainNavigationActivity? {
        return when (context) {
            is AppCompatActivity -> {
                if (context is MainNavigationActivity) context else null
            }

            is Fragment -> {
                val activity = context.activity
                if (activity is MainNavigationActivity) activity else null
            }

            else -> null
        }
    }

    fun isTabletLayout(context: Any): Boolean {
        val activity = when (context) {
            is Fragment -> context.activity as? BaseActivity
            is AppCompatActivity -> context as? BaseActivity
            else -> findMainNavigationActivity(context)
        }
        // Returns false when no BaseActivity is found.
        return activity?.isTablet == true
    }

    fun closeNavigationDrawer(context: Any) {
        findMainNavigationActivity(context)?.findViewById<DrawerLayout>(R.id.drawer_layout)
            ?.closeDrawer(findMainNavigationActivity(context)!!.findViewById<View>(R.id.nav_view))
    }

    /**
     * Starts an activity for the given intent through the result launcher, startActivityForResult or startActivity.
     *
     * @param context Context of calling module (Activity or Fragment)
     * @param intent Intent to start
     * @param entity Optional entity name; if provided and intent has no "entity" extra, it is put.
     * @param extras Optional Bundle of extras to assign to the intent before start.
     * @param requestCode If non-null and result launcher is null, use startActivityForResult with this code.
     * @param resultLauncher If non-null, use launcher.launch(intent) instead of startActivity/startActivityForResult.
     */
    fun launchIntent(
        context: Any,
        intent: Intent,
        entity: String? = null,
        extras: Bundle? = null,
        requestCode: Int? = null,
        resultLauncher: ActivityResultLauncher<Intent>? = null
    ) {
        entity?.let {
            // An "entity" extra already on the intent is kept.
            if (!intent.hasExtra("entity")) {
                intent.putExtra("entity", it)
            }
        }
        // Applied after entity, so an "entity" key in extras overwrites it.
        extras?.let { intent.putExtras(it) }

        when {
            // A launcher takes precedence over requestCode. requestCode takes precedence over a
            // plain start.
            resultLauncher != null -> resultLauncher.launch(intent)
            requestCode != null -> {
                // Only an activity or a fragment can start for a result. Any other context
                // launches nothing.
                when {
                    context is AppCompatActivity -> context.startActivityForResult(intent, requestCode)
                    context is Fragment -> context.startActivityForResult(intent, requestCode)
                }
            }
            else -> InvoiceUtil.getContextOf(context)?.startActivity(intent)
        }
    }

    /**
     * Opens a module, inside MainNavigationActivity if already there, otherwise by starting it.
     */
    fun openModule(context: Any, module: String) {
        if (isInMainNavigation(context)) {
            // Nothing happens if the activity cannot be found.
            findMainNavigationActivity(context)?.let { mainNav ->
                ModuleSwitcher.navigateToModule(null, module, mainNav)
            }
        } else {
            openModuleInActivity(context, module)
        }
    }

    private fun openModuleInActivity(context: Any, module: String) {
        InvoiceUtil.getContextOf(context)?.let { ctx ->
            val intent = Intent(ctx, MainNavigationActivity::class.java)
            intent.putExtra("action", module)
            // If MainNavigationActivity is already in the task, the activities above it are
            // finished.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            ctx.startActivity(intent)
        }
    }

    fun switchToContainer(context: Any) {
        findMainNavigationActivity(context)?.findViewById<ComposeView>(R.id.compose_container)?.apply {
            isVisible = false
            // Releases the composition while hidden, instead of keeping it alive behind the
            // container.
            disposeComposition()
        }
        findMainNavigationActivity(context)?.findViewById<FrameLayout>(R.id.container)?.isVisible = true
    }

    fun setPaneWeights(listWeight: Float, detailsWeight: Float, context: Any) {
        if (isTabletLayout(context)) {
            findMainNavigationActivity(context)?.let { activity ->
                // Set list pane weight
                activity.findViewById<FrameLayout>(R.id.container)?.let { listPane ->
                    val listParams = listPane.layoutParams as? LinearLayout.LayoutParams
                    // Weights apply only inside a LinearLayout. Reassigning layoutParams requests
                    // a new layout.
                    if (listParams != null) {
                        listParams.weight = listWeight
                        listPane.layoutParams = listParams
                    }
                }
                // Set details pane weight
                activity.findViewById<FrameLayout>(R.id.details_container)?.let { detailsPane ->
                    val detailsParams = detailsPane.layoutParams as? LinearLayout.LayoutParams
                    if (detailsParams != null) {
                        detailsParams.weight = detailsWeight
                        detailsPane.layoutParams = detailsParams
                    }
                }
            }
        }
    }

    fun setDetailsVisible(context: Any, visible: Boolean) {
        findMainNavigationActivity(context)?.findViewById<FrameLayout>(R.id.details_container)?.visibility =
        if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Navigates to the fragment.
     */
    fun showFragment(context: Any, module: String, fragment: Fragment, tag: String, isPrimary: Boolean = true, bundle: Bundle? = null) {
        if (isInMainNavigation(context)) {
            val fragmentManager = findMainNavigationActivity(context)?.supportFragmentManager

            val containerId = if (isPrimary) R.id.container else R.id.details_container
            // Committing after the state is saved throws IllegalStateException. In that case the
            // request is dropped without any commit.
            if (fragmentManager != null && !fragmentManager.isStateSaved) {
                // Pops every back-stack entry above the one named tag and keeps that entry. If a
                // fragment with this tag then still exists, nothing new is committed, so repeating
                // a tag reuses the fragment already shown.
                fragmentManager.popBackStackImmediate(tag, 0)
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    // Only with "should_add_fragment" is the fragment added on top and put on the
                    // back stack, so Back returns to the previous one. Otherwise it replaces the
                    // container's content with no back-stack entry.
                    if (bundle?.getBoolean("should_add_fragment") == true) {
                        fragmentManager.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit()
                    } else {
                        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
                    }
                }
            }
        } else {
            // Outside the main navigation, the fragment is dropped and the module is opened in a
            // new activity instead.
            openModule(context, module)
        }
    }
    /**
     * Shows a fragment in the main container and hides the details pane.
     */
    fun openFragment(context: Any, module: String, fragment: Fragment, tag: String, bundle: Bundle?) {
        if (isInMainNavigation(context)) {
            // Passing the bundle lets "should_add_fragment" decide between add and replace.
            showFragment(context, module, fragment, tag, bundle = bundle)
            NavigationUtil.moduleNames.getKey(module)
            closeNavigationDrawer(context)
            // Hide details pane and switch to container when opening a fragment
            setDetailsVisible(context, false)
            // Hides the details pane and the compose view, so only the main container stays
            // visible.
            switchToContainer(context)
        } else {
            openModule(context, module)
        }
    }

    /**
     * Opens a module list using ListFragment.
     *
     * If exceptionListBundle has exception_list set and a non-blank entity, opens ExceptionListActivity.
     * Shows a permission denied dialog when the module can't be opened.
     */
    fun openModuleList(
        context: Any,
        module: String,
        listData: Bundle?,
        listFragment: Fragment?,
        exceptionListBundle: Bundle?,
        itemSelectionFragment: BaseItemSelectionFragment?
    ) {
        val entity = exceptionListBundle?.getString("entity")
        // Needs the "exception_list" flag and a non-blank entity. A null bundle gives false.
        val hasException = exceptionListBundle != null &&
            (exceptionListBundle.getBoolean("exception_list", false)) &&
            !entity.isNullOrBlank()
        if (hasException && !entity.isNullOrBlank()) {
            val activity = findMainNavigationActivity(context)
            val currentFragment = activity?.supportFragmentManager?.findFragmentById(R.id.container)
            // If the container already shows the list for the same entity, the list is not
            // rebuilt. Only the exception list is opened on top.
            if (currentFragment is ListFragment && currentFragment.arguments?.getString("entity") == entity) {
                ExceptionListNavigator.openExceptionList(exceptionListBundle, context)
                return
            }
        }

        // When no context is found, the check yields false and the normal flow continues.
        if (InvoiceUtil.getContextOf(context)?.let { context -> !NavigationUtil.canOpenModule(context, module) } == true) {
            InvoiceUtil.getContextOf(context)?.let {
                val builder = androidx.appcompat.app.AlertDialog.Builder(it).setMessage(it.getString(R.string.zb_permission_denied)).create()
                androidx.camera.core.impl.utils.a_2.f(builder, DialogInterface.BUTTON_POSITIVE, it.getString(R.string.zohoinvoice_android_common_ok))
                // show() throws BadTokenException if the activity's window is already gone.
                try {
                    builder.show()
                } catch (e: WindowManager.BadTokenException) {
                    // Ignored: the window token is no longer valid
                }
            }
            closeNavigationDrawer(context)
            return
        }

        // Normal flow: use listData as ListFragment arguments and show it in the container
        if (listData != null) {
            // Merge any additional bundle parameters if needed
            exceptionListBundle?.let { listData.putAll(it) }

            val tag = exceptionListBundle?.getString("fragment_tag")
            // A non-blank "final_fragment_tag" wins. Otherwise a non-blank "fragment_tag" or the
            // module name is used, plus "_list_fragment". For example, module "items" with neither
            // tag gives "items_list_fragment".
            val fragmentTagToUse = exceptionListBundle?.getString("final_fragment_tag")
                ?.takeIf { it.isNotBlank() }
                ?: (tag?.takeIf { it.isNotBlank() } ?: module).plus("_list_fragment")
            if (itemSelectionFragment == null) {
                val listInstance = ListFragment().apply { arguments = listData }
                showFragment(context, module, listInstance, fragmentTagToUse, bundle = exceptionListBundle)
            } else{
                showFragment(context, module, itemSelectionFragment, fragmentTagToUse, bundle = exceptionListBundle)
            }
        }

        // Show the details fragment in the details pane when provided on a tablet
        if (listFragment != null && isTabletLayout(context)) {
            val tag = exceptionListBundle?.getString("fragment_tag")
            val detailsTag = (tag?.takeIf { it.isNotBlank() } ?: module).plus(AppConstants.detailsFragmentTag)
            // Two panes visible
            setDetailsVisible(context, true)
            switchToContainer(context)
            showFragment(context, module, listFragment, detailsTag, isPrimary = false)
        } else {
            // Single pane view
            setDetailsVisible(context, false)
            switchToContainer(context)
        }

        // Handle exception list/filter intents
        val key = NavigationUtil.moduleNames.getKey(module)
        // This runs after the list is shown, so the exception list opens above it.
        if (hasException && !entity.isNullOrBlank()) {
            ExceptionListNavigator.openExceptionList(exceptionListBundle, context)
        }
        closeNavigationDrawer(context)
    }
}
