package com.zoho.finance.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Builds query-string pieces for request urls. */
public final class UrlUtil {

    private UrlUtil() {
    }

    /**
     * The parameter as it goes into a url: its name part as given (e.g. "&search_text=") followed by
     * the value, UTF-8 url-encoded. A null value counts as empty.
     */
    public static String encodeParam(String param, String value) throws UnsupportedEncodingException {
        return param + URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
