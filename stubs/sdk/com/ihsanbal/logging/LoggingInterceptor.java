/*
 * Stand-in for ihsanbal's LoggingInterceptor (com.ihsanbal.logging, not served by any registry
 * here): an OkHttp interceptor that adds the builder's headers to every request and, when
 * loggable, logs each request and response (line, headers, body) through android.util.Log at the
 * builder's priority under the request and response tags.
 */
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * intercept adds the Builder's headers to each request before the loggable check, so they are sent
 * even with logging off; when logging, it writes the request body into a Buffer and reads the
 * response through peekBody, which leaves the body unread for the caller, and logs each as one
 * Log.println entry.
 */
public class LoggingInterceptor implements Interceptor {

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = builder.headers.build();
        if (headers.size() > 0) {
            Request.Builder requestBuilder = request.newBuilder();
            for (int i = 0; i < headers.size(); i++) {
                requestBuilder.addHeader(headers.name(i), headers.value(i));
            }
            request = requestBuilder.build();
        }
        if (!builder.loggable) {
            return chain.proceed(request);
        }
        StringBuilder out = new StringBuilder();
        out.append(request.method()).append(' ').append(request.url()).append('\n').append(request.headers());
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            out.append(buffer.readUtf8());
        }
        Log.println(builder.type, builder.requestTag, out.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        out.setLength(0);
        out.append(response.code()).append(' ').append(response.request().url())
                .append(" (").append(tookMs).append("ms)\n").append(response.headers())
                .append(response.peekBody(Long.MAX_VALUE).string());
        Log.println(builder.type, builder.responseTag, out.toString());
        return response;
    }

    public static class Builder {

        private final Headers.Builder headers = new Headers.Builder();
        private boolean loggable;
        private int type = Log.INFO;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /** BODY, the one level here, logs everything. */
        public Builder setLevel(Level level) {
            return this;
        }

        /** The android.util.Log priority to log at. */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.add(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
