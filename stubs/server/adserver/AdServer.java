package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the ad SDK's ad and analytics server. It listens where the setting tapdaq.server
 * points, answers from the files under the folder that the setting ads.data names (default
 * stubs/data/ads), and keeps in memory the analytics it is posted. A leading "test/" in a path
 * (test adverts) is served alike.
 * - GET queueids?creativeTypes=a,b: {"queueIdList":[{"creativeType":..,"queueId":..}]} for each
 *   requested type that queues.properties gives a queue.
 * - GET queue?queueId=Q: the adverts in queues/Q.json, "{ads}" becoming the server's address;
 *   {} for an unknown queue.
 * - GET blockedtargetingids?idfa=I: the ids that blocked.properties gives I, else "*", as a JSON
 *   array.
 * - GET images/NAME.png: the image, no credentials asked.
 * - POST bootup, impression, click: kept as "path applicationId body"; GET received lists them.
 * Other requests need Basic credentials that apps.properties lists (applicationId=clientKey),
 * else 401.
 */
public class AdServer {
    private static HttpServer server;
    private static final List<String> received = Collections.synchronizedList(new ArrayList<>());

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        URI base = URI.create(System.getProperty("tapdaq.server"));
        try {
            server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        } catch (BindException e) {
            return; // already started by another class loader of this process
        }
        server.createContext("/", exchange -> answer(exchange, base.toString()));
        server.start();
    }

    /**
     * What the server was posted so far, asked of the server itself, whichever class loader
     * started it.
     */
    public static List<String> received() throws IOException {
        URL url = new URL(System.getProperty("tapdaq.server") + "received");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return body.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(body.split("\n")));
        }
    }

    private static void answer(HttpExchange exchange, String base) throws IOException {
        Path root = Paths.get(System.getProperty("ads.data", "stubs/data/ads"));
        String path = exchange.getRequestURI().getPath().substring(1);
        String route = path.startsWith("test/") ? path.substring(5) : path;
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (route.startsWith("images/")) {
            Path image = root.resolve(route);
            if (Files.isRegularFile(image)) {
                send(exchange, 200, "image/png", Files.readAllBytes(image));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
            return;
        }
        if (route.equals("received")) {
            send(exchange, 200, "text/plain", String.join("\n", received).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String applicationId = authorizedApplicationId(exchange, root);
        if (applicationId == null) {
            send(exchange, 401, "text/plain", new byte[0]);
            return;
        }
        switch (route) {
            case "queueids":
                sendJson(exchange, queueIds(root, query.get("creativeTypes")));
                break;
            case "queue":
                Path queue = root.resolve("queues").resolve(query.get("queueId") + ".json");
                sendJson(exchange, Files.isRegularFile(queue)
                        ? new String(Files.readAllBytes(queue), StandardCharsets.UTF_8).replace("{ads}", base)
                        : "{}");
                break;
            case "blockedtargetingids":
                Properties blocked = properties(root.resolve("blocked.properties"));
                String ids = blocked.getProperty(query.get("idfa"), blocked.getProperty("*", ""));
                sendJson(exchange, ids.isEmpty() ? "[]" : "[\"" + String.join("\",\"", ids.split(",")) + "\"]");
                break;
            case "bootup":
            case "impression":
            case "click":
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                received.add(path + " " + applicationId + " " + body);
                send(exchange, 201, "application/json", new byte[0]);
                break;
            default:
                send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static String queueIds(Path root, String creativeTypes) throws IOException {
        Properties queues = properties(root.resolve("queues.properties"));
        List<String> entries = new ArrayList<>();
        for (String creativeType : creativeTypes.split(",")) {
            String queueId = queues.getProperty(creativeType);
            if (queueId != null) {
                entries.add("{\"creativeType\":\"" + creativeType + "\",\"queueId\":\"" + queueId + "\"}");
            }
        }
        return "{\"queueIdList\":[" + String.join(",", entries) + "]}";
    }

    /**
     * The application id of Basic credentials that apps.properties lists, else null.
     */
    private static String authorizedApplicationId(HttpExchange exchange, Path root) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6)),
                StandardCharsets.UTF_8).split(":", 2);
        String clientKey = properties(root.resolve("apps.properties")).getProperty(credentials[0]);
        return credentials.length == 2 && credentials[1].equals(clientKey) ? credentials[0] : null;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length == 2 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static Properties properties(Path file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file)) {
            properties.load(reader);
        }
        return properties;
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
