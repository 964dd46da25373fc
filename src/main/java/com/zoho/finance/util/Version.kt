package com.zoho.finance.util

/**
 * Edition of an organisation: its region code, stored lowercase as "org_version" (see
 * PreferenceUtil.getVersion) and compared by name with the server's edition codes.
 */
enum class Version {
    australia,
    bahrain,
    canada,
    eu,
    france,
    germany,
    global,
    global_moss,
    india,
    jordan,
    kenya,
    kuwait,
    malaysia,
    mauritius,
    mx,
    nigeria,
    oman,
    qatar,
    saudiarabia,
    singapore,
    southafrica,
    uae,
    uk,
    us,
    vietnam
}
