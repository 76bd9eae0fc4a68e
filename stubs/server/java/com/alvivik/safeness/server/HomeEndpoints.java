/* Part of the stand-in for the app's backend (see StubServer.java). */
package com.alvivik.safeness.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Start, home and dashboard: attendance (duty state, clock in/out, positions, month records),
 * weather and dust monitors, camera feeds, equipment, people, project, messages and notices.
 */
class HomeEndpoints {
    /** Files named in home.json ("/files/..."), stored on first use: per server, path -> served URL. */
    private static final Map<StubServer, Map<String, String>> URLS = new WeakHashMap<>();

    static void register(StubServer s) {
        s.seed("home.json");

        // attendance
        s.onUser("check/isOnDuty", (r, user) -> s.ok(coreInfo(s, user)));
        s.onUser("check/checkCard", (r, user) -> {
            String address = r.get("address");
            if (address == null || address.isEmpty()) {
                return s.fail("未获取到位置，请稍后再打卡");
            }
            JsonObject duty = today(s, user);
            JsonObject punch = new JsonObject();
            punch.addProperty("address", address);
            punch.addProperty("createtime", new SimpleDateFormat("HH:mm").format(new Date()));
            punch.addProperty("bdlng", r.get("bdlng"));
            punch.addProperty("bdlat", r.get("bdlat"));
            if (duty == null) {
                // one attendance record per day: the clock-in adds it, the clock-out updates it
                JsonObject record = new JsonObject();
                record.addProperty("id", s.nextId("attendance", "id"));
                record.add("userId", user.get("userId"));
                record.addProperty("createtimeAdd", StubServer.now());
                record.addProperty("peesonAttendType", "1");
                s.list("attendance").add(record);
                duty = new JsonObject();
                duty.add("userId", user.get("userId"));
                duty.addProperty("date", day(new Date()));
                duty.add("on", punch);
                duty.add("recordId", record.get("id"));
                s.list("duties").add(duty);
            } else {
                duty.add("off", punch);
                s.find("attendance", "id", duty.get("recordId")).addProperty("peesonAttendType", "2");
            }
            return s.ok(coreInfo(s, user));
        });
        s.onUser("check/uploadPosition", (r, user) -> {
            JsonObject position = new JsonObject();
            position.add("userId", user.get("userId"));
            position.addProperty("bdlng", r.get("bdlng"));
            position.addProperty("bdlat", r.get("bdlat"));
            position.addProperty("address", r.get("address"));
            position.addProperty("time", StubServer.now());
            s.list("positions").add(position);
            return s.ok(coreInfo(s, user));
        });
        s.onUser("PersonAttendanceController/PersonAttendanceRecords", (r, user) -> {
            String yearMonth = r.get("yearMonth");
            JsonArray records = new JsonArray();
            for (JsonElement e : s.list("attendance")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").equals(user.get("userId")) && yearMonth != null
                        && o.get("createtimeAdd").getAsString().startsWith(yearMonth)) {
                    records.add(o);
                }
            }
            JsonObject reply = s.ok(null);
            reply.add("personAttendanceRecord", records);
            return reply;
        });

        // weather and dust monitors
        s.onUser("weather/getTodayWeather", (r, user) -> s.ok(s.data.get("weather")));
        s.onUser("equip/getYangchenEquipList", (r, user) -> s.ok(s.list("yangchenEquips")));
        s.onUser("weather/getYangchenDataByEquipNum", (r, user) -> {
            JsonObject data = s.find("yangchenData", "equipnum", r.get("equipnum"));
            return data == null ? s.fail("没有该监测点的数据") : s.ok(data);
        });

        // camera feeds: each feed is a page of its own
        s.onUser("equip/getVideoList", (r, user) -> {
            JsonArray videos = new JsonArray();
            for (JsonElement e : s.list("videos")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("muurl", url(s, o.get("muurl").getAsString(), o.get("bdName").getAsString()));
                videos.add(o);
            }
            return s.ok(videos);
        });

