/*
 * Sends an IPP request to a printer as a chunked HTTP/1.1 POST over a plain or TLS socket and
 * returns the parsed response. print checks the URI's scheme, host, port and path, then calls
 * sendOverSocket. sendOverSocket connects, adds TLS from the lazily built pinned context when the
 * request is secure, and passes the streams to writeRequest and readResponse. Writing goes through
 * ChunkedOutputStream, which frames the IPP bytes and the optional document body as HTTP chunks.
 * Reading limits line length, header count and body size, and print turns socket and parse errors
 * into DorneLioFailure subtypes.
 */
package dorneLio.repo

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.nio.charset.StandardCharsets

import javax.net.ssl.SSLSocket

import dorneLio.repo.failures.DorneLioFailure

class IppClient(
    val settings: PrinterInfo,
    val timeoutMillis: Int
) {
    /**
     * Built on first use, so plain ipp calls never build the pinned context, and every later
     * secure call on this client reuses it.
     */
    val sslContext = lazy { PinnedSslContext.build(settings) }

    fun print(uri: URI, request: IppRequest, body: FileInputStream?): BinaryTable {
        val scheme = uri.scheme.orEmpty()
        // The scheme is compared ignoring case, so IPPS is treated as secure; a URI with no
        // scheme, or any other scheme, fails before any connection is made.
        val secure = when {
            scheme.equals("ipps", ignoreCase = true) -> true
            scheme.equals("ipp", ignoreCase = true) -> false
            else -> throw DorneLioFailure.PrinterUnreachable("Unsupported scheme in printer address")
        }
        val host = uri.host ?: throw DorneLioFailure.PrinterUnreachable("Missing host in printer address")
        val port = if (uri.port > 0) uri.port else 631
        // A missing or blank path becomes /, so the request line is still valid.
        val path = uri.rawPath.takeUnless { it.isNullOrBlank() } ?: "/"

        val rawResponse = try {
            sendOverSocket(host, port, path, secure, request, body)
        } catch (error: PrinterResponseException) {
            throw DorneLioFailure.InvalidResponse(error.message)
        } catch (error: IOException) {
            // When settings.selected is true, every I/O failure, including a failed TLS handshake,
            // is reported as a changed certificate rather than as an unreachable printer.
            if (settings.selected) throw DorneLioFailure.CertificateChanged()
            throw DorneLioFailure.PrinterUnreachable(error.javaClass.simpleName)
        }
        try {
            // Parse errors from the response bytes become InvalidResponse.
            return BinaryTable.BinaryTableParser.parse(rawResponse)
        } catch (error: IOException) {
            throw DorneLioFailure.InvalidResponse("Invalid IPP response: ${error.message}")
        }
    }

    fun sendOverSocket(
        host: String,
        port: Int,
        path: String,
        secure: Boolean,
        request: IppRequest,
        body: InputStream?
    ): ByteArray {
        val timeout = timeoutMillis
        var socket = Socket()
        try {
            // Connecting uses the fixed 6 second limit, while timeoutMillis bounds each later
            // read.
            socket.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT_MILLIS)
            socket.soTimeout = timeout
        } catch (error: IOException) {
            socket.close()
            throw error
        }

        if (secure) {
            try {
                // The TLS socket is layered over the connected plain socket with autoClose set to
                // true, so closing it also closes the plain socket.
                val tlsSocket = sslContext.value.socketFactory.createSocket(socket, host, port, true) as SSLSocket
                tlsSocket.soTimeout = timeout
                tlsSocket.startHandshake()
                socket = tlsSocket
            } catch (error: Exception) {
                // Any failure here closes the plain socket before rethrowing, so a failed
                // handshake leaves no open socket behind.
                socket.close()
                throw error
            }
        }

        try {
            writeRequest(
                out = BufferedOutputStream(socket.getOutputStream()),
                host = host,
                port = port,
                path = path,
                ipp = request.toBytes(),
                body = body
            )
            // The response is read only after writeRequest has sent the terminating chunk and
            // flushed.
            return readResponse(BufferedInputStream(socket.getInputStream()))
        } finally {
            // Closes the current socket, which is the TLS socket when the request is secure.
            socket.close()
        }
    }

    /** Buffers written bytes and sends them to [out] as HTTP chunks of up to 16 KiB. */
    class ChunkedOutputStream(val out: BufferedOutputStream) : OutputStream() {
        val buffer = ByteArray(16 * 1024)
        /**
         * Number of buffered bytes that have not been sent yet.
         */
        var count = 0

        override fun write(byte: Int) {
            // A full buffer is sent before the byte is stored, so no chunk is larger than 16384
            // bytes.
            if (count == buffer.size) flushChunk()
            buffer[count++] = byte.toByte()
        }

        override fun write(bytes: ByteArray, offset: Int, length: Int) {
            var position = 0
            while (position < length) {
                if (count == buffer.size) flushChunk()
                // Copies as much as fits. For example, 20000 bytes written into an empty buffer
                // fill it with 16384, flush them, then store the remaining 3616.
                val written = minOf(length - position, buffer.size - count)
                System.arraycopy(bytes, offset + position, buffer, count, written)
                count += written
                position += written
            }
        }

        /**
         * Does nothing when the buffer is empty, because a zero-size chunk would end the body
         * early.
         */
        fun flushChunk() {
            if (count <= 0) return
            // The size is written in hex, so a full buffer is announced as 4000.
            out.write("${count.toString(16)}\r\n".toByteArray())
            out.write(buffer, 0, count)
            out.write("\r\n".toByteArray())
            count = 0
        }
    }

    companion object {
        private const val MAX_BODY_BYTES = 1024 * 1024
        private const val MAX_LINE_BYTES = 8 * 1024
        private const val MAX_HEADER_LINES = 100
        private const val IPP_CONTENT_TYPE = "application/ipp"
        private const val CONNECT_TIMEOUT_MILLIS = 6_000

        /**
         * Sends the headers, then the body as chunks, so no Content-Length is needed even though
         * the body stream's length is unknown.
         */
        fun writeRequest(
            out: BufferedOutputStream,
            host: String,
            port: Int,
            path: String,
            ipp: ByteArray,
            body: InputStream?
        ) {
            out.write(
                ("POST $path HTTP/1.1\r\n" +
                    "Host: $host:$port\r\n" +
                    "Content-Type: $IPP_CONTENT_TYPE\r\n" +
                    "Transfer-Encoding: chunked\r\n" +
                    "Connection: close\r\n\r\n")
                    .toByteArray()
            )
            val chunked = ChunkedOutputStream(out).apply {
                write(ipp)
                body?.copyTo(this)
                // Sends the last partial buffer, which must go out before the terminating chunk.
                flushChunk()
            }
            // A zero-size chunk followed by a blank line ends the chunked body.
            chunked.out.write("0\r\n\r\n".toByteArray())
            chunked.out.flush()
            out.flush()
        }

        fun checkLength(length: Int, current: Int) {
            if (length < 0) throw PrinterResponseException("Invalid content length")
            // The sum is done in Long so it cannot overflow. For example, 1000000 bytes already
            // read plus a 100000-byte chunk exceeds 1048576 and throws.
            if (current.toLong() + length > MAX_BODY_BYTES) {
                throw PrinterResponseException("Printer response is larger than $MAX_BODY_BYTES bytes")
            }
        }

        fun readBody(stream: BufferedInputStream, length: Int): ByteArray {
            val body = ByteArray(length)
            var offset = 0
            while (offset < length) {
                // Loops because read may return fewer bytes than asked; end of stream before
                // length is reached throws with the count received.
                val read = stream.read(body, offset, length - offset)
                if (read == -1) {
                    throw PrinterResponseException("Connection closed after $offset of $length bytes")
                }
                offset += read
            }
            return body
        }

        fun readResponse(stream: BufferedInputStream): ByteArray {
            // 1xx responses are interim; only the final response carries the body.
            var status = readStatusCode(stream)
            var headers = readHeaders(stream)
            // Interim responses are skipped together with their headers, so the headers kept
            // belong to the final status.
            while (status in 100..199) {
                status = readStatusCode(stream)
                headers = readHeaders(stream)
            }
            if (status != 200) {
                throw DorneLioFailure.PrintFailed("Printer refused the request, HTTP status $status")
            }

            // The keys are lowercase because readHeaders lowercases every name.
            val transferEncoding = headers["transfer-encoding"].orEmpty()
            val contentLength = headers["content-length"]?.trim()?.toIntOrNull()

            // Chunked encoding takes precedence over any Content-Length header.
            if (transferEncoding.contains("chunked", ignoreCase = true)) {
                val body = ByteArrayOutputStream()
                while (true) {
                    // Chunk extensions after a semicolon are dropped, so "1a;x=y" gives 26.
                    val size = readLine(stream).substringBefore(';').trim().toIntOrNull(16)
                        ?: throw PrinterResponseException("Invalid chunk size")
                    if (size == 0) {
                        // Reads any trailer lines up to the blank line that ends the response.
                        readHeaders(stream)
                        return body.toByteArray()
                    }
                    checkLength(size, body.size())
                    body.write(readBody(stream, size))
                    // Consumes the CRLF that follows each chunk's data.
                    readLine(stream)
                }
            }

            // A missing or non-numeric Content-Length gives null and falls through to reading
            // until the connection closes.
            if (contentLength != null) {
                checkLength(contentLength, 0)
                return readBody(stream, contentLength)
            }

            val body = ByteArrayOutputStream()
            val chunk = ByteArray(8 * 1024)
            while (true) {
                val read = stream.read(chunk)
                if (read == -1) break
                // Each read is checked against the size limit before it is stored.
                checkLength(read, body.size())
                body.write(chunk, 0, read)
            }
            return body.toByteArray()
        }

        fun readStatusCode(stream: BufferedInputStream): Int {
            // For example, "HTTP/1.1 200 OK" splits so that the second part is 200; the reason
            // phrase is ignored.
            val parts = readLine(stream).split(" ")
            if (parts.size < 2) throw PrinterResponseException("Invalid HTTP status line")
            return parts[1].toIntOrNull() ?: throw PrinterResponseException("Invalid HTTP status line")
        }

        fun readHeaders(stream: BufferedInputStream): HashMap<String, String> {
            val headers = HashMap<String, String>()
            var lines = 0
            while (true) {
                val line = readLine(stream)
                if (line.isEmpty()) return headers
                lines++
                if (lines > MAX_HEADER_LINES) throw PrinterResponseException("Printer response has too many headers")
                val colon = line.indexOf(':')
                // Names are trimmed and lowercased, and a repeated name keeps its last value.
                // Lines with no colon, or starting with one, still count toward the limit but are
                // skipped.
                if (colon > 0) headers[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
            }
        }

        /**
         * LF ends a line and a trailing CR is removed. End of stream returns the partial line, or
         * throws if nothing has been read.
         */
        fun readLine(stream: BufferedInputStream): String {
            val line = ByteArrayOutputStream()
            while (true) {
                val value = stream.read()
                when {
                    value == -1 -> {
                        if (line.size() == 0) throw PrinterResponseException("Connection closed by printer")
                        return line.toString(StandardCharsets.UTF_8.name())
                    }
                    value == '\n'.code -> return line.toString(StandardCharsets.UTF_8.name()).removeSuffix("\r")
                    // The LF check comes first, so a line may hold up to MAX_LINE_BYTES bytes
                    // before this throws.
                    line.size() >= MAX_LINE_BYTES -> throw PrinterResponseException("Printer response line is too long")
                    else -> line.write(value)
                }
            }
        }
    }
}
