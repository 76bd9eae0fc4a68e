/* Part of the stand-in for the app's backend (see StubServer.java). */
package com.alvivik.safeness.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Daily hazard inspections: the pick lists, people by unit (paged), file upload, create, detail,
 * reply / re-reply by the handler and review by the creator, and the list by unit type.
 * Status: 0 stored, 1 to rectify, 2 to review, 3 rejected, 4 passed.
 */
class DailyEndpoints {

    static void register(StubServer s) {
        s.seed("daily.json");
        s.on("dangerDaily/getDangerDailyTypeList", r -> r.user() == null ? s.tokenFailure() : s.ok(s.list("dangerDailyTypes")));
        s.on("dangerDaily/getDangerDailyItemList", r -> r.user() == null ? s.tokenFailure()
                : s.ok(filter(s.list("dangerDailyItems"), "type", r.get("type"))));
        s.on("dangerDaily/getWorkAreaList", r -> r.user() == null ? s.tokenFailure() : s.ok(s.list("workAreas")));
        s.on("dangerDaily/getConstructionTeamList", r -> r.user() == null ? s.tokenFailure()
                : s.ok(filter(s.list("constructionTeams"), "pid", r.get("pid"))));
        s.on("dangerDaily/getDanweiTypeList", r -> r.user() == null ? s.tokenFailure() : s.ok(s.list("danweiTypes")));
        s.on("dangerDaily/getDanweiListByDanweiType", r -> r.user() == null ? s.tokenFailure()
                : s.ok(filter(filter(s.list("danwei"), "danweiType", r.get("remark")), "bid", r.get("bid"))));
        s.on("dangerDaily/getUserListByDanwei", r -> {
            if (r.user() == null) {
                return s.tokenFailure();
            }
            JsonArray people = filter(s.list("danweiPeople"), "deptId", r.get("id"));
            JsonObject paging = new JsonObject();
            paging.add("list", page(people, r.getInt("page", 1), r.getInt("limit", 10)));
            paging.addProperty("total", people.size());
            return s.ok(paging);
        });
        s.on("dangerDaily/fileUpload", r -> {
            if (r.user() == null) {
                return s.tokenFailure();
            }
            if (r.parts.isEmpty()) {
                return s.fail("没有上传文件");
            }
            List<String> keys = new ArrayList<>(r.parts.keySet());
            keys.sort((a, b) -> Integer.compare(index(a), index(b)));
            JsonArray urls = new JsonArray();
            for (String key : keys) {
                urls.add(s.storeFile(r.partNames.get(key), r.parts.get(key)));
            }
            return s.ok(urls);
        });
        s.on("dangerDaily/submitOrStoreDangerDaily", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return s.tokenFailure();
            }
            if (r.get("num") == null || r.get("description") == null) {
                return s.fail("请填写完整");
            }
            int status = r.getInt("status", 0);
            if (status == 1 && s.find("danweiPeople", "id", r.get("handlerUid")) == null) {
                return s.fail("整改人员不存在");
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", s.nextId("dangerDailies", "id"));
            for (String key : new String[]{"num", "inspectType", "inspectclass", "inspectItem", "bid", "dept",
                    "description", "reviselimit", "reviserequire", "handlerUid"}) {
                record.add(key, r.body.get(key));
            }
            record.addProperty("status", status);
            record.add("createUid", user.get("userId"));
            record.addProperty("createtime", now());
            record.add("dangerDaily", media(r.body));
            s.list("dangerDailies").add(record);
            return s.ok(null);
        });
        s.on("dangerDaily/queryDangerDaily", r -> {
            if (r.user() == null) {
                return s.tokenFailure();
            }
            JsonObject record = s.find("dangerDailies", "id", r.get("id"));
            return record == null ? s.fail("记录不存在") : s.ok(detail(s, record));
        });
        s.on("dangerDaily/dangerDailyReviser", r -> reply(s, r, 1));
        s.on("dangerDaily/reDangerDailyReviser", r -> reply(s, r, 3));
        s.on("dangerDaily/replyDangerDailyReviser", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return s.tokenFailure();
            }
            JsonObject record = s.find("dangerDailies", "id", r.get("ddid"));
            if (record == null) {
                return s.fail("记录不存在");
            }
            if (record.get("createUid").getAsInt() != user.get("userId").getAsInt()) {
                return s.fail("只有检查人可以审核");
            }
            if (record.get("status").getAsInt() != 2) {
                return s.fail("该记录不在待审核状态");
            }
            int result = r.getInt("spresult", 0);
            if (result < 1 || result > 4) {
                return s.fail("请选择整改结果");
            }
            record.addProperty("spresult", result);
            record.addProperty("spcontent", r.get("spcontent"));
            // "不合格" sends the record back to the handler; the other results pass it.
            record.addProperty("status", result == 4 ? 3 : 4);
            return s.ok(null);
        });
        s.on("dangerDaily/getDangerDailyDanweiTypeList", r -> r.user() == null ? s.tokenFailure()
                : s.ok(s.list("dangerDailyDanweiTypes")));
        s.on("dangerDaily/getDangerDailyList", r -> {
            if (r.user() == null) {
                return s.tokenFailure();
            }
            JsonArray rows = new JsonArray();
            JsonArray all = filter(s.list("dangerDailies"), "inspectType", r.get("type"));
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject record = all.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "status", "num", "reviselimit"}) {
                    row.add(key, record.get(key));
                }
                row.addProperty("createName", realname(s, record.get("createUid")));
                row.addProperty("handlerName", realname(s, record.get("handlerUid")));
                row.addProperty("inspectclassName", name(s, "dangerDailyTypes", "code", record.get("inspectclass"), "value"));
                rows.add(row);
            }
            JsonObject paging = new JsonObject();
            paging.add("list", page(rows, r.getInt("page", 1), r.getInt("limit", 10)));
            paging.addProperty("total", rows.size());
            return s.ok(paging);
        });
    }

    /** The handler answers a record in status from (1: reply, 3: re-reply); it goes to review. */
    private static JsonObject reply(StubServer s, StubServer.Request r, int from) {
        JsonObject user = r.user();
        if (user == null) {
            return s.tokenFailure();
        }
        JsonObject record = s.find("dangerDailies", "id", r.get("ddid"));
        if (record == null) {
            return s.fail("记录不存在");
        }
        if (record.get("handlerUid").getAsInt() != user.get("userId").getAsInt()) {
            return s.fail("只有整改人可以回复");
        }
        if (record.get("status").getAsInt() != from) {
            return s.fail(from == 1 ? "该记录不在待整改状态" : "该记录未被驳回");
        }
        record.addProperty("reviserdesc", r.get("reviserdesc"));
        record.addProperty("stepdesc", r.get("stepdesc"));
        record.addProperty("revisetime", now());
        record.add("dangerDailyReviser", media(r.body));
        record.addProperty("status", 2);
        return s.ok(null);
    }

    /** The stored record with the names the screens show. */
    private static JsonObject detail(StubServer s, JsonObject record) {
        JsonObject d = record.deepCopy();
        d.addProperty("createName", realname(s, record.get("createUid")));
        d.addProperty("handlerName", realname(s, record.get("handlerUid")));
        d.addProperty("inspectclassName", name(s, "dangerDailyTypes", "code", record.get("inspectclass"), "value"));
        d.addProperty("inspectItemName", name(s, "dangerDailyItems", "code", record.get("inspectItem"), "value"));
        d.addProperty("projectname", name(s, "workAreas", "id", record.get("bid"), "pname"));
        d.addProperty("deptName", name(s, "constructionTeams", "deptId", record.get("dept"), "deptName"));
        d.addProperty("inspectTypeName", name(s, "dangerDailyDanweiTypes", "code", record.get("inspectType"), "value"));
        return d;
    }

    private static JsonObject media(JsonObject body) {
        JsonObject media = new JsonObject();
        for (String key : new String[]{"picList", "videoList", "voiceList"}) {
            media.add(key, body.has(key) && body.get(key).isJsonArray() ? body.get(key) : new JsonArray());
        }
        return media;
    }

    private static String realname(StubServer s, JsonElement userId) {
        if (userId == null || userId.isJsonNull()) {
            return null;
        }
        JsonObject user = s.find("users", "userId", userId.getAsString());
        if (user != null) {
            return user.getAsJsonObject("info").getAsJsonObject("sysUserInfo").get("realname").getAsString();
        }
        return name(s, "danweiPeople", "id", userId, "realname");
    }

    private static String name(StubServer s, String list, String field, JsonElement value, String nameField) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        JsonObject o = s.find(list, field, value.getAsString());
        return o == null ? null : o.get(nameField).getAsString();
    }

    private static JsonArray filter(JsonArray list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && o.has(field) && o.get(field).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonArray page(JsonArray list, int page, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(list.size(), page * limit); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static int index(String key) {
        return Integer.parseInt(key.substring(key.lastIndexOf('#') + 1));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
