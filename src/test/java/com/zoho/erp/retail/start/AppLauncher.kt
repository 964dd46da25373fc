package com.zoho.erp.retail.start

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import android.os.ParcelUuid
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewRootImpl
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import com.squareup.picasso.PicassoProvider
import androidx.test.core.app.ApplicationProvider
import com.zoho.erp.retail.stubserver.StubServer
import com.zoho.erp.retail.stubserver.ThermalPrinter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNsdManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/**
 * "Starts the program": resolves the LAUNCHER activity from the merged manifest, brings it up to RESUMED
 * under Robolectric, prints its screen, then runs the actions of -Dactions (separated by ';') and prints
 * the screen after each:
 *   click:X        click the view whose id name is X, or the view or Compose node whose text is X
 *   type:X=TEXT    type TEXT into the field whose id name, hint or label is X
 *   back           press back
 *   wait[:MS]      let the app work for MS milliseconds (default 1000): answers, timers, animations
 * Activities that the app starts are followed; a finished one returns to the one below it; one started with
 * FLAG_ACTIVITY_CLEAR_TOP takes the place of the one of its class and those over it.
 * The stand-in API server (stubs/server) is started first, in this JVM.
 * Not matched by Surefire's includes: `mvn test` skips it. Run it through [Start] (README).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val app = AppDriver()
        app.start()
        app.show("Started")
        for (action in System.getProperty("actions", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            app.run(action)
            app.settle(300)
            app.show("After $action")
        }
        app.close()
    }
}

/**
 * The start's steps, for [AppLauncher] and the tests of the start (inside a Robolectric test): starts the
 * program, follows its screens, reads what they show and acts on them.
 */
class AppDriver {
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    /** The screen on top. */
    val current: Activity get() = stack.last().get()

    /** Starts the stand-in API server, readies the device and brings the launcher activity up to RESUMED. */
    fun start() {
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (app.javaClass == android.app.Application::class.java) {
            error("The application class com.zoho.invoice.common.ZIAppDelegate is not in the build yet (compiled-sources.txt): the program can't start.")
        }
        // The device Robolectric stands in for: online (the app checks for internet before signing in)
        // and with a device id, as a phone has.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // ... on Wi-Fi, as a phone's network is: what a default NetworkRequest (WorkManager's CONNECTED) asks for.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        for (c in listOf(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_VALIDATED)) shadowOf(caps).addCapability(c)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0ffee0d00d")
        // A device runs the app in its default process (named as the package): WorkManager runs work only there.
        if (app.applicationInfo.processName == null) app.applicationInfo.processName = app.packageName
        org.robolectric.shadows.ShadowApplication.setProcessName(app.applicationInfo.processName)
        // A device runs the manifest's content providers as the app starts: androidx.startup's runs the libraries'
        // initializers (WorkManager, lifecycle, emoji); Picasso's gives it its context.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val found = app.packageManager.queryIntentActivities(main, 0)
        check(found.isNotEmpty()) { "no LAUNCHER activity in the manifest" }
        val name = found[0].activityInfo.name
        val cls = runCatching { Class.forName(name) }.getOrElse {
            error("The launcher activity $name is not in the build yet (compiled-sources.txt): the program can't start.")
        }
        open(cls, main)
        settle(500)
    }

    /** Takes down every screen still open, top first. */
    fun close() {
        while (stack.isNotEmpty()) takeDown(stack.removeLast())
    }

    /** Pauses (unless it is paused already: open pauses the screens below the top one), stops and destroys [screen]. */
    private fun takeDown(screen: ActivityController<out Activity>) {
        if ((screen.get() as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) != false) screen.pause()
        screen.stop().destroy()
    }

    private fun open(cls: Class<*>, intent: Intent) {
        // As the system does, the screen below is paused while another is over it (resumed when that one finishes).
        stack.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()
        @Suppress("UNCHECKED_CAST")
        stack.addLast(Robolectric.buildActivity(cls as Class<out Activity>, intent).setup())
    }

    /** The user leaves the app for another and comes back to it: the top screen stops and starts again. */
    fun leaveAndReturn() {
        stack.last().pause().stop()
        settle(300)
        stack.last().restart().resume()
        settle(300)
    }

    /** The device turned: the top screen is recreated from its saved state, as on a configuration change. */
    fun rotate() {
        stack.last().recreate()
        settle(500)
    }

