package register.unmapRegister.screen

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import analytics.ModuleNavigator
import app.theme4.CoreTheme
import com.zoho.erp.retail.R
import com.zoho.invoice.util.InvoiceUtil

/** The retail screens' Compose theme: the app's light colour scheme, shapes and type. */
@Composable
fun RetailTheme(content: @Composable () -> Unit) {
    CoreTheme.CoreComposeTheme(darkTheme = false, content = content)
}

/** Tells whether the device runs the platform release the drawer navigation needs. */
class RetailVersionChecker {
    fun isNandedOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

/**
 * An activity that hosts the side drawer and its Compose navigation. Opening a drawer entry
 * selects it as if it had been tapped in the drawer; launchedFromModule names the module that asked
 * and bundle is handed to the opened screen.
 */
interface HomeActivityWithNavigation {
    fun handleSideDrawerItemClick(
        itemId: Int,
        toggleDrawerIfSameRoute: Boolean,
        launchedFromModule: String? = null,
        bundle: Bundle? = null,
    )
}

/** Decides whether a screen navigates through the drawer host's Compose navigation. */
class NavigationManager {
    /** True when the activity behind context is a drawer host with Compose navigation. */
    fun useComposeNavigation(context: Context): Boolean =
        InvoiceUtil.getActivity(context) is HomeActivityWithNavigation
}

/** Ids of the side drawer entries. */
object NavigationDrawerUtil {
    val zia_invoice_maps: Int = R.id.zia_invoice_maps
    val zia_training: Int = R.id.zia_training
}

/** Request codes of the modules opened as activities. */
object ActivityUtil {
    const val ZIA_MAPS_MODULE = 61
    const val ZIA_TRAINING_MODULE = 62
}

/**
 * A module to open: its name, the request code it is launched with, the arguments, an explicit
 * request code overriding moduleCode, whether it goes on the back stack, and extra argument pairs.
 */
class ModuleDTO(
    val module: String,
    val moduleCode: Int,
    val args: Bundle?,
    val requestCode: Int?,
    val addToBackStack: Boolean,
    vararg val extras: Pair<String, Any?>,
) {
    /** args with the extras added (a new Bundle when args is null) and the back-stack flag. */
    fun toBundle(): Bundle = (args ?: Bundle()).apply {
        putAll(bundleOf(*extras))
        if (addToBackStack) putBoolean("should_add_fragment", true)
    }
}

/** Opens a module described by a ModuleDTO. */
class ModuleDestination(private val module: ModuleDTO) {
    /**
     * Launches the module's activity when it has one, with the DTO's request code; otherwise opens
     * the module's screen in activity.
     */
    fun navigateTo(activity: Activity) {
        val bundle = module.toBundle()
        val launched = ModuleNavigator.launchModuleActivity(
            activity,
            module.module,
            bundle,
            module.requestCode ?: module.moduleCode,
        )
        if (!launched) {
            ModuleNavigator.navigateToModule(bundle, module.module, activity)
        }
    }
}
