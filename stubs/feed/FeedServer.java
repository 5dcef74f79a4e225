// Stand-in for the app's feed server (mini.sportsfeed.example): serves /livetime/categories.do and
// /livetime/games.do on 127.0.0.1, also when reached as an HTTP proxy (routes by path, ignores host).
package feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FeedServer {
	/** The categories are the app's bundled file; paths are relative to the project directory. */
	public static String categoryFile = "src/main/res/raw/category";
	/** Game templates whose startOffset and endOffset are minutes from the time of the request. */
	public static String gameFile = "stubs/feed/games.json";

	private static HttpServer server;
	/** Offsets count from the server's start, so a game keeps its times across requests. */
	private static long base;

	/** Starts serving on 127.0.0.1 (port 0 takes any free port) and returns the port. */
	public static synchronized int start(int port) throws IOException, InterruptedException {
		base = System.currentTimeMillis();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", FeedServer::handle);
		// Started from a daemon thread, the server's own thread is a daemon too and never keeps
		// a test JVM alive.
		Thread starter = new Thread(server::start);
		starter.setDaemon(true);
		starter.start();
		starter.join();
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	/** Runs alone: java feed.FeedServer PORT */
	public static void main(String[] args) throws Exception {
		System.out.println("feed server on 127.0.0.1:" + start(Integer.parseInt(args[0])));
		Thread.currentThread().join();
	}

	static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = null;
		if (path.equals("/livetime/categories.do")) {
			body = Files.readAllBytes(Paths.get(categoryFile));
		} else if (path.equals("/livetime/games.do")) {
			body = games(base).getBytes(StandardCharsets.UTF_8);
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	/** The game templates with start and end (epoch ms) and their strings worked out from the base. */
	static String games(long base) throws IOException {
		JsonObject feed = JsonParser.parseString(Files.readString(Paths.get(gameFile))).getAsJsonObject();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		for (JsonElement element : feed.getAsJsonArray("games")) {
			JsonObject game = element.getAsJsonObject();
			long start = base + game.remove("startOffset").getAsLong() * 60000;
			long end = base + game.remove("endOffset").getAsLong() * 60000;
			game.addProperty("start", start);
			game.addProperty("end", end);
			game.addProperty("startString", format.format(new Date(start)));
			game.addProperty("endString", format.format(new Date(end)));
		}
		return feed.toString();
	}
}
