/* Part of the stand-in for the app's backend (see StubServer.java). */
package com.alvivik.safeness.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wallet (balance, transaction types and pages, withdrawal to the bound WeChat account), the
 * organisation tree with its members, machines found by a scanned code (start, join, leave, stop,
 * trajectory) and the update package that version/getVersion points at.
 */
class MeEndpoints {

    /** The update package served at the version's downloadUrl (an APK's bytes stand in). */
    static final byte[] APK = new byte[64 * 1024];

    static void register(StubServer s) {
        s.seed("me.json");
        s.onUser("wallet/getTotalMoney", (r, user) -> s.ok(wallet(s, user).get("balance")));
        s.onUser("wallet/getMonType", (r, user) -> s.ok(s.list("transactionTypes")));
        s.onUser("wallet/getMonDetail", (r, user) -> {
            String type = r.get("type");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.list("transactions")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("userId").equals(user.get("userId"))
                        && (type == null || type.isEmpty() || type.equals(t.get("type").getAsString()))) {
                    mine.add(t);
                }
            }
            mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            return s.ok(s.page(mine, r.getInt("page", 1), r.getInt("limit", 10)));
        });
        s.onUser("wallet/withdraw", (r, user) -> {
            JsonObject wallet = wallet(s, user);
            int money = r.getInt("money", 0);
            if (!wallet.has("wechat")) {
                return s.fail("请先绑定微信公众号");
            }
            if (money < 100) {
                return s.fail("提现金额不能少于1元");
            }
            if (money > wallet.get("balance").getAsInt()) {
                return s.fail("余额不足");
            }
            wallet.addProperty("balance", wallet.get("balance").getAsInt() - money);
            return s.ok(transaction(s, user, "TX", 3, money, 1));
        });
        s.onUser("wechat/getWechatInfo", (r, user) -> {
            JsonObject wallet = wallet(s, user);
            return wallet.has("wechat") ? s.ok(wallet.get("wechat")) : s.fail("未绑定微信公众号");
        });
        s.onUser("queryUserInfo/queryDeptInfoByParentId", (r, user) -> s.ok(children(s, r.getInt("parentId", 0))));
        registerMachines(s);
    }

    /** version/getVersion's package: stored once the server runs, so that its URL has the port. */
    static JsonObject version(StubServer s) throws IOException {
        JsonObject version = s.data.getAsJsonObject("version");
        if (version.get("downloadUrl").getAsString().isEmpty()) {
            version.addProperty("downloadUrl", s.storeFile("safeness.apk", APK));
        }
        return version;
    }

    private static void registerMachines(StubServer s) {
        s.onUser("scan", (r, user) -> {
            JsonObject param = r.body.has("param") && r.body.get("param").isJsonObject() ? r.body.getAsJsonObject("param") : null;
            JsonObject machine = !"machine".equals(r.get("servicename")) || param == null || !param.has("machineid")
                    ? null : s.find("machines", "machineid", param.get("machineid").getAsString());
            if (machine == null) {
                return s.fail("无法识别的二维码");
            }
            int addstatus;
            String remark;
            boolean running = machine.get("running").getAsBoolean();
            boolean onDuty = "2".equals(HomeEndpoints.coreInfo(s, user).get("onDuty").getAsString());
            if (isDriver(machine, user) && (running || onDuty)) {
                addstatus = running ? 2 : 1;
                remark = running ? "机械作业中" : "可启动机械";
            } else if (isDriver(machine, user)) {
                addstatus = 0;
                remark = "请先上班打卡，再启动机械";
            } else if (!running) {
                addstatus = 0;
                remark = "机械未启动";
            } else {
                addstatus = machine.getAsJsonArray("workers").contains(user.get("userId")) ? 4 : 3;
                remark = addstatus == 4 ? "已加入机械" : "可加入机械";
            }
            JsonObject info = new JsonObject();
            info.add("machineid", machine.get("machineid"));
            info.addProperty("addstatus", addstatus);
            info.addProperty("addremark", remark);
            info.add("manchineInfo", machine);
            return s.ok(info);
        });
        s.onUser("WorkStart/getMachineVoyageNumByDriverId", (r, user) -> {
            JsonObject machine = s.find("machines", "driverId", user.get("userId").getAsInt());
            if (machine == null) {
                return s.fail("没有可启动的机械");
            }
            JsonObject info = new JsonObject();
            info.add("machineid", machine.get("machineid"));
            info.addProperty("status", machine.get("running").getAsBoolean() ? 1 : 0);
            return s.ok(info);
        });
        s.onUser("WorkStart/insertDriverMachinePath", (r, user) -> machineAction(s, r, (machine, workers) -> {
            if (!isDriver(machine, user) || machine.get("running").getAsBoolean()) {
                return "无法启动该机械";
            }
            machine.addProperty("running", true);
            return null;
        }));
        s.onUser("WorkStart/insertWorkingInfo", (r, user) -> machineAction(s, r, (machine, workers) -> {
            if (isDriver(machine, user) || !machine.get("running").getAsBoolean() || workers.contains(user.get("userId"))) {
                return "无法加入该机械";
            }
            workers.add(user.get("userId"));
            return null;
        }));
        s.onUser("WorkStart/personExit", (r, user) -> machineAction(s, r, (machine, workers) -> {
            if (isDriver(machine, user) && machine.get("running").getAsBoolean()) {
                machine.addProperty("running", false);
                machine.add("workers", new JsonArray());
            } else if (!workers.remove(user.get("userId"))) {
                return "未加入该机械";
            }
            return null;
        }));
        s.onUser("WorkStart/insertMachinePath", (r, user) -> machineAction(s, r, (machine, workers) -> {
            if (!isDriver(machine, user) || !machine.get("running").getAsBoolean()) {
                return "机械未启动";
            }
            JsonObject point = new JsonObject();
            point.addProperty("bdlat", r.get("bdlat"));
            point.addProperty("bdlng", r.get("bdlng"));
            machine.getAsJsonArray("path").add(point);
            return null;
        }));
    }

    private interface Action {
        /** Changes the machine and returns null, or returns why it cannot. */
        String apply(JsonObject machine, JsonArray workers);
    }

    private static JsonObject machineAction(StubServer s, StubServer.Request r, Action action) {
        JsonObject machine = s.find("machines", "machineid", r.get("machineid"));
        if (machine == null) {
            return s.fail("机械不存在");
        }
        String error = action.apply(machine, machine.getAsJsonArray("workers"));
        return error == null ? s.ok(null) : s.fail(error);
    }

    private static boolean isDriver(JsonObject machine, JsonObject user) {
        return machine.get("driverId").equals(user.get("userId"));
    }

    /** Adds a transaction of the user's (order number: prefix, date, id) and returns it. */
    static JsonObject transaction(StubServer s, JsonObject user, String prefix, int type, int money, int status) {
        JsonObject t = new JsonObject();
        int id = s.nextId("transactions", "id");
        t.addProperty("id", id);
        t.add("userId", user.get("userId"));
        t.addProperty("orderNum", prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        t.addProperty("type", type);
        t.addProperty("money", money);
        t.addProperty("createTime", StubServer.now());
        t.addProperty("status", status);
        s.list("transactions").add(t);
        return t;
    }

    static JsonObject wallet(StubServer s, JsonObject user) {
        JsonObject wallet = s.find("wallets", "userId", user.get("userId").getAsInt());
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.add("userId", user.get("userId"));
            wallet.addProperty("balance", 0);
            s.list("wallets").add(wallet);
        }
        return wallet;
    }

    /** The organisations under parentId, each with its sub-organisations, members and head count. */
    private static JsonArray children(StubServer s, int parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("depts")) {
            JsonObject dept = e.getAsJsonObject();
            if (dept.get("parentId").getAsInt() != parentId) {
                continue;
            }
            JsonObject node = new JsonObject();
            node.add("name", dept.get("name"));
            JsonArray childs = children(s, dept.get("deptId").getAsInt());
            JsonArray members = new JsonArray();
            for (JsonElement c : s.list("contacts")) {
                if (c.getAsJsonObject().get("deptId").equals(dept.get("deptId"))) {
                    members.add(c);
                }
            }
            int count = members.size();
            for (JsonElement c : childs) {
                count += c.getAsJsonObject().get("count").getAsInt();
            }
            node.addProperty("count", count);
            node.add("childs", childs);
            node.add("userEntityList", members);
            out.add(node);
        }
        return out;
    }
}
