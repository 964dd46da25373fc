package com.stripe.jvmcore.client

/**
 * Reads an Android system property (android.os.SystemProperties.get, reached by reflection as it
 * is hidden API); null when it is unset or the class can't be reached.
 */
internal fun getSystemProperty(key: String): String? =
  try {
    val systemProperties = Class.forName("android.os.SystemProperties")
    val get = systemProperties.getMethod("get", String::class.java, String::class.java)
    get.isAccessible = true
    get.invoke(systemProperties, key, null)?.toString()
  } catch (e: Exception) {
    null
  }
