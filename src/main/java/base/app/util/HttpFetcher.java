/*
 * A blocking GET helper, called on AsyncTask background threads and by the test setup. The whole
 * body is collected in memory, and callers treat a null return as a failed or unreachable server.
 */
package base.app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Fetches a URL with GET and returns the body as UTF-8 text, or null on any I/O error. */
public class HttpFetcher {

    public static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            // MalformedURLException is an IOException, so a malformed URL also gives null instead
            // of throwing.
            return null;
        }
    }
}