    /** Runs one action of the start (click:X, type:X=TEXT, back, wait[:MS]). */
    fun run(action: String) {
        val verb = action.substringBefore(':')
        val arg = action.substringAfter(':', "")
        when (verb) {
            "click" -> click(arg)
            "type" -> type(arg.substringBefore('='), arg.substringAfter('=', ""))
            // As on a device, back first cancels a dialog that is showing.
            "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed()
                ?: (current as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: current.finish()
            "wait" -> settle(arg.toLongOrNull() ?: 1000)
            else -> println("  (unknown action '$action': use click:X, type:X=TEXT, back, wait[:MS])")
        }
    }

    /** runs the main looper (and lets other threads answer) for about [ms] milliseconds, following new activities */
    fun settle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        do {
            announceNetwork()
            advertisePrinter()
            looper.idle()
            drawFrame()
            follow()
            if (left <= 0) break
            Thread.sleep(50)
            looper.idleFor(Duration.ofMillis(50))
            left -= 50
        } while (true)
        follow()
    }

    private val toldOfNetwork = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /** As a device does, tells each network callback the app (or WorkManager) registered of the network it is on. */
    private fun announceNetwork() {
        val cm = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetwork ?: return
        val callbacks = synchronized(cm) { runCatching { shadowOf(cm).networkCallbacks.toList() }.getOrDefault(emptyList()) }
        for (callback in callbacks) if (toldOfNetwork.add(callback)) {
            callback.onAvailable(network)
            cm.getNetworkCapabilities(network)?.let { callback.onCapabilitiesChanged(network, it) }
        }
    }

    private val toldOfPrinter = mutableSetOf<Any>()

    /**
     * The shop's Wi-Fi network, as mDNS answers on it: the Wi-Fi printer stand-in (StubServer's IPP printer, on
     * this machine) is found by the app's discovery of IPP printers, and its address given when the app looks it up.
     */
    private fun advertisePrinter() {
        val printer = StubServer.start().printer()
        val nsd = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(NsdManager::class.java)
        val shadow = Shadow.extract<ShadowNsdManager>(nsd)
        val found = NsdServiceInfo().apply { serviceName = printer.name; serviceType = "_ipp._tcp." }
        for (listener in shadow.getDiscoveryListeners("_ipp._tcp.").orEmpty()) if (toldOfPrinter.add(listener)) listener.onServiceFound(found)
        for (callback in shadow.getServiceInfoCallbacks(found).orEmpty()) if (toldOfPrinter.add(callback)) {
            val uri = java.net.URI(printer.uri())
            callback.onServiceUpdated(NsdServiceInfo().apply {
                serviceName = printer.name; serviceType = "_ipp._tcp."; port = uri.port
                hostAddresses = listOf(java.net.InetAddress.getLoopbackAddress())
                setAttribute("rp", uri.path.removePrefix("/"))
            })
        }
    }

