// Stand-in for the app's update server, which can't be had here (see README.md).
// It answers GET /Update/<package name> with the JSON held in <data folder>/<package name>.json,
// which the person running it edits ("version" is compared with the app's versionCode, "Note" is
// shown when they differ); an unknown package gets 404.
// Run: java stubs/update-server/UpdateServer.java [port, 0 for a free one] [data folder]
// and start the app with -Dupdate.server=http://127.0.0.1:<port>.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class UpdateServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/update-server/data");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Update/", exchange -> answer(exchange, data));
        server.start();
        System.out.println("Update server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static void answer(HttpExchange exchange, File data) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/Update/".length());
        File file = new File(data, name + ".json");
        byte[] body;
        int status;
        if (exchange.getRequestMethod().equals("GET") && name.matches("[\\w.]+") && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            status = 200;
        } else {
            body = ("no update information for " + name).getBytes("UTF-8");
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
