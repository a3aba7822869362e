// Stand-in for the app's remote data server and the ad SDK's config server: serves the files in
// stubs/data on a loopback port, using only the JDK.
//
// Data files (in the data folder):
//   config.json    the ad config; every "{{BASE}}" is replaced by this server's base URL
//   schedule.json  served as is          points.json  served as is          live.json  served as is
//   results.json   a JSON array with one item per line:   [ / {...}, / {...} / ]
//   players.json   the same line-per-item array; each item holds "MatchId":<number>
//   teams/NAME     team images, served as image/png
// Items of results.json and players.json must each sit on one line, so that the server can page
// and filter them without a JSON library.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/** GET /config, /schedule, /points, /results?start=&end=, /live, /players?MatchId=, /teams/NAME. */
public class DataServer {
    private static final String JSON = "application/json; charset=utf-8";

    private final HttpServer server;
    private final Path dataDir;

    private DataServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts serving dataDir on 127.0.0.1; port 0 takes any free port. */
    public static DataServer start(Path dataDir, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        DataServer data = new DataServer(http, dataDir);
        http.createContext("/", data::handle);
        http.start();
        return data;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            try {
                route(exchange);
            } catch (IOException e) {
                send(exchange, 500, "text/plain", e.toString());
            }
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String team = path.startsWith("/teams/") ? path.substring("/teams/".length()) : "";
        Path teamFile = team.matches("\\w[\\w.-]*") ? dataDir.resolve("teams").resolve(team) : null;
        if (!exchange.getRequestMethod().equals("GET")) {
            send(exchange, 404, "text/plain", "");
        } else if (path.equals("/config")) {
            send(exchange, 200, JSON, read("config.json").replace("{{BASE}}", baseUrl()));
        } else if (path.equals("/schedule")) {
            send(exchange, 200, JSON, read("schedule.json"));
        } else if (path.equals("/points")) {
            send(exchange, 200, JSON, read("points.json"));
        } else if (path.equals("/live")) {
            send(exchange, 200, JSON, read("live.json"));
        } else if (path.equals("/results")) {
            send(exchange, 200, JSON, results(query));
        } else if (path.equals("/players")) {
            send(exchange, 200, JSON, players(query.getOrDefault("MatchId", "")));
        } else if (teamFile != null && Files.isRegularFile(teamFile)) {
            send(exchange, 200, "image/png", Files.readAllBytes(teamFile));
        } else {
            send(exchange, 404, "text/plain", "");
        }
    }

    /** {"AllMatch":[...]} with the items at 1-based positions start..end, clamped; default 1..10. */
    private String results(Map<String, String> query) throws IOException {
        List<String> items = items("results.json");
        int start = Math.max(1, number(query.get("start"), 1));
        int end = Math.min(items.size(), number(query.get("end"), 10));
        List<String> page = start <= end ? items.subList(start - 1, end) : List.of();
        return "{\"AllMatch\":[" + String.join(",", page) + "]}";
    }

    /** The players whose "MatchId" is matchId, with success false when there are none. */
    private String players(String matchId) throws IOException {
        Pattern sameMatch = Pattern.compile("\"MatchId\"\\s*:\\s*\"?" + Pattern.quote(matchId) + "\"?\\s*[,}]");
        List<String> found = new ArrayList<>();
        for (String item : items("players.json")) {
            if (!matchId.isEmpty() && sameMatch.matcher(item).find()) {
                found.add(item);
            }
        }
        return "{\"success\":" + !found.isEmpty() + ",\"Playerslist\":[" + String.join(",", found) + "]}";
    }

    /** The items of a line-per-item JSON array file, without their trailing commas. */
    private List<String> items(String file) throws IOException {
        List<String> items = new ArrayList<>();
        for (String line : read(file).split("\n")) {
            String item = line.trim();
            if (item.endsWith(",")) {
                item = item.substring(0, item.length() - 1).trim();
            }
            if (item.startsWith("{")) {
                items.add(item);
            }
        }
        return items;
    }

    private String read(String file) throws IOException {
        return Files.readString(dataDir.resolve(file), StandardCharsets.UTF_8);
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
