package com.zoho.finance.util;

/**
 * Data types of custom fields. The constant names are the "data_type" values the server sends, so
 * callers compare them through toString().
 */
public enum DataType {
    string,
    multiline,
    email,
    url,
    phone,
    number,
    decimal,
    amount,
    percent,
    date,
    date_time,
    check_box,
    dropdown,
    multiselect,
    lookup,
    multiselect_lookup,
    external_lookup,
    autonumber,
    formula,
    attachment,
    image,
    table
}
