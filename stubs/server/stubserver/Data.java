// Part of the stand-in server (see StubServer): the data it keeps in memory, seeded from seed.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Data {
    final JSONObject tables;
    final Map<String, byte[]> files = new HashMap<>();
    /** The last code sent to each phone. */
    final Map<String, String> codes = new HashMap<>();

    Data(JSONObject tables) {
        this.tables = tables;
    }

    static Data seed() throws IOException {
        try (InputStream in = Data.class.getResourceAsStream("/seed.json")) {
            return new Data(JSON.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8)));
        }
    }

    /** Puts every table back as seed.json has it. */
    public synchronized void reset() {
        try {
            tables.clear();
            tables.putAll(seed().tables);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JSONArray table(String name) {
        JSONArray rows = tables.getJSONArray(name);
        if (rows == null) {
            rows = new JSONArray();
            tables.put(name, rows);
        }
        return rows;
    }

    public List<JSONObject> where(String table, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (Object row : table(table)) {
            if (test.test((JSONObject) row)) {
                found.add((JSONObject) row);
            }
        }
        return found;
    }

    public JSONObject find(String table, String field, Object value) {
        for (JSONObject row : where(table, r -> value != null && String.valueOf(value).equals(r.getString(field)))) {
            return row;
        }
        return null;
    }

    /** Adds a row with the next free id and returns it. */
    public JSONObject insert(String table, JSONObject row) {
        int id = 0;
        for (Object each : table(table)) {
            id = Math.max(id, ((JSONObject) each).getIntValue("id"));
        }
        row.put("id", id + 1);
        table(table).add(row);
        return row;
    }

    /** The code last sent to a phone, as the console shows it. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    /** One page of rows as {list,total,pageNum,pageSize}: the page from pageNum, current or start, its size from pageSize, size or limit (10). */
    public JSONObject page(List<?> rows, StubServer.Request request) {
        int page = Math.max(1, request.getInt("pageNum", request.getInt("current", request.getInt("start", 1))));
        int size = Math.max(1, request.getInt("pageSize", request.getInt("size", request.getInt("limit", 10))));
        JSONObject answer = new JSONObject(true);
        answer.put("list", new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))));
        answer.put("total", rows.size());
        answer.put("pageNum", page);
        answer.put("pageSize", size);
        return answer;
    }

    /** The parent a request is for: by the first of idFields sent, else by the token the app sends; 1010 when neither. */
    public JSONObject parent(StubServer.Request request, String... idFields) {
        for (String field : idFields) {
            String id = request.get(field);
            if (id != null && !id.trim().isEmpty()) {
                return found(find("parents", "id", id.trim()), "用户不存在");
            }
        }
        JSONObject parent = find("parents", "token", request.get("token"));
        if (parent == null) {
            throw new StubServer.Refused(1010, "登录已失效，请重新登录");
        }
        return parent;
    }

    /** The row, or a refusal with the message when there is none. */
    public static JSONObject found(JSONObject row, String message) {
        if (row == null) {
            throw new StubServer.Refused(400, message);
        }
        return row;
    }

    /** A new object with the given fields of a row. */
    public static JSONObject pick(JSONObject row, String... fields) {
        JSONObject copy = new JSONObject(true);
        for (String field : fields) {
            copy.put(field, row.get(field));
        }
        return copy;
    }

    /** The rows sorted by the time field, newest first. */
    public static List<JSONObject> newest(List<JSONObject> rows, String field) {
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString(field)).reversed());
        return rows;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Keeps an upload under a new name and answers the address it is served at. */
    public String store(String name, byte[] content) {
        String key = (files.size() + 1) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, content);
        return fileUrl(key);
    }

    public String fileUrl(String name) {
        return "http://127.0.0.1:" + StubServer.PORT + "/files/" + name;
    }
}
