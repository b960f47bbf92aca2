// Stand-in for the game server, which can't be had here: it answers GET /dp/getGame with
// {"list": [...]}, the games of a JSON file (stubs/gameserver/games.json unless another is given),
// read anew for each request. Run: java -cp target/classes gameserver.GameListServer PORT [FILE]
package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class GameListServer {

    public static void main(String[] args) throws IOException {
        Path games = Path.of(args.length > 1 ? args[1] : "stubs/gameserver/games.json");
        HttpServer server = start(Integer.parseInt(args[0]), games);
        System.out.println("Game list server on port " + server.getAddress().getPort());
    }

    /** Starts the server on loopback at that port (0 for any free one). */
    public static HttpServer start(int port, Path games) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/dp/getGame", exchange -> {
            byte[] body = ("{\"list\":" + Files.readString(games) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
