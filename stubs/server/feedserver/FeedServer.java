package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's feed and remote-config server. It listens where the setting
 * hello-jni.feedappstart points and answers from the files under the folder that the setting
 * feed.data names (default stubs/data/feed): a path without an extension is the JSON file of that
 * name (/config, /appstart, /fixtures/KEY), any other path is the file itself (/flags/NAME.png,
 * /logos/NAME.png). "{feed}" in a JSON file becomes the server's own address. No file: 404.
 */
public class FeedServer {
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        URI feed = URI.create(System.getProperty("hello-jni.feedappstart"));
        String base = feed.getScheme() + "://" + feed.getAuthority();
        try {
            server = HttpServer.create(new InetSocketAddress(feed.getHost(), feed.getPort()), 0);
        } catch (BindException e) {
            return; // the port is taken: a server is already up there (another class loader)
        }
        server.createContext("/", exchange -> answer(exchange, base));
        server.start();
    }

    private static void answer(HttpExchange exchange, String base) throws IOException {
        Path root = Paths.get(System.getProperty("feed.data", "stubs/data/feed"));
        String path = exchange.getRequestURI().getPath().substring(1);
        boolean json = !path.contains(".");
        Path file = root.resolve(json ? path + ".json" : path);
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        if (json) {
            body = new String(body, StandardCharsets.UTF_8).replace("{feed}", base)
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", json ? "application/json" : "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
