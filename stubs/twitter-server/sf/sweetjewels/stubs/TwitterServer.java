// Stand-in for the Twitter API server, which cannot be reached here; for tests and the start only, no part of the app.
package sf.sweetjewels.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import twitter4j.JSONArray;
import twitter4j.JSONException;
import twitter4j.JSONObject;

/**
 * Answers statuses/update on a free loopback port with a status made from the text it received,
 * and refuses an empty status.
 */
public class TwitterServer {

	private final HttpServer mServer;
	private final AtomicLong mNextId = new AtomicLong(1);

	public TwitterServer() throws IOException {
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		mServer.createContext("/statuses/update.json", this::update);
		mServer.start();
	}

	/**
	 * Points twitter4j's own settings at this server, with throwaway OAuth keys.
	 */
	public void pointTwitter4jHere() {
		System.setProperty("twitter4j.restBaseURL", "http://"
				+ mServer.getAddress().getHostString() + ":" + mServer.getAddress().getPort() + "/");
		for (String key : new String[] { "consumerKey", "consumerSecret", "accessToken",
				"accessTokenSecret" }) {
			System.setProperty("twitter4j.oauth." + key, "local-" + key);
		}
	}

	public void stop() {
		mServer.stop(0);
	}

	/**
	 * Any request is accepted without checking its OAuth signature, and a repeated status is never
	 * refused, both unlike Twitter.
	 */
	private void update(HttpExchange exchange) throws IOException {
		String status = "";
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			if (pair.startsWith("status=")) {
				status = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
			}
		}
		try {
			if (status.isEmpty()) {
				respond(exchange, 400, new JSONObject().put("errors", new JSONArray().put(
						new JSONObject().put("code", 170).put("message",
								"Missing required parameter: status."))));
			} else {
				long id = mNextId.getAndIncrement();
				// Every status comes back from the same fixed user, whatever keys were sent.
				respond(exchange, 200, new JSONObject().put("id", id).put("id_str", "" + id)
						.put("text", status).put("created_at",
								new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH)
										.format(new Date()))
						.put("user", new JSONObject().put("id", 1).put("screen_name", "player")));
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private static void respond(HttpExchange exchange, int code, JSONObject json)
			throws IOException {
		byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
