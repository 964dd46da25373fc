/*
 * Keeps one multipart request's state in a singleton that every caller shares. The caller sets
 * boundary and connection, then each addField or addFile call appends one part. Headers and text
 * go through a UTF-8 writer, opened lazily on the connection's output stream. File bytes go
 * straight to that stream, so each header block is flushed before raw bytes follow it.
 */
package com.zoho.invoice.clientapi.core

import java.io.File
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.URLConnection
import java.net.HttpURLConnection

/**
 * Writes a multipart/form-data request body for the current request connection: text fields and
 * files, each part opened by the current boundary. The request code ends the body with
 * "--boundary--" and closes the writer.
 */
object MultipartWriter {
    private const val LINE_FEED = "\r\n"

    var boundary: String = ""
    /**
     * Must be set before the first part is added; reading writer earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connection: HttpURLConnection
    lateinit var outputStream: OutputStream

    private var currentWriter: PrintWriter? = null
    private var writerConnection: HttpURLConnection? = null

    /** The body writer of the current connection, opened on first use. */
    var writer: PrintWriter
        get() {
            val open = currentWriter
            // The connection is compared by identity, so a new connection object gets a fresh
            // writer even while the old one is still open.
            if (open != null && writerConnection === connection) return open
            outputStream = connection.outputStream
            // Autoflush fires only on println, printf and format, not on append, so each part ends
            // with an explicit flush.
            val created = PrintWriter(OutputStreamWriter(outputStream, "UTF-8"), true)
            currentWriter = created
            writerConnection = connection
            return created
        }
        set(value) {
            currentWriter = value
            writerConnection = connection
        }

    fun addField(name: String, value: String) {
        // A field part reads "--B", CRLF, the disposition line, the text/plain line, an empty
        // line, the value, CRLF, where B is the boundary as set.
        writer.append("--").append(boundary).append(LINE_FEED)
            .append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_FEED)
            .append("Content-Type: text/plain; charset=UTF-8").append(LINE_FEED)
            .append(LINE_FEED)
            .append(value).append(LINE_FEED)
            .flush()
    }

    fun addFile(file: File, fieldName: String) {
        // Returns null for a name whose extension is not in the JDK's table: "scan.png" gives
        // image/png, while an unknown extension falls back to application/octet-stream.
        val contentType = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val out = writer
        out.append("--").append(boundary).append(LINE_FEED)
            .append("Content-Disposition: form-data; name=\"").append(fieldName)
            .append("\"; filename=\"").append(file.name).append("\"").append(LINE_FEED)
            .append("Content-Type: ").append(contentType).append(LINE_FEED)
            .append("Content-Transfer-Encoding: binary").append(LINE_FEED)
            .append(LINE_FEED)
            .flush()
        // The bytes bypass the writer's UTF-8 encoding, so binary content is copied unchanged; the
        // flush just above keeps the headers ahead of them in the body.
        file.inputStream().use { it.copyTo(outputStream) }
        outputStream.flush()
        // This CRLF ends the part, so the next boundary starts on its own line.
        out.append(LINE_FEED).flush()
    }
}