    /**
     * A Bluetooth receipt printer paired with the device (as the user pairs it in the phone's settings), the
     * adapter and location on; the printer at the far end of its RFCOMM (serial port) socket keeps what the app
     * sends it.
     */
    fun pairBluetoothPrinter(name: String, address: String): ThermalPrinter {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val adapter = context.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val device = adapter.getRemoteDevice(address)
        val serialPort = ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB")
        shadowOf(device).setName(name)
        shadowOf(device).setUuids(arrayOf(serialPort))
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(device))
        return ThermalPrinter(name, shadowOf(device.createRfcommSocketToServiceRecord(serialPort.uuid)).outputStreamSink)
    }

    /**
     * The device's frame: a Compose view lays out what recomposition changed while it draws, which Robolectric
     * doesn't do, so its pending measure and layout (a lazy list's new rows, say) run here.
     */
    private fun drawFrame() {
        if (stack.isEmpty()) return
        for (root in roots()) views(root).filterIsInstance<ViewRootForTest>().toList().forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the app work (as [settle]) until [done] holds or about [ms] milliseconds have passed; true if it holds. */
    fun settleUntil(ms: Long, done: () -> Boolean): Boolean {
        var left = ms
        while (!done() && left > 0) {
            settle(250)
            left -= 250
        }
        return done()
    }

    private fun follow() {
        while (stack.isNotEmpty()) {
            val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            val next = app.nextStartedActivity
            if (next != null && next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                grantAsked(next)
                continue
            }
            if (next != null) {
                val name = next.component?.className
                val cls = name?.let { runCatching { Class.forName(it) }.getOrNull() }
                if (cls == null) println("  (opens outside the app or a screen not in the build: $next)") else {
                    // As the system does, FLAG_ACTIVITY_CLEAR_TOP finishes the screen of that class already open and
                    // the screens over it; the new one takes their place.
                    val at = if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) stack.indexOfLast { it.get().javaClass == cls } else -1
                    while (at >= 0 && stack.size > at) takeDown(stack.removeLast().apply { get().finish() })
                    open(cls, next)
                }
                continue
            }
            if (stack.last().get().isFinishing && stack.size > 1) {
                val done = stack.removeLast().pause().stop().destroy().get()
                // As the system does, a screen started for a result hands its result to the screen below.
                val asked = runCatching { shadowOf(stack.last().get()).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
                if (asked.isFailure && asked.exceptionOrNull()?.message?.startsWith("No intent matches") != true) throw asked.exceptionOrNull()!!
                stack.last().resume()
                continue
            }
            if (stack.last().get().isFinishing) println("  (the app finished its last screen)")
            break
        }
        focusFront()
    }

    private var focused: ViewRootImpl? = null

    /**
     * As a device does, the window in front has focus: a showing dialog's, else the top screen's while it is
     * resumed; the window that was in front loses it.
     */
    private fun focusFront() {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        val front = (dialog ?: current.window.decorView.takeIf { current.isResumed })?.viewRootImpl
        if (front === focused) return
        focused?.takeIf { it.view != null }?.let { Shadow.extract<ShadowViewRootImpl>(it).callWindowFocusChanged(false) }
        focused = front
        front?.let { Shadow.extract<ShadowViewRootImpl>(it).callWindowFocusChanged(true) }
    }

    /**
     * A permission request the app makes (the system's permission screen): the user allows it. The permissions
     * are granted and the result goes back to the screen that asked, as the permission screen returns it.
     */
    private fun grantAsked(request: Intent) {
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: return
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(*names)
        answerAsked(names, PackageManager.PERMISSION_GRANTED)
    }

    /** The permission screen's [result] (granted or denied) for [names], handed to the screen that asked for them. */
    fun answerAsked(names: Array<String>, result: Int) {
        val asker = stack.map { it.get() }.lastOrNull { shadowOf(it).lastRequestedPermission?.requestedPermissions?.contentEquals(names) == true }
        val asked = asker?.let { shadowOf(it).lastRequestedPermission } ?: return
        println("  (the user ${if (result == PackageManager.PERMISSION_GRANTED) "allows" else "denies"} ${names.joinToString()})")
        // As the permission screen's result reaches the activity: the request is over (another may follow) and the
        // answer goes to onRequestPermissionsResult.
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { result })
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(asker, asked.requestCode, answer)
    }

    private fun roots(): List<View> {
        val roots = mutableListOf(current.window.decorView)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) dialog.window?.decorView?.let { roots.add(it) }
        // Popup windows showing (a search field's suggestions, a spinner's list, a popup menu), in front of the rest.
        roots += Shadow.extract<ShadowWindowManagerImpl>(current.windowManager).views
            .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW }
        return roots
    }

    fun show(title: String) {
        println("== $title: ${current.javaClass.name}")
        screen().forEach { println("  $it") }
    }

    /** What the screen shows, one line a view or Compose node (as [show] prints it), and the latest toast. */
    fun screen(): List<String> {
        val lines = mutableListOf<String>()
        for (root in roots()) dump(root, "", lines)
        ShadowToast.getTextOfLatestToast()?.let { lines.add("toast: \"$it\"") }
        return lines
    }

    private fun idName(v: View): String =
        if (v.id == View.NO_ID) "" else runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    private fun dump(v: View, indent: String, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        when {
            v is EditText -> out.add("$indent${v.javaClass.simpleName}${idName(v)}: [${v.text}] hint \"${v.hint ?: ""}\"")
            v is TextView && v.text.isNotEmpty() -> out.add("$indent${v.javaClass.simpleName}${idName(v)}: \"${v.text}\"")
            v.isClickable && v.id != View.NO_ID && v !is ViewGroup -> out.add("$indent${v.javaClass.simpleName}${idName(v)} (clickable)")
        }
        if (v is ViewRootForTest) dumpNode(v.semanticsOwner.unmergedRootSemanticsNode, indent, out)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), indent, out)
    }

    private fun nodeText(n: SemanticsNode, described: Boolean = true): String? {
        val c = n.config
        return c.getOrNull(SemanticsProperties.EditableText)?.text
            ?: c.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.takeIf { it.isNotEmpty() }
            ?: c.getOrNull(SemanticsProperties.ContentDescription)?.takeIf { described }?.joinToString(" ")
    }

    private fun dumpNode(n: SemanticsNode, indent: String, out: MutableList<String>) {
        val c = n.config
        val text = nodeText(n)
        val kind = when {
            c.getOrNull(SemanticsActions.SetText) != null -> "field"
            c.getOrNull(SemanticsActions.OnClick) != null -> "clickable"
            else -> null
        }
        if (text != null || kind == "field") out.add("$indent(compose)${kind?.let { " $it" } ?: ""}: \"${text ?: ""}\"")
        for (child in n.children) dumpNode(child, indent, out)
    }

    /** [root] and the views under it that show (a hidden view's subtree left out). */
    internal fun views(root: View): Sequence<View> = sequence {
        if (root.visibility != View.VISIBLE) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** [n] and the Compose nodes under it. */
    internal fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequence {
        yield(n)
        for (child in n.children) yieldAll(nodes(child))
    }

    private fun composeNodes(): Sequence<SemanticsNode> = roots().asSequence().flatMap { views(it) }
        .filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun findView(x: String): View? {
        val all = roots().flatMap { views(it).toList() }
        return all.lastOrNull { idName(it) == "#$x" }
            ?: all.lastOrNull { it is TextView && it.text.toString() == x }
            ?: all.lastOrNull { it is TextView && it.hint?.toString() == x }
    }

    /** The Compose node that a click on [x] (its shown text, else its description) reaches: the node or its nearest clickable parent. */
    private fun clickNode(x: String): SemanticsNode? {
        val described = composeNodes().none { nodeText(it, false) == x }
        var p = composeNodes().lastOrNull { nodeText(it, described) == x && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: composeNodes().lastOrNull { nodeText(it, described) == x }
        while (p != null && p.config.getOrNull(SemanticsActions.OnClick) == null) p = p.parent
        return p
    }

    /** Whether the Compose control named [x] can be tapped now (shown and not disabled). */
    fun enabled(x: String): Boolean = clickNode(x)?.let { SemanticsProperties.Disabled !in it.config } ?: false

    private fun click(x: String) {
        val v = findView(x)
        if (v != null) {
            var target: View? = v
            while (target != null && !target.isClickable && target.parent !is AbsListView) target = target.parent as? View
            // A tap on a list's row is the list's item click.
            val list = target?.takeIf { !it.isClickable }?.parent as? AbsListView
            if (list != null && list.getPositionForView(target).let { list.performItemClick(target, it, list.getItemIdAtPosition(it)) }) return
            if ((target ?: v).performClick()) return
        }
        val holder = clickNode(x)
        // As a tap on it, a disabled node's click does nothing (its semantics action would still run).
        if (holder != null && SemanticsProperties.Disabled in holder.config) { println("  ('$x' is disabled)"); return }
        val onClick = holder?.config?.getOrNull(SemanticsActions.OnClick)
        if (onClick?.action?.invoke() == true) return
        println("  (nothing to click named '$x')")
    }

    private fun type(x: String, text: String) {
        val v = findView(x)
        if (v is EditText) {
            // A search field shows its suggestions only in a shown window: its window is shown to its views. (Robolectric's
            // window manager leaves windows unshown, so that a looping animation in them doesn't ask for frames without end.)
            if (v is AutoCompleteTextView) View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(v)
                ?.let { it.javaClass.getDeclaredField("mWindowVisibility").apply { isAccessible = true }.setInt(it, View.VISIBLE) }
            v.requestFocus()
            v.setText(text)
            return
        }
        val node = composeNodes().lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && nodeText(it) == x }
            // a field whose own placeholder (hint) is X
            ?: composeNodes().lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && nodes(it).any { c -> nodeText(c) == x } }
            ?: composeNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
                .lastOrNull { n -> nodes(n.parent ?: n).any { nodeText(it) == x } }
        if (node?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) == true) return
        println("  (no field named '$x')")
    }
}
