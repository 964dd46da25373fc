package androidx.compose.foundation.text.input.internal

import androidx.navigation.NavHostController
import classpath.ClasspathResources
import classpath.ZipArchives
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.core.locale.DefaultLocaleManager
import com.stripe.jvmcore.restclient.RestResponse
import com.stripe.stripeterminal.internal.common.api.ApiClient
import com.zoho.invoice.modules.currency.kotlin.ui.AddCurrencyRoute
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountActivity
import common.worker.RetailPrefetchWorker
import files.FilePath
import java.io.File
import java.net.URI
import java.util.Collections
import kotlin.text.StringsKt
import app.response.CustomFieldItem

/**
 * Adapts many no-argument callbacks. selector picks the branch, and target is cast to the receiver
 * that branch needs.
 */
public class q(
  public val target: Any?,
  public val selector: Int,
) : () -> Any? {
  public override fun invoke(): Any? = when (selector) {
    0 -> CoreTextFieldSemanticsModifierNode.f(target as CoreTextFieldSemanticsModifierNode)
    1 -> ChallengeActivity.Y(target as ChallengeActivity)
    2 -> {
          val controller: NavHostController = target as NavHostController
          var currentRoute: String = ""
          val route: String? = controller.getCurrentBackStackEntry()?.getDestination()?.getRoute()
          if (route != null) {
            // With no back stack entry or route, currentRoute stays "" and navigation below goes
            // ahead.
            currentRoute = route.substringBefore("?")
          }
          // The screen is pushed only when the current route does not match AddCurrencyScreen
          // under StringsKt.t, so a repeated call does not stack a second copy.
          if (!StringsKt.t(currentRoute, "AddCurrencyScreen")) {
            controller.navigate(AddCurrencyRoute())
          }
          Unit
         }
    3 -> {
          (target as CreateAccountActivity).finish()
          Unit
         }
    4 -> RetailPrefetchWorker.getRepository(target as RetailPrefetchWorker).prefetch(true, false)
    5 -> DefaultLocaleManager.a(target as DefaultLocaleManager)
    6 -> ApiClient.a(target as RestResponse)
    7 -> CustomFieldItem.resolve(target as CustomFieldItem)
    else -> {
              run {
               val resources: ClasspathResources = target as ClasspathResources
               val classLoader: ClassLoader = resources.classLoader
               val fileSystem = resources.fileSystem
               // Directory roots on the class path
               val fileRoots: ArrayList<Pair<Any?, Any?>> = arrayListOf()
               // Only "file" URLs count as directory roots. Any other protocol returned for the
               // empty name is dropped.
               for (url in Collections.list(classLoader.getResources(""))) {
                  val element: Pair<Any?, Any?>? = if (url.getProtocol() == "file") {
                     fileSystem to FilePath.fromFile(File(url.toURI()))
                  } else null
                  if (element != null) {
                     fileRoots.add(element)
                  }
               }
               // Jar roots, found through their manifests
               val jarRoots: ArrayList<Pair<Any?, Any?>> = arrayListOf()
               // Every jar with a manifest shows up here. For
               // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" with bang at the "!", substring(4,
               // bang) gives "file:/a/b.jar".
               for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                  val urlString: String = url.toString()
                  val bang: Int = if (urlString.startsWith("jar:file:")) urlString.indexOf("!") else -1
                  // URLs that do not pass the "jar:file:" check keep bang at -1 and are skipped.
                  val element: Pair<Any?, Any?>? = if (bang != -1) {
                     val urlPath: String = urlString.substring(4, bang)
                     // Each jar is opened as a zip archive and paired with
                     // ClasspathResources.ROOT, while directory roots are paired with the file
                     // system.
                     ZipArchives.openZip(FilePath.fromFile(File(URI.create(urlPath))), fileSystem,
                         androidx.compose.animation.core.p0_2(12)) to ClasspathResources.ROOT
                  } else null
                  if (element != null) {
                     jarRoots.add(element)
                  }
               }
               // Directory roots come before jar roots in the returned list.
               fileRoots + jarRoots
              }
             }
  }
}
