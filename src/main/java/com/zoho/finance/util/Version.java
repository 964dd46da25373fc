package com.zoho.finance.util;

/**
 * The edition of the organisation (its country or region), which decides taxes, e-invoicing and
 * other regional features. The constant names are the lower-case version codes the server sends.
 */
public enum Version {
    us,
    india,
    uk,
    eu,
    germany,
    france,
    global,
    global_moss,
    canada,
    australia,
    mx,
    kenya,
    southafrica,
    nigeria,
    uae,
    saudiarabia,
    bahrain,
    oman,
    qatar,
    kuwait,
    singapore,
    malaysia,
    mauritius,
    jordan,
    vietnam
}
