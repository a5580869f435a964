// Part of the stand-in server (see StubServer): the object storage (Aliyun OSS) that the app's OSS SDK puts videos
// into, reached through the device's HTTP proxy setting (the OSS host is not ours); the short-lived keys it is
// given by getOssConfig.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

final class Storage {
    private Storage() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route("ali/apo/parent/upload/common/getOssConfig", r -> {
            JSONObject key = new JSONObject(true);
            key.put("parentId", data.parent(r).getIntValue("id"));
            key.put("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
            key.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            key.put("stsToken", UUID.randomUUID().toString());
            data.insert("ossKeys", key);
            return Data.pick(key, "accessKeyId", "accessKeySecret", "stsToken");
        });
    }

    /** A request for another host: PUT keeps the object (signed with a key from getOssConfig), GET serves it back. */
    static void serve(Data data, HttpExchange exchange) throws IOException {
        String object = exchange.getRequestURI().getHost() + exchange.getRequestURI().getPath();
        byte[] body = StubServer.readAll(exchange.getRequestBody());
        synchronized (data) {
            if ("PUT".equals(exchange.getRequestMethod())) {
                String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
                String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
                // Only the key id in front of the colon and the security token are matched against
                // the keys handed out by getOssConfig; the signature after the colon is never
                // checked. Aliyun OSS instead recomputes the signature and rejects a request whose
                // signature does not match.
                if (data.where("ossKeys", k -> auth.startsWith("OSS " + k.getString("accessKeyId") + ":")
                        && k.getString("stsToken").equals(token)).isEmpty()) {
                    error(exchange, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
                    return;
                }
                data.files.put(object, body);
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
                return;
            }
            body = data.files.get(object);
        }
        if (body == null) {
            error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID()
                + "</RequestId><HostId>" + exchange.getRequestURI().getHost() + "</HostId></Error>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }
}
