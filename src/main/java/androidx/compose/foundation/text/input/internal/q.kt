/*
 * Runs one of several no-argument actions on the stored target, chosen by selector. It can open
 * the add-currency screen, finish a CreateAccountActivity, start a repository prefetch for a
 * worker or resolve a custom field item. For selectors 4 and 7 it returns their call's result, and
 * Unit otherwise.
 */
package androidx.compose.foundation.text.input.internal

import androidx.navigation.NavHostController
import com.zoho.invoice.modules.currency.kotlin.ui.AddCurrencyRoute
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountActivity
import common.worker.RetailPrefetchWorker
import app.response.CustomFieldItem

public class q(
  public val target: Any?,
  public val selector: Int,
) : () -> Any? {
  public override fun invoke(): Any? = when (selector) {
    2 -> {
          val controller: NavHostController = target as NavHostController
          var currentRoute: String = ""
          val route: String? = controller.currentBackStackEntry?.destination?.route
          if (route != null) {
            // The query part is dropped, so "AddCurrencyScreen?id=1" is compared as
            // "AddCurrencyScreen"; with no back stack entry the route stays empty and navigation
            // proceeds.
            currentRoute = route.substringBefore("?")
          }
          // The screen is pushed only when the current route does not contain AddCurrencyScreen,
          // so a repeated call does not stack a second copy.
          if (!currentRoute.contains("AddCurrencyScreen")) {
            controller.navigate(AddCurrencyRoute())
          }
          Unit
         }
    3 -> {
          (target as CreateAccountActivity).finish()
          Unit
         }
    // The prefetch call's return value becomes the result of invoke.
    4 -> RetailPrefetchWorker.getRepository(target as RetailPrefetchWorker).prefetch(true, false)
    7 -> CustomFieldItem.resolve(target as CustomFieldItem)
    else -> Unit
  }
}
