/*
 * Sends HTTP GET and POST requests and downloads files, returning response bodies as strings. Most
 * calls go through HttpURLConnection: buildConnection sets the common headers and the five-second
 * timeouts, getRequest adds an encoded query string and hands off to fetchContent, and postRequest
 * writes a form body itself. The Strive variants repeat those requests until JSONUtil accepts the
 * body as JSON. A second path builds an Apache HttpClient carrying the same headers as client
 * defaults. Apart from the TIMEOUT constant, no state is kept between calls.
 */
package com.lorvenex;

import android.os.Build;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
	/**
	 * Milliseconds, so five seconds. buildConnection and createHttpClient use it for both the
	 * connect and the read timeout, and download uses it for its read timeout.
	 */
	public static final int TIMEOUT = 5000;

	/**
	 * Builds a new DefaultHttpClient on every call, with the charset, content type, optional
	 * backupurl and Cookie as default headers. The caller owns the client and must shut down its
	 * connection manager, as both HttpClient methods below do in finally.
	 */
	private static HttpClient createHttpClient(String cookie, String backUpUrl) {
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		// Parameters are not sent, so the headers go in the client's default header list.
		List<Header> headers = new ArrayList<Header>();
		headers.add(new BasicHeader("Accept-Charset", "UTF-8"));
		// Left a parameter, not a header: unlike fetchContent, this client does not unzip a gzip
		// body.
		params.setParameter("Accept-Encoding", "gzip,deflate");
		// SDK_INT above 15 means API level 16 or later; older devices get no Connection header at
		// all.
		if (Build.VERSION.SDK_INT > 15) {
			headers.add(new BasicHeader("Connection", "close"));
		}
		headers.add(new BasicHeader("Content-Type",
				"application/x-www-form-urlencoded;charset=UTF-8"));
		headers.add(new BasicHeader("Accept", "*/*"));
		if (StringUtils.isNotEmpty(backUpUrl)) {
			headers.add(new BasicHeader("backupurl", backUpUrl));
		}
		if (!StringUtils.isEmpty(cookie))
			headers.add(new BasicHeader("Cookie", cookie));
		params.setParameter(ClientPNames.DEFAULT_HEADERS, headers);
		HttpClient client = new DefaultHttpClient(params);
		return client;
	}

	/**
	 * 生成HttpURLConnection对象
	 */
	public static HttpURLConnection buildConnection(String urlStr,
			String cookie, String backupUrl) {
		// Any exception, such as a malformed URL, is swallowed. The result is then null if opening
		// failed, or a partly configured connection if a later setter threw, so callers must cope
		// with either.
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urlStr);
			// openConnection does not connect yet. Every header and timeout below must be set
			// before the caller connects, because request properties cannot be changed once the
			// connection is made.
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("Accept-Charset", "UTF-8");
			// With this header the server may answer gzip-compressed, which is why fetchContent
			// and postRequest check Content-Encoding and unwrap gzip themselves.
			conn.setRequestProperty("Accept-Encoding", "gzip,deflate");
			if (Build.VERSION.SDK_INT > 15)
				conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			conn.setRequestProperty("Accept", "*/*");
			if (StringUtils.isNotEmpty(backupUrl)) {
				conn.setRequestProperty("backupurl", backupUrl);
			}
			// A read that waits longer than the timeout fails, as a connect does.
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setUseCaches(false);
			if (!StringUtils.isEmpty(cookie))
				conn.setRequestProperty("Cookie", cookie);
		} catch (Exception e) {
		}
		return conn;
	}

	/**
	 * 将map转换为x-www-urlencoded字符
	 */
	private static String buildQueryString(Map<String, String> map) {
		// Returns "" for a null or empty map, or when every entry is skipped. Keys and values are
		// both URL-encoded as UTF-8, so a space becomes + and & becomes %26.
		String encodeString = "";
		if (map != null) {
			try {
				Iterator<Map.Entry<String, String>> ite = map.entrySet().iterator();
				while (ite.hasNext()) {
					Map.Entry<String, String> entry = ite.next();
					// An entry with a null key or value has nothing to send and is left out.
					if (entry.getKey() == null || entry.getValue() == null)
						continue;
					// Every pair gets a leading "&", and the first one is removed afterwards; e.g.
					// {a=1,b=2} becomes "&a=1&b=2" and then "a=1&b=2".
					encodeString = encodeString + "&"
							+ URLEncoder.encode(entry.getKey(), "UTF-8") + "="
							+ URLEncoder.encode(entry.getValue(), "UTF-8");
				}
				// Any appended pair is at least two characters ("&=" for an empty key and value),
				// so this strips the leading & whenever something was added.
				if (encodeString.length() > 1)
					encodeString = encodeString.substring(1);
			} catch (Exception ex) {

			}
		}
		return encodeString;
	}

	/**
	 * Opens a connection only to read the Content-Length header; getContentLength connects
	 * implicitly. The result is -1 when the header is absent or any error occurs.
	 */
	public static int getRequestLength(String urlStr) {
		int length = -1;
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			// With output on, Android sends the GET as a POST.
			conn.setDoOutput(false);
			length = conn.getContentLength();
		} catch (Exception e) {
			Log.d("TEST", "Error while getting length of file " + urlStr, e);
		} finally {
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Exception e) {
					Log.d("TEST", "Error while disconnect HttpURLConnection");
				}
			}
		}
		return length;
	}

	public static String getRequestStrive(String urlStr,
			Map<String, String> params) {
		return getRequestStrive(urlStr, params, null);
	}

	public static String getRequestStrive(String urlStr,
			Map<String, String> params, String cookie) {
		return getRequestStrive(urlStr, params, cookie, null);
	}

	/**
	 * Makes up to four getRequest calls: the first try, plus three retries while the body is
	 * neither a JSON array nor a JSON object. The waits before the retries are 1000, 2000 and 4000
	 * ms, so a server that never returns JSON costs 7 seconds of waiting plus the request times.
	 */
	public static String getRequestStrive(String urlStr,
			Map<String, String> params, String cookie, String backupUrl) {
		// 若请求失败，则暂停一段时间后重新尝试请求，最多重试3次
		String content = "";
		// Waiting on an object local to this call, which nothing else can notify, acts as a timed
		// sleep. An interrupt ends the wait early and is swallowed by the catch below.
		final Object mPauseWorkLock = new Object();
		try {
			content = HttpUtils
					.getRequest(urlStr, params, cookie, backupUrl);
			int cnt = 0;
			long sleepTime = 1000;
			while (cnt < 3) {
				// fetchContent returns null when it throws, and null never counts as JSON, so
				// network failures are retried just like bad bodies.
				if (JSONUtil.isValidJSONArray(content)
						|| JSONUtil.isValidJSONObject(content))// 成功有正确的数据返回了
					break;
				try {
					synchronized (mPauseWorkLock) {
						mPauseWorkLock.wait(sleepTime);
					}
				} catch (Exception e) {
				}
				cnt++;
				sleepTime = sleepTime * 2;
				content = HttpUtils.getRequest(urlStr, params,
						cookie, backupUrl);
			}

			// 如果重试3次后获取到的内容仍然不是合法的json数据，则直接返回空数据
			if (!JSONUtil.isValidJSONArray(content)
					&& !JSONUtil.isValidJSONObject(content))
				content = "";
		} catch (Exception e) {

		}
		return content;
	}

	public static String postRequestStrive(String urlStr,
			Map<String, String> params) {
		return postRequestStrive(urlStr, params, null);
	}

	/**
	 * Uses the same retry and back-off as getRequestStrive, but each attempt is a postRequest
	 * sending the same params and cookie; no backup URL is passed.
	 */
	public static String postRequestStrive(String urlStr,
			Map<String, String> params, String cookie) {
		// 若请求失败，则暂停一段时间后重新尝试请求，最多重试3次
		String content = "";
		final Object mPauseWorkLock = new Object();
		try {
			content = HttpUtils.postRequest(urlStr, params, cookie);
			int cnt = 0;
			long sleepTime = 1000;
			while (cnt < 3) {
				if (JSONUtil.isValidJSONArray(content)
						|| JSONUtil.isValidJSONObject(content))// 成功有正确的数据返回了
					break;
				try {
					synchronized (mPauseWorkLock) {
						mPauseWorkLock.wait(sleepTime);
					}
				} catch (Exception e) {
				}
				cnt++;
				sleepTime = sleepTime * 2;
				content = HttpUtils.postRequest(urlStr, params, cookie);
			}

			// 如果重试3次后获取到的内容仍然不是合法的json数据，则直接返回空数据
			if (!JSONUtil.isValidJSONArray(content)
					&& !JSONUtil.isValidJSONObject(content))
				content = "";
		} catch (Exception e) {

		}
		return content;
	}

	/**
	 * Performs the GET for getRequest. It returns the decoded body on HTTP 200, "" on any other
	 * status, and null when building, connecting or reading throws, including the case where
	 * buildConnection returned null.
	 */
	private static String fetchContent(String urlStr, String cookie,
			String backupUrl) {
		String content = "";
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		try {
			// 构造HttpURLConnection对象
			conn = HttpUtils.buildConnection(urlStr, cookie, backupUrl);
			conn.setRequestMethod("GET");
			conn.connect();
			if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
				// The body is always decoded as UTF-8, whatever charset the response declares. A
				// gzip Content-Encoding is unwrapped before decoding.
				String encoding = conn.getContentEncoding();
				String encode = "UTF-8";
				if (encoding != null && encoding.contains("gzip")) {
					reader = new BufferedReader(new InputStreamReader(
							new GZIPInputStream(conn.getInputStream()), encode));
				} else {
					reader = new BufferedReader(new InputStreamReader(
							conn.getInputStream(), encode));
				}
				String strTemp = "";
				// readLine strips line terminators, so a body of "{", a newline and "}" comes back
				// as "{}".
				while (null != (strTemp = reader.readLine())) {
					content = content + strTemp;
				}
			} else {
				content = "";
			}
		} catch (Exception e) {
			Log.d("TEST", "Error while get request " + urlStr, e);
			content = null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					Log.d("TEST", "Error while closing inputstream");
				}
			}
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Exception e) {
					Log.d("TEST", "Error while disconnect HttpURLConnection");
				}
			}
		}
		return content;
	}

	/**
	 * HttpURLConnection实现GET请求
	 * 
	 * @param urlStr
	 *            GET请求的URL
	 * @param params
	 *            表示请求的参数 此参数可以为null.
	 **/
	public static String getRequest(String urlStr, Map<String, String> params) {
		return getRequest(urlStr, params, null, null);
	}

	/**
	 * HttpURLConnection实现GET请求
	 * 
	 * @param urlStr
	 *            GET请求的URL
	 * @param params
	 *            表示请求的参数 此参数可以为null.
	 * @param cookie
	 *            若有cookie，则把cookie加入
	 **/
	public static String getRequest(String urlStr, Map<String, String> params,
			String cookie, String backupUrl) {
		// 处理url或参数为null的情况
		if (urlStr == null)
			return "";
		if (params == null)
			params = new HashMap<String, String>();

		// The caller's map is changed: platform is put into it when missing, and a null map is
		// first replaced by a new one. Since platform is always present, the query string below is
		// never empty unless encoding fails.
		if (!params.containsKey("platform"))
			params.put("platform", "zbskandroid");

		String strUrlPath = urlStr;
		String encodeString = HttpUtils.buildQueryString(params);
		// An existing query is extended with &, otherwise one is started with ?. For example,
		// "/p?x=1" becomes "/p?x=1&platform=zbskandroid", and "/p" becomes
		// "/p?platform=zbskandroid".
		if (!StringUtils.isEmpty(encodeString)) {
			if (urlStr.contains("?"))
				strUrlPath = urlStr + "&" + encodeString;
			else
				strUrlPath = urlStr + "?" + encodeString;
		}

		return fetchContent(strUrlPath, cookie, backupUrl);
	}

	public static String postRequest(String urlStr, Map<String, String> params) {
		return postRequest(urlStr, params, null);
	}

	/**
	 * Sends params as a form body and returns the UTF-8 body on HTTP 200; any other status or any
	 * exception gives "". The cookie is sent, but no backupurl header.
	 */
	public static String postRequest(String urlStr, Map<String, String> params,
			String cookie) {
		String content = "";
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		try {
			conn = HttpUtils.buildConnection(urlStr, cookie, null);
			conn.setDoInput(true);
			// Output must be enabled before connect so a body can be written. Both branches below
			// connect before the output stream is opened.
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			byte[] data = null;
			if (params != null && !params.isEmpty()) {
				// Form编码参数
				try {
					StringBuilder paramEncoding = new StringBuilder();
					Iterator<Map.Entry<String, String>> ite = params.entrySet()
							.iterator();
					while (ite.hasNext()) {
						Map.Entry<String, String> entry = ite.next();
						// As in buildQueryString, an entry with a null key or value is left out.
						if (entry.getKey() == null || entry.getValue() == null)
							continue;
						// Values are URL-encoded, but keys are appended as given. Each pair ends
						// with &, so {a=x y} gives "a=x+y&", and the last character is then
						// dropped.
						paramEncoding.append(entry.getKey()).append('=')
								.append(URLEncoder.encode(entry.getValue(), "UTF-8"))
								.append('&');
					}

					// If every entry was skipped, the builder stays empty and data becomes an
					// empty array, so the stream is still opened and zero bytes are written.
					if (paramEncoding.length() > 1) {
						paramEncoding.deleteCharAt(paramEncoding.length() - 1);
					}
					data = paramEncoding.toString().getBytes();
				} catch (Exception e) {
					data = null;
				}
				conn.connect();
			} else {
				conn.connect();
			}

			// data stays null when params is null or empty or when encoding threw; then no body is
			// sent at all.
			if (data != null) {
				OutputStream out = null;
				DataOutputStream outs = null;
				try {
					// 写数据
					out = conn.getOutputStream();
					outs = new DataOutputStream(new BufferedOutputStream(
							conn.getOutputStream()));
					outs.write(data);
					outs.flush();
				} catch (Exception e) {
					Log.d("TEST", "error happen when post data", e);
				} finally {
					// 关闭，否则出现流的错误：服务器只接收部分数据
					if (outs != null) {
						outs.close();
					}
					if (out != null) {
						out.close();
					}
				}
			}

			// getResponseCode waits for the status line, so a server that stays silent makes it
			// throw after the read timeout, and the catch below then returns "".
			if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
				String encoding = conn.getContentEncoding();
				String encode = "UTF-8";
				if (encoding != null && encoding.contains("gzip")) {
					reader = new BufferedReader(new InputStreamReader(
							new GZIPInputStream(conn.getInputStream()), encode));
				} else {
					reader = new BufferedReader(new InputStreamReader(
							conn.getInputStream(), encode));
				}
				String strTemp = "";
				while (null != (strTemp = reader.readLine())) {
					content = content + strTemp;
				}

				// 一般cookie都保存在这里面
				List<String> cookies = conn.getHeaderFields().get("set-cookie");
				if (cookies != null) {
					for (String nameValue : cookies) {
						// "cookiename" + "=" + "cookievalue"+";expires="
						// 拆分出cookiename和cookievalue，结果未使用
						try {
							// A value without ';' makes indexOf return -1 and substring throw.
							// That is logged, and the loop moves on to the next value.
							nameValue = nameValue.substring(0,
									nameValue.indexOf(';'));
							nameValue.split("=");
						} catch (Exception e) {
							Log.d("TEST", "error happen when keep cookie", e);
						}
					}
				}
			} else {
				content = "";
			}
		} catch (Exception e) {
			Log.d("TEST", "Error while post request " + urlStr + ":"
					+ e.toString());
			content = "";
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					Log.d("TEST", "Error while closing inputstream");
				}
			}
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Exception e) {
					Log.d("TEST", "Error while disconnect HttpURLConnection");
				}
			}
		}
		return content;
	}

	/**
	 * Streams the response body into fileName and returns false on any exception, or when a
	 * declared Content-Length differs from the byte count. For example, a Content-Length of 4096
	 * with 3000 bytes read gives false.
	 */
	public static boolean download(String urlStr, String fileName) {
		boolean isSuccess = true;
		HttpURLConnection conn = null;
		InputStream is = null;
		BufferedInputStream bis = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			// With output on, Android sends the GET as a POST.
			conn.setDoOutput(false);
			// As in buildConnection, a stalled body fails the download instead of blocking it.
			conn.setReadTimeout(TIMEOUT);

			// When the server sends no Content-Length, this is -1 and the length is not checked.
			int fileLength = conn.getContentLength();
			is = conn.getInputStream();
			bis = new BufferedInputStream(is);
			// FileOutputStream truncates any existing file at this path. If the file cannot be
			// created it throws, and the method returns false.
			fos = new FileOutputStream(new File(fileName));

			int len = 0;
			int total = 0;
			byte[] buffer = new byte[1024];
			// Each read yields up to 1024 bytes and -1 at the end; total sums the bytes written,
			// for the length check below.
			while (-1 != (len = bis.read(buffer))) {
				fos.write(buffer, 0, len);
				total = total + len;
			}
			// A short transfer returns false but leaves the partly written file on disk.
			if (fileLength != -1 && fileLength != total)
				isSuccess = false;
		} catch (Exception e) {
			Log.d("TEST", "Error while download file " + urlStr, e);
			isSuccess = false;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Log.d("TEST", "Error while closing inputstream");
				}
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					Log.d("TEST", "Error while closing bis");
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					Log.d("TEST", "Error while closing fos");
				}
			}
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Exception e) {
					Log.d("TEST", "Error while disconnect HttpURLConnection");
				}
			}
		}
		return isSuccess;
	}

	/* 以下是用HttpClient的方法实现的 */

	/**
	 * 用ApacheHttpClient提交post请求
	 */
	@SuppressWarnings("unused")
	public static String postRequesFromHttpClient(String urlStr,
			Map<String, String> rawParams, String cookie, String backupurl) {
		// Returns the trimmed body on HTTP 200, and null on any other status or on an exception
		// inside the try. The finally shuts the client down once the try has been entered.
		HttpClient client = createHttpClient(cookie, backupurl);
		HttpPost method = new HttpPost(urlStr);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		for (String key : rawParams.keySet())
			params.add(new BasicNameValuePair(key, rawParams.get(key)));
		try {
			method.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			// 执行post请求
			HttpResponse response = client.execute(method);
			// 返回请求的结果的基本信息
			StatusLine status = response.getStatusLine();
			int statusCode = status.getStatusCode();
			Header[] headers = response.getHeaders("Set-Cookie");
			for (Header head : headers) {
				HeaderElement[] pairs = head.getElements();
				for (HeaderElement pair : pairs) {
				}
			}
			if (statusCode == 200) {
				// EntityUtils.toString uses the entity's declared charset, or ISO-8859-1 when none
				// is given, whereas the HttpURLConnection methods always read UTF-8.
				String ss = EntityUtils.toString(response.getEntity());
				return ss.trim();
			}
		} catch (Exception e) {
			Log.d("TEST", "Error while postRequest" + urlStr, e);
		} finally {
			client.getConnectionManager().shutdown();
		}
		return null;
	}

	/**
	 * 用ApacheHttpClient提交get请求
	 */
	@SuppressWarnings("unused")
	public static String getRequestFromClient(String urlStr,
			Map<String, String> rawParams, String cookie, String backupurl) {
		// Builds the query as getRequest does, except that no platform parameter is added. A null
		// or empty rawParams gives "", which leaves the URL unchanged.
		String encodeString = HttpUtils.buildQueryString(rawParams);
		if (!StringUtils.isEmpty(encodeString))
			urlStr = urlStr + (urlStr.contains("?") ? "&" : "?") + encodeString;
		HttpGet method = null;
		HttpClient client = null;
		try {
			method = new HttpGet(urlStr);
			client = createHttpClient(cookie, backupurl);
			HttpResponse response = client.execute(method);
			StatusLine status = response.getStatusLine();
			int statusCode = status.getStatusCode();
			if (statusCode == 200) {
				String ss = EntityUtils.toString(response.getEntity());
				return ss.trim();
			}
		} catch (Exception e) {
			Log.d("TEST", "Error while getRequest" + urlStr, e);
		} finally {
			// client is still null if HttpGet rejected the URL, hence the check before shutdown.
			if (client != null)
				client.getConnectionManager().shutdown();
		}
		return null;
	}

}
