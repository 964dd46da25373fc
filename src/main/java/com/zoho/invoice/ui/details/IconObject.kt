/*
 * Pairs an Int icon value with a title string, and is Serializable.
 */
package com.zoho.invoice.ui.details

import java.io.Serializable

data class IconObject (val icon:Int, val title: String):Serializable
