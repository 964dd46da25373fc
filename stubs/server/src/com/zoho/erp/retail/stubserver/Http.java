// Stand-in for the business API server: reading the app's requests and writing its JSON answers.
package com.zoho.erp.retail.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request as the app sent it: method, the path after {@code /api/v3/}, query and body. */
final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final String method;
    /** Path segments after the API root, e.g. ["items", "123"]. */
    final String[] path;
    final Map<String, String> query;
    /** The JSON the app sent: the multipart/form {@code JSONString} part, or a JSON body; empty when none. */
    final JsonObject body;
    /** Other multipart/form parts, by name. */
    final Map<String, String> parts;
    /** The Host header the app sent (e.g. "erp.localhost:18443"); null when absent. */
    String host;

    private Http(String method, String[] path, Map<String, String> query, JsonObject body, Map<String, String> parts) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.parts = parts;
    }

    /** Reads the exchange; the path must start with the API root ({@code /api/v3/}). */
    static Http read(HttpExchange ex, String apiRoot) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        String rest = rawPath.startsWith(apiRoot) ? rawPath.substring(apiRoot.length()) : "";
        java.util.List<String> segments = new java.util.ArrayList<>();
        for (String s : rest.split("/")) {
            if (!s.isEmpty()) segments.add(decode(s));
        }
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> parts = new LinkedHashMap<>();
        String json = null;
        if (raw.length > 0) {
            // The whole body becomes UTF-8 text before the parts are split, so in this stub a file
            // part's value is that text rather than its raw bytes, whereas a multipart/form-data
            // body can carry a file part's bytes as they are.
            String text = new String(raw, StandardCharsets.UTF_8);
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parts.putAll(parseMultipart(text, boundary(type)));
                json = parts.remove("JSONString");
            } else if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                parts.putAll(parseForm(text));
                json = parts.remove("JSONString");
            } else {
                json = text;
            }
        }
        JsonObject body = new JsonObject();
        if (json != null && !json.isBlank()) {
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(json);
            } catch (RuntimeException e) {
                throw new ApiException(400, 4, "Invalid value passed for JSONString");
            }
            if (!parsed.isJsonObject()) throw new ApiException(400, 4, "Invalid value passed for JSONString");
            body = parsed.getAsJsonObject();
        }
        Http r = new Http(ex.getRequestMethod().toUpperCase(), segments.toArray(new String[0]), query, body, parts);
        r.host = ex.getRequestHeaders().getFirst("Host");
        return r;
    }

    String seg(int i) {
        return i < path.length ? path[i] : null;
    }

    /** Query parameter, or the same name as a form part, or {@code def}. */
    String param(String name, String def) {
        String v = query.get(name);
        if (v == null) v = parts.get(name);
        return v == null ? def : v;
    }

    static void send(HttpExchange ex, int status, JsonObject answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void sendBytes(HttpExchange ex, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A success answer: code 0 and the message. */
    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", message);
        return o;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.put(k, v);
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new ApiException(400, 4, "Multipart body without boundary");
    }

    /** Text parts of a multipart/form-data body, by their form name. */
    private static Map<String, String> parseMultipart(String text, String boundary) {
        Map<String, String> parts = new LinkedHashMap<>();
        String delimiter = "--" + boundary;
        for (String chunk : text.split(java.util.regex.Pattern.quote(delimiter))) {
            if (chunk.startsWith("--") || chunk.isBlank()) continue;
            int headerEnd = chunk.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = chunk.substring(0, headerEnd);
            String value = chunk.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (m.find()) {
                parts.put(m.group(1), value);
                // A file part's name as sent, under "<part>_file_name".
                java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (f.find()) parts.put(m.group(1) + "_file_name", f.group(1));
            }
        }
        return parts;
    }

    /** An error answer: HTTP status, the API's error code and message. */
    static final class ApiException extends RuntimeException {
        final int status;
        final int code;

        ApiException(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