        // equipment
        s.onUser("equip/getEquipTypeList", (r, user) -> s.ok(s.list("equipTypes")));
        s.onUser("equip/getEquipList", (r, user) -> s.ok(s.filter(s.list("equips"), "equiptype", r.get("code"))));
        s.onUser("equip/getEquipDetailById", (r, user) -> {
            JsonObject equip = s.find("equips", "id", r.get("id"));
            return equip == null ? s.fail("设备不存在") : s.ok(equip);
        });
        s.onUser("equip/getEquipRecordList", (r, user) -> {
            JsonArray records = new JsonArray();
            for (JsonElement e : s.filter(s.list("equipRecords"), "equipId", r.get("equipId"))) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("operatetype").getAsString().equals(r.get("operatetype"))) {
                    o = o.deepCopy();
                    o.addProperty("url", url(s, o.get("url").getAsString(), o.get("remark").getAsString()));
                    records.add(o);
                }
            }
            return s.ok(records);
        });

        // people
        s.onUser("userController/getDanweiList", (r, user) -> s.ok(s.list("roles")));
        s.onUser("userController/getUserManageList", (r, user) -> {
            JsonArray people = new JsonArray();
            for (JsonElement e : s.filter(s.list("people"), "roleId", r.get("roleId"))) {
                people.add(withFileUrls(s, e.getAsJsonObject()));
            }
            return s.ok(people);
        });
        s.onUser("userController/getUserDetailInfo", (r, user) -> {
            JsonObject person = s.find("people", "userId", r.get("userDetailId"));
            return person == null ? s.fail("人员不存在") : s.ok(withFileUrls(s, person));
        });

        // project progress: days worked from the start date up to today (or the end date)
        s.onUser("project/getProjectInfo", (r, user) -> {
            JsonObject project = s.data.getAsJsonObject("project").deepCopy();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Date start = f.parse(project.get("starttime").getAsString());
            Date end = f.parse(project.get("endtime").getAsString());
            Date until = new Date().before(end) ? new Date() : end;
            long days = until.before(start) ? 0 : TimeUnit.MILLISECONDS.toDays(until.getTime() - start.getTime()) + 1;
            project.addProperty("hasWorkDays", days);
            return s.ok(project);
        });

        // messages and notices
        s.onUser("message/selectMessage", (r, user) -> {
            JsonArray mine = s.filter(s.list("messages"), "userId", user.get("userId").getAsString());
            JsonArray newestFirst = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                newestFirst.add(mine.get(i));
            }
            return s.ok(newestFirst);
        });
        s.onUser("message/readMessage", (r, user) -> {
            JsonObject message = s.find("messages", "id", r.get("messageId"));
            if (message == null || !message.get("userId").equals(user.get("userId"))) {
                return s.fail("消息不存在");
            }
            message.addProperty("status", 2);
            return s.ok(null);
        });
        s.onUser("message/selectSysNews", (r, user) -> {
            String type = r.get("type");
            JsonArray news = new JsonArray();
            for (JsonElement e : s.list("sysNews")) {
                JsonObject o = e.getAsJsonObject();
                if ("-1".equals(type) || o.get("type").getAsString().equals(type)) {
                    JsonObject item = new JsonObject();
                    item.add("id", o.get("id"));
                    item.add("title", o.get("title"));
                    news.add(item);
                }
            }
            return s.ok(news);
        });
    }

    /** The user's duty state today: "1" not clocked in, "2" on duty, "3" off duty. */
    static JsonObject coreInfo(StubServer s, JsonObject user) {
        JsonObject duty = today(s, user);
        JsonObject info = new JsonObject();
        info.addProperty("onDuty", duty == null ? "1" : duty.has("off") ? "3" : "2");
        if (duty != null) {
            info.add("on", duty.get("on"));
            if (duty.has("off")) {
                info.add("off", duty.get("off"));
            }
        }
        return info;
    }

    private static JsonObject today(StubServer s, JsonObject user) {
        for (JsonElement e : s.list("duties")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").equals(user.get("userId")) && day(new Date()).equals(o.get("date").getAsString())) {
                return o;
            }
        }
        return null;
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static JsonObject withFileUrls(StubServer s, JsonObject person) throws IOException {
        JsonObject copy = person.deepCopy();
        for (JsonElement e : copy.getAsJsonArray("utcList")) {
            JsonObject file = e.getAsJsonObject().getAsJsonObject("file");
            file.addProperty("url", url(s, file.get("url").getAsString(), e.getAsJsonObject().get("typeName").getAsString()));
        }
        for (JsonElement e : copy.getAsJsonArray("fileList")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("url", url(s, o.get("url").getAsString(), o.get("filename").getAsString()));
        }
        return copy;
    }

    /** The served URL of a file named in home.json: a one-page PDF or an HTML page titled so. */
    static synchronized String url(StubServer s, String path, String title) throws IOException {
        if (path == null || !path.startsWith("/files/")) {
            return path;
        }
        Map<String, String> urls = URLS.get(s);
        if (urls == null) {
            urls = new HashMap<>();
            URLS.put(s, urls);
        }
        if (!urls.containsKey(path)) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = name.endsWith(".pdf") ? StubServer.pdf(1)
                    : ("<html><body><h3>" + title + "</h3><video src=\"" + name + ".mp4\" controls></video></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            urls.put(path, s.storeFile(name, body));
        }
        return urls.get(path);
    }
}
