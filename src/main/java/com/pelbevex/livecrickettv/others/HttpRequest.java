/*
 * Opens an HttpURLConnection for the stored URL and sends the chosen method, where GET is the only
 * value the enum offers. It copies the whole body into memory in 8192-byte reads and decodes it in
 * one go. The connection is disconnected in finally, whether reading succeeds or throws.
 */
package com.pelbevex.livecrickettv.others;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A blocking request to one URL; call execute off the main thread.
 */
public class HttpRequest {

    public enum HttpMethod {
        GET
    }

    private final String url;
    private HttpMethod method = HttpMethod.GET;

    public HttpRequest(String url) {
        this.url = url;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    /**
     * Returns the response body as UTF-8 text. A status of 400 or above throws an IOException.
     */
    public String execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method.name());
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
            // Decoding happens only after every chunk is collected, so a multi-byte UTF-8
            // character split across two reads still comes out whole.
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
