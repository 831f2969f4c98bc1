package com.bralarix.smarteletecmobiledoctors;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes the HTTP requests of the record screens with plain java.net.
 */
public class ServiceHandler {
	public final static int GET = 1;

	/**
	 * Sends the request (method 1 is GET) and returns the response body, "401" when the server
	 * refuses the access token, or null when the request fails or the server answers with another
	 * status that is not 2xx.
	 */
	public String makeServiceCall(String url, int method) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			if (method == GET) {
				connection.setRequestMethod("GET");
			}
			if (connection.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				return "401";
			}
			if (connection.getResponseCode() / 100 != 2) {
				return null;
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					body.write(buffer, 0, n);
				}
				return body.toString("UTF-8");
			}
		} catch (IOException e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
