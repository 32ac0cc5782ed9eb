// Stand-in for the app's remote servers in tests: the ad SDK's start-up hosts (InitApi: init info,
// ads key, top apps, tracking), the karaoke API behind ApiService (the encrypted chart
// configuration, sound search, stream info), and the plain GETs of audio bytes and images.
// One local HTTP server on 127.0.0.1 that answers from the data files a tester writes into a folder.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

/**
 * Every request is answered from the file that best matches its path: for {@code /a/b/c} the first
 * of {@code a/b/c}, {@code a/b/c.json}, {@code a/b.json}, {@code a.json} that exists in the data
 * folder. So {@code init.json} answers every path under {@code /init/}, and a tester can still
 * write a file for one exact path. Files are served as they are (with Range support), except:
 * <ul>
 * <li>under {@code /chart}: the file holds the plain chart configuration JSON; the answer is
 * {@code {"data": Base64(AES/CBC(json padded with spaces))}} with the app's own
 * {@code crypto.CipherHolder} key and IV, which is what {@code crypto.Decryptor} reads;</li>
 * <li>under {@code /sounds}: the file holds a JSON array of sound items; the answer is a page of
 * those whose title or genre contains the parameter {@code q}, from {@code offset} (default 0),
 * {@code limit} long (default 10), as {@code {"collection": [...], "next_href": url}}, where
 * next_href is the same request at the next offset, or "" after the last page.</li>
 * </ul>
 * {@link #start()} sets the system property {@link #URL_PROPERTY} to {@link #baseUrl()}: the app's
 * base URLs {@code https://LABEL.service.example} are reached at {@code baseUrl()/LABEL}, and the
 * ApiService base URL is {@code baseUrl()/api/}, served as {@code baseUrl()/}.
 */
public final class StandInServer {
    public static final String URL_PROPERTY = "karaoke.server.url";
    public static final String CHART_PREFIX = "chart";
    public static final String SOUNDS_PREFIX = "sounds";
    public static final int DEFAULT_PAGE_SIZE = 10;

    /** One request as the server received it. */
    public static final class Request {
        public final String method;
        public final String path;
        /** The raw query string, or null. */
        public final String query;
        public final Map<String, String> params;
        /** First value of each header; names are case-insensitive. */
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, String> params,
                Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    private final File dataDir;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    /** @param dataDir the folder the tester writes the answer files into */
    public StandInServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "StandInServer");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty(URL_PROPERTY, baseUrl());
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            System.clearProperty(URL_PROPERTY);
        }
    }

    /** {@code http://127.0.0.1:PORT}, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            Map<String, String> params = parseQuery(query);
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            requests.add(new Request(exchange.getRequestMethod(), path, query,
                    Collections.unmodifiableMap(params), Collections.unmodifiableMap(headers), body));

            // The karaoke API's base URL https://api.service.example/ arrives under /api/.
            path = path.replaceFirst("^/api/", "/");
            File file = resolve(path);
            String prefix = path.replaceAll("^/+", "").split("/", 2)[0];
            if (file == null) {
                send(exchange, 404, "text/plain", ("No data file for " + path).getBytes(StandardCharsets.UTF_8));
            } else if (prefix.equals(CHART_PREFIX)) {
                String data = encrypt(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                sendJson(exchange, new JSONObject().put("data", data).toString());
            } else if (prefix.equals(SOUNDS_PREFIX)) {
                sendJson(exchange, soundPage(file, path, params));
            } else {
                sendFile(exchange, file);
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The most specific data file for a path, or null. */
    private File resolve(String path) {
        String relative = path.replaceAll("^/+|/+$", "");
        while (!relative.isEmpty()) {
            File exact = new File(dataDir, relative);
            if (exact.isFile()) {
                return exact;
            }
            File json = new File(dataDir, relative + ".json");
            if (json.isFile()) {
                return json;
            }
            int slash = relative.lastIndexOf('/');
            relative = slash < 0 ? "" : relative.substring(0, slash);
        }
        return null;
    }

    private String soundPage(File file, String path, Map<String, String> params) throws Exception {
        JSONArray all = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        String keyword = params.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if (item.optString("title").toLowerCase(Locale.ROOT).contains(keyword)
                    || item.optString("genre").toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(item);
            }
        }
        int offset = params.containsKey("offset") ? Integer.parseInt(params.get("offset")) : 0;
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : DEFAULT_PAGE_SIZE;
        int end = Math.min(found.size(), offset + limit);
        JSONArray collection = new JSONArray();
        for (int i = offset; i < end; i++) {
            collection.put(found.get(i));
        }
        String next = "";
        if (end < found.size()) {
            Map<String, String> nextParams = new LinkedHashMap<>(params);
            nextParams.put("offset", String.valueOf(end));
            StringBuilder url = new StringBuilder(baseUrl()).append(path);
            char separator = '?';
            for (Map.Entry<String, String> param : nextParams.entrySet()) {
                url.append(separator).append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
                separator = '&';
            }
            next = url.toString();
        }
        return new JSONObject().put("collection", collection).put("next_href", next).toString();
    }

    /** Encrypts as crypto.Decryptor decrypts, with the key and IV of the app's crypto.CipherHolder. */
    private static String encrypt(String json) throws Exception {
        Object holder = Class.forName("crypto.CipherHolder").getConstructor().newInstance();
        Field keySpec = holder.getClass().getField("keySpec");
        Field ivSpec = holder.getClass().getField("ivSpec");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, (Key) keySpec.get(holder), (AlgorithmParameterSpec) ivSpec.get(holder));
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(plain, (plain.length / 16 + 1) * 16);
        Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
        return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (!pair.isEmpty()) {
                    String[] nameValue = pair.split("=", 2);
                    params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                            nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
                }
            }
        }
        return params;
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",") && bytes.length > 0) {
            String[] startEnd = range.substring("bytes=".length()).trim().split("-", 2);
            int start;
            int end = bytes.length - 1;
            if (startEnd[0].isEmpty()) {
                start = Math.max(0, bytes.length - Integer.parseInt(startEnd[1]));
            } else {
                start = Integer.parseInt(startEnd[0]);
                if (!startEnd[1].isEmpty()) {
                    end = Math.min(end, Integer.parseInt(startEnd[1]));
                }
            }
            if (start >= bytes.length || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(exchange, 416, null, new byte[0]);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
            send(exchange, 206, type, Arrays.copyOfRange(bytes, start, end + 1));
            return;
        }
        send(exchange, 200, type, bytes);
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        boolean noBody = body.length == 0 || exchange.getRequestMethod().equals("HEAD");
        if (noBody) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        exchange.sendResponseHeaders(status, noBody ? -1 : body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
