// Part of the stand-in server (see StubServer): learning data of the last 7 or 30 days, from the study time
// (studyRecords), the lessons watched (watchedVideos) and the articles read (readArticles) by each parent.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Learning {
    private static final String STUDY = "record/api/v1/parent/YtkStatisticStudytime/";

    private Learning() {
    }

    static void register(StubServer server) {
        Data data = server.data;
        server.route(STUDY + "getWeenkendData", r -> chart(data, data.parent(r), 7));
        server.route(STUDY + "getMouthDataByParent", r -> chart(data, data.parent(r), 30));
        server.route(STUDY + "pageList", r -> {
            JSONObject parent = data.parent(r);
            int days = "weenkend".equals(r.get("type")) ? 7 : "mouth".equals(r.get("type")) ? 30 : 0;
            if (days == 0) {
                throw new StubServer.Refused(400, "请选择周数据或月数据");
            }
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject video : mine(data, "watchedVideos", parent, "studyTime", days)) {
                list.add(Data.pick(video, "packageId", "title", "packageCover", "progress"));
            }
            return data.page(list, r);
        });
        server.route("record/api/v1/YtkRecordArticle/listForParent", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject read : mine(data, "readArticles", data.parent(r), "readTime", Integer.MAX_VALUE)) {
                JSONObject item = Data.pick(read, "articleId", "articleTitle", "chosen", "commentCount", "coverUrl", "createArticleTime");
                item.put("watchCount", data.where("readArticles", a -> a.getIntValue("articleId") == read.getIntValue("articleId")).size());
                list.add(item);
            }
            return data.page(list, r);
        });
    }

    /** LearningDataBean's data: minutes a day oldest first, the busiest day, the totals and the lessons watched. */
    private static JSONObject chart(Data data, JSONObject parent, int days) {
        LocalDate today = LocalDate.now();
        int[] seconds = new int[days];
        for (JSONObject record : mine(data, "studyRecords", parent, "studyTime", days)) {
            seconds[days - 1 - (int) ago(record.getString("studyTime"))] += record.getIntValue("playedTime");
        }
        List<JSONObject> line = new ArrayList<>();
        JSONObject max = null;
        int total = 0;
        for (int i = 0; i < days; i++) {
            JSONObject point = new JSONObject(true);
            point.put("playeDay", today.minusDays(days - 1 - i).format(DateTimeFormatter.ofPattern("MM-dd")));
            point.put("playedTime", seconds[i] / 60);
            point.put("parentId", parent.getIntValue("id"));
            line.add(point);
            max = max == null || seconds[i] / 60 > max.getIntValue("playedTime") ? point : max;
            total += seconds[i];
        }
        List<JSONObject> videos = mine(data, "watchedVideos", parent, "studyTime", days);
        JSONObject sums = new JSONObject(true);
        sums.put("parentId", parent.getIntValue("id"));
        sums.put("playedTime", Math.round(total / 360.0) / 10.0);
        sums.put("courseCount", videos.size());
        sums.put("articleCount", mine(data, "readArticles", parent, "readTime", days).size());
        List<JSONObject> progress = new ArrayList<>();
        for (JSONObject video : videos) {
            progress.add(Data.pick(video, "packageCover", "packageId", "courseId", "cover", "duration", "playedTime", "progress", "title"));
        }
        JSONObject answer = new JSONObject(true);
        answer.put("data", sums);
        answer.put("lineMaxData", Data.pick(max, "playeDay", "playedTime", "parentId"));
        answer.put("brokenLineData", line);
        answer.put("studyProgressData", progress);
        return answer;
    }

    /** The parent's rows of a table dated within the last days (today counts), the newest first. */
    private static List<JSONObject> mine(Data data, String table, JSONObject parent, String time, int days) {
        List<JSONObject> rows = data.where(table, row -> row.getIntValue("parentId") == parent.getIntValue("id")
                && ago(row.getString(time)) >= 0 && ago(row.getString(time)) < days);
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString(time)).reversed());
        return rows;
    }

    private static long ago(String time) {
        return ChronoUnit.DAYS.between(LocalDate.parse(time.substring(0, 10)), LocalDate.now());
    }
}
