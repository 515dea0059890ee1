// Stand-in for the ad network's server: answers AdManager's API calls on 127.0.0.1 from the
// profile in stubs/com/adsdk/server/profile.json, records every request and draws the app icons.
package com.adsdk.server;

import com.adsdk.core.common.Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdServer implements HttpHandler {
	/** The system property AdManager takes its server address from. */
	public static final String BASE_PROPERTY = "adnetwork.base";
	static final File PROFILE = new File("stubs/com/adsdk/server/profile.json");
	static final int ICON_SIZE = 64;

	/** The profile's last edit time, answered by lastUpdate; set it later to announce a new profile. */
	public volatile long lastUpdate = System.currentTimeMillis();
	/** Every request as "METHOD path?query" followed by " body" when there is one. */
	private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private final HttpServer server;
	private final String baseUrl;

	private AdServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** Starts a server on a free port and points AdManager at it. */
	public static AdServer start() throws IOException {
		AdServer adServer = new AdServer();
		adServer.server.start();
		System.setProperty(BASE_PROPERTY, adServer.baseUrl);
		return adServer;
	}

	public void stop() {
		server.stop(0);
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	/** A copy of the requests received so far. */
	public List<String> getRequests() {
		synchronized (requests) {
			return new ArrayList<String>(requests);
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String body = Utils.readStream(exchange.getRequestBody());
		requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI()
				+ (body.length() > 0 ? " " + body : ""));
		byte[] answer = null;
		String type = "text/plain";
		try {
			if (path.equals("/api/lastUpdate")) {
				answer = String.valueOf(lastUpdate).getBytes("UTF-8");
			} else if (path.equals("/api/profileData")) {
				answer = profile().getBytes("UTF-8");
				type = "application/json";
			} else if (path.equals("/api/viewapp") || path.equals("/api/installapp")) {
				answer = "ok".getBytes("UTF-8");
			} else if (path.matches("/icons/\\d+\\.png")) {
				answer = icon(Integer.parseInt(path.replaceAll("\\D", "")));
				type = "image/png";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		if (answer == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		}
		exchange.close();
	}

	/** The profile file with its icon paths made into addresses of this server. */
	private String profile() throws Exception {
		JSONObject profile = new JSONObject(Utils.readStream(new FileInputStream(PROFILE)));
		for (String list : new String[] {"apps", "featured"}) {
			JSONArray apps = profile.getJSONArray(list);
			for (int i = 0; i < apps.length(); i++) {
				JSONObject app = apps.getJSONObject(i);
				app.put("iconUrl", baseUrl + app.getString("iconUrl"));
			}
		}
		return profile.toString();
	}

	/** A square PNG in a colour of its own for each app id. */
	private static byte[] icon(int appId) throws IOException {
		BufferedImage image = new BufferedImage(ICON_SIZE, ICON_SIZE, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB(appId / 7f, 0.8f, 0.9f);
		for (int y = 0; y < ICON_SIZE; y++) {
			for (int x = 0; x < ICON_SIZE; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}
}
