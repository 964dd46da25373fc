package com.zoho.finance.util

/**
 * Edition of an organisation: its region code, stored lowercase as "org_version" (see
 * PreferenceUtil.getVersion) and compared by name with the server's edition codes.
 * The order is the one the editions' branches compare ordinals by: 3 the UK, 4 the EU, 6 India,
 * 7 Australia, 8 to 13 the Gulf states (8, 9, 10 and 12 with a place of supply), 14 Mexico,
 * 15 and 17 Kenya and South Africa, 16 Germany, 18 Singapore.
 */
enum class Version {
    us,
    global,
    global_moss,
    uk,
    eu,
    canada,
    india,
    australia,
    uae,
    saudiarabia,
    bahrain,
    kuwait,
    oman,
    qatar,
    mx,
    kenya,
    germany,
    southafrica,
    singapore,
    france,
    jordan,
    malaysia,
    mauritius,
    nigeria,
    vietnam
}
