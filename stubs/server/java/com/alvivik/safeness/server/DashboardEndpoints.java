/* Part of the stand-in for the app's backend (see StubServer.java). */
package com.alvivik.safeness.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** Dashboard screens that stand alone: risk sources and the notice page (NoticeActivity's WebView). */
class DashboardEndpoints {

    static void register(StubServer s) {
        // Another area may seed the notices too: keep a list that is already there.
        JsonArray seeded = s.data.has("sysNews") ? s.list("sysNews") : null;
        s.seed("dashboard.json");
        if (seeded != null) {
            s.data.add("sysNews", seeded);
        }
        s.onUser("risk/getRiskList", (r, user) -> s.ok(s.list("risks")));
        s.onUser("risk/getRiskDetailById", (r, user) -> {
            JsonObject risk = s.find("risks", "id", r.get("riskId"));
            return risk == null ? s.fail("风险源不存在") : s.ok(risk);
        });
        // A GET from the WebView with messageId and token in the query; answers an HTML page.
        s.onUser("message/readSysNews", (r, user) -> {
            JsonObject news = s.find("sysNews", "id", r.get("messageId"));
            if (news == null) {
                return s.fail("公告不存在");
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text(news, "title")
                    + "</title></head><body><h3>" + text(news, "title") + "</h3><p>" + text(news, "createtime")
                    + "</p><div>" + text(news, "content") + "</div></body></html>";
            r.raw = html.getBytes(StandardCharsets.UTF_8);
            r.rawType = "text/html;charset=utf-8";
            return null;
        });
    }

    /** A field of the notice as HTML text ("" if absent). */
    private static String text(JsonObject o, String field) {
        String v = o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
