/* Part of the stand-in for the app's backend (see StubServer.java). */
package com.alvivik.safeness.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Random;
import java.util.UUID;

/** Accounts: login, verification codes, registration, password, user info, app version. */
class AccountEndpoints {

    static void register(StubServer s) {
        s.on("login", r -> {
            JsonObject user = s.find("users", "mobile", r.get("mobile"));
            if (user == null || !user.get("password").getAsString().equals(r.get("password"))) {
                return s.fail("用户名或密码错误");
            }
            String token = UUID.randomUUID().toString();
            s.tokens.put(token, user.get("userId").getAsInt());
            JsonObject info = new JsonObject();
            info.addProperty("token", token);
            info.add("userId", user.get("userId"));
            info.add("mobile", user.get("mobile"));
            return s.ok(info);
        });
        s.on("verify", r -> {
            String code = String.format("%04d", new Random().nextInt(10000));
            s.codes.put(r.get("phone"), code);
            // Where the real backend sends the SMS.
            System.out.println("短信 " + r.get("phone") + ": " + code);
            JsonObject info = new JsonObject();
            info.addProperty("verify", md5(code));
            return s.ok(info);
        });
        s.on("register", r -> {
            String mobile = r.get("mobile");
            if (r.get("msmcode") == null || !r.get("msmcode").equals(s.codes.get(mobile))) {
                return s.fail("验证码不正确");
            }
            if (s.find("users", "mobile", mobile) != null) {
                return s.fail("该手机号已注册");
            }
            JsonObject user = new JsonObject();
            int id = s.nextId("users", "userId");
            user.addProperty("userId", id);
            user.addProperty("mobile", mobile);
            user.addProperty("password", r.get("password"));
            user.addProperty("idcard", r.get("idcard"));
            JsonObject info = new JsonObject();
            JsonObject sysUserInfo = new JsonObject();
            sysUserInfo.addProperty("realname", mobile);
            sysUserInfo.addProperty("score", 0);
            // The 17th digit of the ID card number: odd is male (1), even female (0).
            sysUserInfo.addProperty("sex", (r.get("idcard").charAt(16) - '0') % 2);
            info.add("sysUserInfo", sysUserInfo);
            user.add("info", info);
            s.list("users").add(user);
            s.codes.remove(mobile);
            return s.ok(null);
        });
        s.on("updatePwd.do", r -> {
            JsonObject user = s.find("users", "mobile", r.get("userName"));
            if (user == null) {
                return s.fail("用户不存在");
            }
            user.addProperty("password", r.get("passWord"));
            return s.ok(null);
        });
        s.onUser("userInfo", (r, user) -> {
            JsonObject info = user.getAsJsonObject("info").deepCopy();
            info.add("userId", user.get("userId"));
            return s.ok(info);
        });
        s.onUser("version/getVersion", (r, user) -> s.ok(MeEndpoints.version(s)));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
