// Stand-in for the app's backend, which can't be had here: answers the endpoints of api/HuService that the
// app's jobs call, on 127.0.0.1, from data seeded out of seed.json and changed by the requests.
// Answers have the beans' shape {"code":200,"message":...,"data":...}; a refused request answers another code.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** The manifest's ENVIRONMENT and PRODUCT_NAME meta-data point the app here. */
    public static final int PORT = 8089;
    public static final String PREFIX = "/ytk/";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    public interface Handler {
        Object handle(Request request);
    }

    /** Thrown by a handler to refuse a request: the app toasts the message. */
    public static final class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final class Request {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public String get(String key) {
            return params.get(key);
        }

        public String need(String key, String message) {
            String value = params.get(key);
            if (value == null || value.trim().isEmpty()) {
                throw new Refused(400, message);
            }
            return value;
        }

        public int getInt(String key, int otherwise) {
            String value = params.get(key);
            try {
                return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    final Data data;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastRequest;

    public StubServer(Data data) {
        this.data = data;
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts a server on the seed data with every route, on PORT. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(Data.seed());
        Routes.register(server);
        server.listen(PORT);
        return server;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public Data data() {
        return data;
    }

    /** How long no request has been asked or answered (0 while one is being answered). */
    public long quietMillis() {
        return busy.get() > 0 ? 0 : System.currentTimeMillis() - lastRequest;
    }

    private void serve(HttpExchange exchange) throws IOException {
        busy.incrementAndGet();
        lastRequest = System.currentTimeMillis();
        try {
            answer(exchange);
        } finally {
            lastRequest = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getHost() != null) {
            // another host, reached through the device's proxy setting: the object storage
            Storage.serve(data, exchange);
            return;
        }
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("/files/")) {
                byte[] file = data.files.get(path.substring("/files/".length()));
                if (file == null) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                body = file;
                type = path.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream";
                // a download resumes or learns the size with a Range request: answer that part
                Matcher range = RANGE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
                if (range.matches() && Integer.parseInt(range.group(1)) < file.length) {
                    int from = Integer.parseInt(range.group(1));
                    int to = range.group(2).isEmpty() ? file.length - 1 : Math.min(file.length - 1, Integer.parseInt(range.group(2)));
                    body = Arrays.copyOfRange(file, from, to + 1);
                    status = 206;
                    exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
                }
            } else {
                Request request = parse(exchange);
                String key = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1);
                Handler handler = routes.get(key);
                JSONObject answer = new JSONObject(true);
                if (handler == null) {
                    answer.put("code", 404);
                    answer.put("message", "接口不存在: " + key);
                } else {
                    try {
                        Object result;
                        synchronized (data) {
                            result = handler.handle(request);
                        }
                        answer.put("code", 200);
                        answer.put("message", "操作成功");
                        answer.put("data", result);
                    } catch (Refused refused) {
                        answer.put("code", refused.code);
                        answer.put("message", refused.getMessage());
                    }
                }
                body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            body = ("{\"code\":500,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, request);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            Multipart.parse(body, contentType.substring(contentType.indexOf("boundary=") + 9), request);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), request);
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token != null) {
            request.params.putIfAbsent("token", token);
        }
        return request;
    }

    private static void form(String text, Request request) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            request.params.put(key, value);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on http://127.0.0.1:" + PORT + PREFIX);
    }
}
