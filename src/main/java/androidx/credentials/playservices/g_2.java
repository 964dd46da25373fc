/*
 * Wraps one object, which each method casts to a different type, so the methods that may be called
 * depend on what was passed in, and a mismatch fails with ClassCastException. The largest method
 * sends a log batch as gzipped JSON by HTTP POST and turns the outcome into a status code, an
 * optional redirect URL and a wait time. The other methods hand their work to a supplier, a
 * function, a type-based constructor, a registrar or a billing task.
 */
package androidx.credentials.playservices;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.app.dashboard.Dashboard;
import com.s.hq.BillingTask;

import supplier.ResultSupplier;

import callback.CallbackRegistry;

import encoding.EncoderConfig2;
import encoding.JsonBatchWriter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;

import transport.TransportRequest;

import payload.LogRequest;
import payload.ResponseParser;

import dependency.ComponentRegistry;
import dependency.DependencyKey;
import dependency.DependencyResolver;

import context.TransportContext;

import logging.ResponseHeaderLogger;

public final class g_2 implements OnSuccessListener, CallbackRegistry.Callback, ObjectConstructor, Dashboard, DependencyResolver {
    /**
     * Holds a ResultSupplier, Function1, TransportRequest, Type, ComponentRegistry or BillingTask,
     * depending on which method is used.
     */
    public final Object a;

    public g_2(Object obj) {
        this.a = obj;
    }

    @Override // callback.CallbackRegistry.Callback
    public final Object execute() {
        // Returns whatever the held supplier produces.
        return ((ResultSupplier) this.a).get();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ((Function1) this.a).invoke(obj);
    }

    public final TransportRequest.TransportResponse a(TransportRequest.Request request) throws IOException {
        // Requires the held object to be a TransportRequest; its read timeout and its transport
        // context's encoder settings shape the request.
        TransportRequest transportRequest = (TransportRequest) this.a;
        URL url = request.url;
        boolean loggable = Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4);
        if (loggable) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportRequest.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here; a 301, 302 or 307 comes back to the caller with the
        // Location header as a URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = request.apiKey;
        // The API key header is added only when the request carries one.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Closing the gzip stream before the response code is read writes the gzip trailer, so the
        // body the server receives is complete.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            TransportContext transportContext = transportRequest.transportContext;
            LogRequest logRequest = request.logRequest;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            EncoderConfig2 encoderConfig = (EncoderConfig2) transportContext.encoderConfig;
            JsonBatchWriter jsonBatchWriter = new JsonBatchWriter(bufferedWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
            jsonBatchWriter.add(logRequest);
            jsonBatchWriter.finish();
            // The buffered writer is not a managed resource, so without this flush its buffered
            // text would never reach the gzip stream.
            jsonBatchWriter.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 6);
            return new TransportRequest.TransportResponse(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 6);
            return new TransportRequest.TransportResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", Integer.valueOf(responseCode));
        }
        ResponseHeaderLogger.logHeader(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        ResponseHeaderLogger.logHeader(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // Example: a 307 whose Location names another address yields a TransportResponse of 307,
        // that URL and a wait of 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new TransportRequest.TransportResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 code, such as 404, returns with no URL and zero wait.
        if (responseCode != 200) {
            return new TransportRequest.TransportResponse(responseCode, null, 0L);
        }
        // The body is gunzipped only when the server declares gzip, and the parsed wait time in
        // milliseconds is returned with the 200.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            long waitMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
            return new TransportRequest.TransportResponse(responseCode, null, waitMillis);
        }
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Hands the held Type to ConstructorConstructor.f and returns its result.
        return ConstructorConstructor.f((Type) this.a);
    }

    @Override // dependency.DependencyResolver
    public final Object resolve(DependencyKey dependencyKey) {
        // Passes the held registry and the requested key to FirebaseMessagingRegistrar.a.
        return FirebaseMessagingRegistrar.a((ComponentRegistry) this.a, dependencyKey);
    }

    @Override // com.app.dashboard.Dashboard
    public final void apply() {
        ((BillingTask) this.a).Billing();
    }
}
