// A plain stand-in for the CC (bokecc/Huode) download SDK, written from its callers: opens the
// HTTP(S) connection of a download.
package com.bokecc.download;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HdSSLClient {
    /** Opens url with the platform's own TLS set-up; urlString is the same address as text. */
    public static HttpURLConnection getUrlConnection(String urlString, URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
}
