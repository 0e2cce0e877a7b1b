/*
 * Answers HTTP requests on localhost with JSON built from bar-separated rows of stubs/data.txt,
 * choosing the reply by the path's ending and the query parameters.
 */
package stub;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

/**
 * Stand-in, not the real services: answers as the weather (OpenWeatherMap 2.5), theme and promo services
 * would, from each request and stubs/data.txt. Run from the project folder: java stubs/stub/StandInServer.java PORT
 */
public class StandInServer {
	final List<String[]> rows = new ArrayList<>();
	final HttpServer server;

	public StandInServer(int port) throws IOException {
		for (String line : Files.readAllLines(Paths.get("stubs/data.txt")))
			rows.add(line.split("\\|"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	void handle(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<>();
		String query = ex.getRequestURI().getRawQuery(), path = ex.getRequestURI().getPath();
		for (String pair : (query == null ? "" : query).split("&"))
			q.put(pair.replaceAll("=.*", ""), URLDecoder.decode(pair.replaceAll("^[^=]*=?", ""), StandardCharsets.UTF_8));
		// Without units=imperial, temperatures come out in Celsius, while OpenWeatherMap gives
		// Kelvin by default and Celsius only for units=metric; any API key parameter is ignored,
		// where the real service answers 401 without a valid one.
		boolean f = "imperial".equals(q.get("units"));
		String[] c = row("city", 1, q.get("id"));
		String body = null;
		if (path.endsWith("/find"))
			body = find(q);
		else if (path.endsWith("/weather") && c != null)
			body = fmt("{%s,\"sys\":{\"country\":\"%s\"},\"weather\":[%s],\"main\":{\"temp\":%.1f,\"temp_min\":%.1f,"
					+ "\"temp_max\":%.1f},\"wind\":{},\"clouds\":{},\"id\":%s,\"name\":\"%s\"}",
					coord(c), c[3], cond(c), t(c[6], 0, f), t(c[7], 0, f), t(c[8], 0, f), c[1], c[2]);
		else if (path.endsWith("/forecast/daily") && c != null) {
			StringJoiner days = new StringJoiner(",");
			for (int i = 0; i < Integer.parseInt(q.getOrDefault("cnt", "7")); i++) // day i is i degrees C warmer
				days.add(fmt("{\"dt\":%d,\"temp\":{\"day\":%.1f,\"min\":%.1f,\"max\":%.1f,\"night\":0,\"eve\":0,\"morn\":0},"
						+ "\"pressure\":0,\"humidity\":0,\"weather\":[%s],\"clouds\":0}",
						System.currentTimeMillis() / 1000 + i * 86400, t(c[6], i, f), t(c[7], i, f), t(c[8], i, f), cond(c)));
			body = fmt("{\"city\":{\"name\":\"%s\",%s,\"country\":\"%s\",\"population\":0},\"list\":[%s]}",
					c[2], coord(c), c[3], days);
		} else if (path.endsWith("/themes") && row("theme", 1, q.get("post")) != null) {
			StringJoiner list = new StringJoiner(",");
			int page = Integer.parseInt(q.getOrDefault("page", "0")), n = 0;
			for (String[] r : rows) // three themes a page
				if (r[0].equals("theme") && r[1].equals(q.get("post")) && n++ / 3 == page)
					list.add(fmt("{\"pkg\":\"%s\",\"name\":\"%s\",\"new\":%s}", r[2], r[3], r[4]));
			body = "{\"themes\":[" + list + "]}";
		} else if (path.endsWith("/promo") && (c = row("promo", 0, "promo")) != null)
			body = fmt("{\"pkg\":\"%s\",\"btn\":\"%s\",\"txt\":\"%s\"}", c[1], c[2], c[3]);
		int status = body == null ? 404 : body.startsWith("{\"cod\":\"400\"") ? 400 : 200;
		byte[] out = (body == null ? "{\"cod\":\"404\",\"message\":\"not found\"}" : body).getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(status, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	/** Cities whose names start with q ("City" or "City,CC"), or the one nearest to lat and lon. */
	String find(Map<String, String> q) {
		List<String[]> found = new ArrayList<>();
		String[] name = q.getOrDefault("q", "").toLowerCase(Locale.ROOT).split(",");
		for (String[] r : rows)
			if (r[0].equals("city") && r[2].toLowerCase(Locale.ROOT).startsWith(name[0])
					&& (name.length < 2 || r[3].equalsIgnoreCase(name[1])))
				found.add(r);
		if (q.containsKey("lat"))
			found = List.<String[]>of(Collections.min(found, Comparator.comparingDouble(r -> Math.hypot(
					Double.parseDouble(r[4]) - Double.parseDouble(q.get("lat")), Double.parseDouble(r[5]) - Double.parseDouble(q.get("lon"))))));
		else if (name[0].isEmpty())
			return "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}";
		StringJoiner list = new StringJoiner(",");
		for (String[] r : found)
			list.add(fmt("{\"id\":%s,\"name\":\"%s\",\"sys\":{\"country\":\"%s\"}}", r[1], r[2], r[3]));
		return "{\"cod\":\"200\",\"count\":" + found.size() + ",\"list\":[" + list + "]}";
	}

	String[] row(String kind, int field, String value) {
		for (String[] r : rows)
			if (r[0].equals(kind) && r[field].equals(value))
				return r;
		return null;
	}

	static String coord(String[] c) {
		return "\"coord\":{\"lat\":" + c[4] + ",\"lon\":" + c[5] + "}";
	}

	static String cond(String[] c) {
		// The description just repeats main here, while OpenWeatherMap gives a finer text.
		return fmt("{\"id\":%s,\"main\":\"%s\",\"description\":\"%s\"}", c[9], c[10], c[10]);
	}

	static double t(String celsius, int plus, boolean fahrenheit) {
		double t = Double.parseDouble(celsius) + plus;
		return fahrenheit ? t * 9 / 5 + 32 : t;
	}

	static String fmt(String format, Object... args) {
		return String.format(Locale.ROOT, format, args);
	}

	public static void main(String[] args) throws IOException {
		System.out.println("listening on " + new StandInServer(Integer.parseInt(args[0])).port());
	}
}
