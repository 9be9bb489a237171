package mediaserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's media server at http://mediaserver.example/appsmedia, which can't be
 * reached here. It listens on 127.0.0.1 and is reached as the HTTP proxy (http.proxyHost and
 * http.proxyPort), so the app keeps its own URLs. The POST to admin/db_fun.php with task=getMedias
 * lists the files of media/<appid>/<catid>/ under its data folder whose kind matches type, in name
 * order, as media_urls; a GET of such a media_url serves the file.
 */
public class MediaServer {

    private static final String BASE = "http://mediaserver.example/appsmedia/";
    private static final Map<String, String[]> TYPES = new HashMap<>();

    static {
        TYPES.put("image", new String[]{".png", ".jpg", ".gif"});
    }

    private final File root;
    private final HttpServer server;

    public MediaServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/appsmedia/admin/db_fun.php") && exchange.getRequestMethod().equals("POST")) {
                    send(exchange, HttpURLConnection.HTTP_OK, "application/json", listMedia(readForm(exchange.getRequestBody())).getBytes("UTF-8"));
                } else if (path.startsWith("/appsmedia/media/") && exchange.getRequestMethod().equals("GET")) {
                    File file = new File(MediaServer.this.root, path.substring("/appsmedia/media/".length()));
                    if (file.isFile()) {
                        send(exchange, HttpURLConnection.HTTP_OK, URLConnection.guessContentTypeFromName(file.getName()), Files.readAllBytes(file.toPath()));
                    } else {
                        send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "Not found".getBytes("UTF-8"));
                    }
                } else {
                    send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "Not found".getBytes("UTF-8"));
                }
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> readForm(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = body.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        // Volley ends every pair with '&', so empty pieces are skipped.
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    /**
     * An unknown task or type, or a missing folder, gives an empty response array.
     */
    private String listMedia(Map<String, String> form) {
        StringBuilder json = new StringBuilder("{\"response\":[");
        String folder = form.get("appid") + "/" + form.get("catid") + "/";
        String[] endings = TYPES.get(form.get("type"));
        String[] names = new File(root, folder).list();
        if ("getMedias".equals(form.get("task")) && endings != null && names != null) {
            Arrays.sort(names);
            String separator = "";
            for (String name : names) {
                for (String ending : endings) {
                    if (name.toLowerCase().endsWith(ending)) {
                        json.append(separator).append("{\"media_url\":\"").append(BASE).append("media/").append(folder)
                                .append(name.replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}");
                        separator = ",";
                    }
                }
            }
        }
        return json.append("]}").toString();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
