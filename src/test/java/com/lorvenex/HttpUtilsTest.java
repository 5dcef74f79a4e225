package com.lorvenex;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HttpUtils against a local server. The server on 127.0.0.1 is reached directly: java's default http.nonProxyHosts holds 127.*. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
	private HttpServer server;
	private String url;
	/**
	 * Counts /flaky and /busy requests. JUnit creates a new instance for each test, so the count
	 * starts at 0 every time.
	 */
	private int hits;

	@Before
	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			if (path.equals("/flaky") || path.equals("/busy")) hits++;
			String out = path.equals("/echo") ? ex.getRequestMethod() + "|" + ex.getRequestURI().getRawQuery() + "|" + in
					: path.equals("/headers") ? ex.getRequestHeaders().getFirst("Cookie") + "|" + ex.getRequestHeaders().getFirst("backupurl")
					: path.equals("/flaky") && hits % 2 == 0 ? "{\"hit\":" + hits + "}"
					: path.equals("/flaky") || path.equals("/busy") ? "busy"
					: path.equals("/file") || path.equals("/chunked") ? "hello" : null;
			byte[] body = out == null ? new byte[0] : out.getBytes(StandardCharsets.UTF_8);
			// For the JDK server a length of 0 means a chunked reply with no Content-Length. That
			// covers /chunked and also every empty 404 reply.
			ex.sendResponseHeaders(out == null ? 404 : 200, path.equals("/chunked") ? 0 : body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> form() {
		Map<String, String> m = new HashMap<String, String>();
		m.put("q", "a b&c");
		return m;
	}

	@Test
	public void getAppendsQueryAndPlatform() throws Exception {
		// Sets up TestSupport's feed before the game URL is fetched.
		TestSupport.feed();
		String games = HttpUtils.getRequest(Constants.GAME_URL, null);
		assertTrue(JSONUtil.isValidJSONObject(games) && games.contains("\"games\""));
		String echo = HttpUtils.getRequest(url + "/echo?x=1", form());
		// The existing query stays first and the form follows after &, with space encoded as + and
		// & as %26, plus platform=zbskandroid.
		assertTrue(echo, echo.startsWith("GET|x=1&"));
		assertTrue(echo, echo.contains("q=a+b%26c") && echo.contains("platform=zbskandroid"));
		// A 404 gives the empty string.
		assertEquals("", HttpUtils.getRequest(url + "/missing", null));
	}

	@Test
	public void getGivesUpOnAStalledBody() throws Exception {
		// A raw socket promises a 9-byte body, sends one byte and then nothing more. getRequest
		// must give up and return null within the 30 s get limit, or get throws TimeoutException.
		try (ServerSocket stall = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			FutureTask<String> get = new FutureTask<String>(() -> HttpUtils.getRequest("http://127.0.0.1:" + stall.getLocalPort() + "/", null));
			new Thread(get).start();
			try (Socket s = stall.accept()) {
				s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 9\r\n\r\n{".getBytes(StandardCharsets.US_ASCII));
				assertNull(get.get(30, TimeUnit.SECONDS));
			}
		}
	}

	@Test
	public void postSendsEncodedForm() {
		// Post sends the form only as the body: there is no query and, unlike getRequest, no
		// platform parameter.
		assertEquals("POST|null|q=a+b%26c", HttpUtils.postRequest(url + "/echo", form()));
		assertEquals("", HttpUtils.postRequest(url + "/missing", form()));
	}

	@Test
	public void striveRetriesUntilJson() {
		// Get sees busy on hit 1 and JSON on hit 2; post then continues with hits 3 and 4.
		assertEquals("{\"hit\":2}", HttpUtils.getRequestStrive(url + "/flaky", null));
		assertEquals("{\"hit\":4}", HttpUtils.postRequestStrive(url + "/flaky", form()));
	}

	@Test
	public void striveGivesUpAfterFourTries() {
		// Four busy replies, then the empty string.
		assertEquals("", HttpUtils.getRequestStrive(url + "/busy", null));
		assertEquals(4, hits);
	}

	@Test
	public void downloadAndLength() throws Exception {
		File f = File.createTempFile("download", ".txt");
		assertTrue(HttpUtils.download(url + "/file", f.getPath()));
		assertEquals("hello", new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
		// The chunked body is saved the same way, overwriting the same file.
		assertTrue(HttpUtils.download(url + "/chunked", f.getPath()));
		assertEquals("hello", new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
		assertEquals(5, HttpUtils.getRequestLength(url + "/file"));
		// There is no Content-Length, so the result is -1.
		assertEquals(-1, HttpUtils.getRequestLength(url + "/chunked"));
	}

	@Test
	public void httpClientGetAndPost() {
		// The client GET puts the form in the query and sends no body.
		assertEquals("GET|q=a+b%26c|", HttpUtils.getRequestFromClient(url + "/echo", form(), null, null));
		assertEquals("POST|null|q=a+b%26c", HttpUtils.postRequesFromHttpClient(url + "/echo", form(), null, null));
		// The third and fourth arguments go out as the Cookie and backupurl headers.
		assertEquals("c=1|http://b.example/", HttpUtils.getRequestFromClient(url + "/headers", null, "c=1", "http://b.example/"));
		// A 404 gives null from the client methods, not the empty string that getRequest returns.
		assertNull(HttpUtils.getRequestFromClient(url + "/missing", null, null, null));
		assertNull(HttpUtils.postRequesFromHttpClient(url + "/missing", form(), null, null));
	}
}
