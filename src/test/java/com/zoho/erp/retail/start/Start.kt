package com.zoho.erp.retail.start

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * The program's start outside tests: Robolectric only boots inside its JUnit runner, so main() runs
 * [AppLauncher] through JUnitCore. Actions come from -Dactions (see AppLauncher).
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        if (args.isNotEmpty()) System.setProperty("actions", args.joinToString(";"))
        val result = JUnitCore().run(AppLauncher::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
