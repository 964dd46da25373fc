/*
 * An IOException that carries only a message and is visible within this module.
 */
package dorneLio.repo

import java.io.IOException

internal class PrinterResponseException(message : String) : IOException(message)
