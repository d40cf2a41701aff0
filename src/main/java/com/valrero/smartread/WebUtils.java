/*
 * Blocking HTTP calls on HttpURLConnection that return the reply body as a UTF-8 string; get is
 * post with no body.
 */
package com.valrero.smartread;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class WebUtils {

    static String get(String url) {
        return post(url, null);
    }

    // Returns the answer's body, null when the server can't be reached.
    static String post(String url, byte[] body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Setting doOutput and writing a body turns the request into a POST; without a body it
            // stays a GET.
            if (body != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(body);
            }
            // Reading the stream sends the request; an error status of 400 or more makes
            // getInputStream throw, so that also yields null.
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), "UTF-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
