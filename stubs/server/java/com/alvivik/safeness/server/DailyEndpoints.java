/* Part of the stand-in for the app's backend (see StubServer.java). */
package com.alvivik.safeness.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily hazard inspections: the pick lists, people by unit (paged), file upload, create, detail,
 * reply / re-reply by the handler and review by the creator, and the list by unit type.
 * Status: 0 stored, 1 to rectify, 2 to review, 3 rejected, 4 passed.
 */
class DailyEndpoints {

    static void register(StubServer s) {
        s.seed("daily.json");
        s.onUser("dangerDaily/getDangerDailyTypeList", (r, user) -> s.ok(s.list("dangerDailyTypes")));
        s.onUser("dangerDaily/getDangerDailyItemList", (r, user)
                -> s.ok(s.filter(s.list("dangerDailyItems"), "type", r.get("type"))));
        s.onUser("dangerDaily/getWorkAreaList", (r, user) -> s.ok(s.list("workAreas")));
        s.onUser("dangerDaily/getConstructionTeamList", (r, user)
                -> s.ok(s.filter(s.list("constructionTeams"), "pid", r.get("pid"))));
        s.onUser("dangerDaily/getDanweiTypeList", (r, user) -> s.ok(s.list("danweiTypes")));
        s.onUser("dangerDaily/getDanweiListByDanweiType", (r, user)
                -> s.ok(s.filter(s.filter(s.list("danwei"), "danweiType", r.get("remark")), "bid", r.get("bid"))));
        s.onUser("dangerDaily/getUserListByDanwei", (r, user) -> {
            JsonArray people = s.filter(s.list("danweiPeople"), "deptId", r.get("id"));
            JsonObject paging = new JsonObject();
            paging.add("list", s.page(people, r.getInt("page", 1), r.getInt("limit", 10)));
            paging.addProperty("total", people.size());
            return s.ok(paging);
        });
        s.onUser("dangerDaily/fileUpload", (r, user) -> {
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
        s.onUser("dangerDaily/submitOrStoreDangerDaily", (r, user) -> {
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
            record.addProperty("createtime", StubServer.now());
            record.add("dangerDaily", media(r.body));
            s.list("dangerDailies").add(record);
            if (status == 1) {
                message(s, record, "handlerUid");
            }
            return s.ok(null);
        });
        s.onUser("dangerDaily/queryDangerDaily", (r, user) -> {
            JsonObject record = s.find("dangerDailies", "id", r.get("id"));
            return record == null ? s.fail("记录不存在") : s.ok(detail(s, record));
        });
        s.onUser("dangerDaily/dangerDailyReviser", (r, user) -> reply(s, r, user, 1));
        s.onUser("dangerDaily/reDangerDailyReviser", (r, user) -> reply(s, r, user, 3));
        s.onUser("dangerDaily/replyDangerDailyReviser", (r, user) -> {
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
            message(s, record, "handlerUid");
            return s.ok(null);
        });
        s.onUser("dangerDaily/getDangerDailyDanweiTypeList", (r, user) -> s.ok(s.list("dangerDailyDanweiTypes")));
        s.onUser("dangerDaily/getDangerDailyList", (r, user) -> {
            JsonArray rows = new JsonArray();
            JsonArray all = s.filter(s.list("dangerDailies"), "inspectType", r.get("type"));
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
            paging.add("list", s.page(rows, r.getInt("page", 1), r.getInt("limit", 10)));
            paging.addProperty("total", rows.size());
            return s.ok(paging);
        });
    }

    /** The handler answers a record in status from (1: reply, 3: re-reply); it goes to review. */
    private static JsonObject reply(StubServer s, StubServer.Request r, JsonObject user, int from) {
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
        record.addProperty("revisetime", StubServer.now());
        record.add("dangerDailyReviser", media(r.body));
        record.addProperty("status", 2);
        message(s, record, "createUid");
        return s.ok(null);
    }

    /** A type-1 message for the party who acts next (handlerUid or createUid), carrying the new status. */
    private static void message(StubServer s, JsonObject record, String field) {
        int status = record.get("status").getAsInt();
        JsonObject parameter = new JsonObject();
        parameter.addProperty("id", record.get("id").getAsString());
        parameter.addProperty("status", String.valueOf(status));
        JsonObject m = new JsonObject();
        m.addProperty("id", s.nextId("messages", "id"));
        m.addProperty("userId", record.get(field).getAsInt());
        m.addProperty("type", "1");
        m.addProperty("typeValue", "日常巡检");
        m.addProperty("title", new String[]{"", "巡检待整改", "巡检待审核", "巡检被驳回", "巡检已通过"}[status]
                + " " + record.get("num").getAsString());
        m.addProperty("parameter", parameter.toString());
        m.addProperty("createtime", StubServer.now());
        m.addProperty("status", 1);
        s.list("messages").add(m);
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

    private static int index(String key) {
        return Integer.parseInt(key.substring(key.lastIndexOf('#') + 1));
    }
}
