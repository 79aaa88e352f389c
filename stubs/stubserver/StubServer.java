// Stand-in for the app's backend, which can't be had here: a small HTTP server (JDK HttpServer) on
// this machine that serves, from the data files it is given, what the app asks for:
//   GET /remote-config                                   remote-config.json (the Remote Config values)
//   GET /app-version                                     app-version.json
//   GET /location                                        location.json (the location's timezone)
//   GET /daily-betting-tip-api/items/<collection>?sort=  <collection>.json: {"data": [...]}, sorted by
//       the field the query names ("-" first: descending); needs "Authorization: Bearer <token>",
//       where the token is remote-config.json's api_auth_token.
// A match_date of "today" or "tomorrow" in the data is served as that day's date (dd.MM.yyyy, EAT).
// Settings: -Dstub.port (8089), -Dstub.data (stubs/data). Run alone:
//   mvn -q compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.mainClass=stubserver.StubServer
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class StubServer {
    private static final String ITEMS = "/daily-betting-tip-api/items/";
    private final Path data;
    private final HttpServer server;

    public StubServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start() throws IOException {
        StubServer stub = new StubServer(Integer.getInteger("stub.port", 8089), Paths.get(System.getProperty("stub.data", "stubs/data")));
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stub server on http://localhost:" + Integer.getInteger("stub.port", 8089) + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith(ITEMS)) {
                String token = read("remote-config.json").getAsJsonObject().get("api_auth_token").getAsString();
                if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    send(exchange, 401, "{\"error\":\"invalid token\"}");
                    return;
                }
                JsonObject items = read(path.substring(ITEMS.length()) + ".json").getAsJsonObject();
                items.add("data", sorted(items.getAsJsonArray("data"), exchange.getRequestURI().getQuery()));
                send(exchange, 200, items.toString());
            } else {
                send(exchange, 200, read(path.substring(1) + ".json").toString());
            }
        } catch (java.nio.file.NoSuchFileException e) {
            send(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    private JsonElement read(String file) throws IOException {
        String text = new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8);
        return new Gson().fromJson(text.replace("\"today\"", quotedDate(0)).replace("\"tomorrow\"", quotedDate(1)), JsonElement.class);
    }

    private static String quotedDate(int daysAhead) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        format.setTimeZone(TimeZone.getTimeZone("EAT"));
        return "\"" + format.format(new Date(System.currentTimeMillis() + daysAhead * 86_400_000L)) + "\"";
    }

    /** Sorted by the field of "sort=field" (ascending) or "sort=-field" (descending): numbers as numbers. */
    static JsonArray sorted(JsonArray items, String query) {
        if (query == null || !query.startsWith("sort=")) return items;
        String field = query.substring(5);
        boolean descending = field.startsWith("-");
        String name = descending ? field.substring(1) : field;
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        Comparator<JsonElement> order = Comparator.comparing(item -> key(item.getAsJsonObject().get(name)));
        list.sort(descending ? order.reversed() : order);
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    private static String key(JsonElement value) {
        if (value == null || value.isJsonNull()) return "";
        if (value.getAsJsonPrimitive().isNumber()) return String.format("%020.6f", value.getAsDouble());
        return value.getAsString();
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
