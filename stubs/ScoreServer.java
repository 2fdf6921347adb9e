/*
 * Stand-in for the game's score server, which is not part of this project. It runs on the JDK's
 * own HTTP server: java stubs/ScoreServer.java [port] (port 8642 by default, the one the game's
 * config names on this machine).
 *
 * GET /scores?name=N&score=S keeps the pair N, S (a pair it already has is kept once) and answers
 * with the table of every kept name and score, highest score first, one "name score" a line.
 * Without a score it only answers with the table. The table lives in memory while it runs.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

    private static final List<String[]> scores = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/scores", ScoreServer::answer);
        server.start();
        System.out.println("score server on http://localhost:" + port + "/scores");
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        StringBuilder table = new StringBuilder();
        synchronized (scores) {
            String name = query.get("name");
            String score = query.get("score");
            if (name != null && score != null && score.matches("\\d+")
                    && scores.stream().noneMatch(s -> s[0].equals(name) && s[1].equals(score))) {
                scores.add(new String[] {name, score});
                scores.sort(Comparator.comparingLong((String[] s) -> Long.parseLong(s[1])).reversed());
            }
            for (String[] entry : scores) {
                table.append(entry[0]).append(' ').append(entry[1]).append('\n');
            }
        }
        byte[] body = table.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
