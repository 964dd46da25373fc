package com.zoho.finance.util

/**
 * The service a package name belongs to, as the feedback subject names it: the package's last
 * segment, capitalised ("com.example.retail" gives "Retail").
 */
fun String.getServiceProvider(): String =
    substringAfterLast('.').replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
