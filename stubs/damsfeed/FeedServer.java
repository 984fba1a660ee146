/*
 * Stand-in for the dams feed server, which cannot be reached from here: a small HTTP server on
 * 127.0.0.1 that answers the app's POST (and GET) requests with the JSON files of a folder, the
 * request path naming the file, and 404 for a file that is not there.
 */
package damsfeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FeedServer {

    private final HttpServer server;

    /** Serves the files below root on the given port of 127.0.0.1; port 0 takes a free one. */
    public FeedServer(Path root, int port) throws IOException {
        final Path base = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                exchange.getRequestBody().readAllBytes();
                String method = exchange.getRequestMethod();
                Path file = base.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
                if (!method.equals("POST") && !method.equals("GET")) {
                    send(exchange, 405, new byte[0]);
                } else if (!file.startsWith(base) || !Files.isRegularFile(file)) {
                    send(exchange, 404, "{}".getBytes());
                } else {
                    send(exchange, 200, Files.readAllBytes(file));
                }
            } finally {
                exchange.close();
            }
        });
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public FeedServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL that the app's ApiClient takes (system property dams.base.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the server until it is killed: FeedServer FOLDER [PORT]. */
    public static void main(String[] args) throws IOException {
        FeedServer feedServer = new FeedServer(Paths.get(args[0]),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080).start();
        System.out.println("Serving " + args[0] + " at " + feedServer.baseUrl());
    }
}
