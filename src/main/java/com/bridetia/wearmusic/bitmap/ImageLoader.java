/*
 * load starts a new thread per request. That thread runs a blocking HTTP GET, reads the whole body
 * into memory, and then posts a single result callback to the main looper. Any exception,
 * including a non-2xx status, becomes a failure whose message is the exception's toString.
 */
package com.bridetia.wearmusic.bitmap;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches a URL with an HTTP GET on its own thread and hands the body, as text and as bytes, or
 * the failure message to the listener on the main thread.
 */
public final class ImageLoader implements Runnable {
    /**
     * Bound to the main looper when the class loads, so callbacks run on the main thread whichever
     * thread called load.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final DataListener listener;

    private ImageLoader(String url, DataListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public static void load(String url, DataListener listener) {
        new Thread(new ImageLoader(url, listener)).start();
    }

    @Override
    public final void run() {
        byte[] body = null;
        String failure = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Both connecting and reading give up after 10 seconds, so an unresponsive server ends
            // as a failure.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                int code = connection.getResponseCode();
                // Integer division keeps only the status class: 204 passes, while 404 throws and
                // reaches the listener as "java.io.IOException: HTTP 404".
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code);
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                in.close();
                body = out.toByteArray();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // This also catches the ClassCastException raised above when the URL's connection is
            // not an HttpURLConnection, so that case too ends as a failure.
            failure = String.valueOf(e);
        }
        final byte[] bytes = body;
        final String message = failure;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // An empty body is still a non-null array, so it arrives through onData as an
                // empty string.
                if (bytes != null) {
                    // The text is always decoded as UTF-8, whatever charset the server declared.
                    listener.onData(new String(bytes, StandardCharsets.UTF_8), bytes);
                } else {
                    listener.onFailure(message);
                }
            }
        });
    }
}
