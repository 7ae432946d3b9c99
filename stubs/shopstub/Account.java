// Stand-in for the shop backend's accounts: UC SDK login/register/SMS, legacy login, profile, pay password, uploads.
package shopstub;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;
import java.util.UUID;

class Account extends Part {
    private final Random rnd = new Random();

    Account(ShopServer s) {
        super(s);
        on("/user/account/sendSmsCode", r -> sms(r.s("mobileNO"), r.i("sendSMSType")));
        on("/user/account/sendForgotSmsCode", r -> sms(r.s("mobileNO"), 1));
        on("/api/account/sendMsg", r -> s(sms(r.s("mobileNo"), r.i("msgType") == 1 ? 2 : 9).o, "checksum"));
        on("/user/account/checkSMSCode", r -> {
            checkCode(r.s("mobileNO"), r.s("smsCode"), r.s("checksum"), false);
            // the UC SDK (under /api/) reads this answer as a plain string
            return r.path.startsWith("/api/") ? new ShopServer.Text("验证码正确") : "";
        });
        on("/user/account/regUserByMobile", r -> {
            String m = r.s("mobileNO");
            need(m.matches("1\\d{10}"), "手机号格式不正确");
            need(db.get("users", "mobileNO", m) == null, "该手机号已注册");
            need(!r.s("pwd").isEmpty(), "请输入密码");
            checkCode(m, r.s("smsCode"), r.s("checksum"), true);
            JsonObject u = db.add("users", "uid", o("mobileNO", m, "account", m, "userName", "", "userNick", "用户" + m.substring(7),
                    "userPhoto", "/img/avatar.png", "sex", 0, "pwd", r.s("pwd").toLowerCase(), "payPwd", "", "amount", 0, "points", 0,
                    "redPacket", 0, "loginRole", 1, "createTime", today()));
            return login(u);
        });
        on("/user/account/login", r -> {
            if (r.s("mobileNO").isEmpty()) return login(me(r));
            JsonObject u = row("users", "mobileNO", r.s("mobileNO"), "该手机号未注册");
            need(s(u, "pwd").equalsIgnoreCase(r.s("pwd")), "密码错误");
            return login(u);
        });
        on("/user/account/loginByCode", r -> {
            JsonObject u = row("users", "mobileNO", r.s("mobileNO"), "该手机号未注册");
            checkCode(r.s("mobileNO"), r.s("smsCode"), r.s("checksum"), true);
            return login(u);
        });
        on("/api/account/login", r -> {
            JsonObject u = row("users", "mobileNO", r.s("Account"), "该手机号未注册");
            checkCode(r.s("Account"), r.s("SmsCode"), "", true);
            login(u);
            return o("Uin", s(u, "uid"), "Account", s(u, "mobileNO"), "NickName", s(u, "userNick"), "LoginRole", n(u, "loginRole"),
                    "Sign", s(u, "token"));
        });
        on("/user/account/loginByThirdParty", r -> {
            throw fail("暂不支持第三方登录");
        });
        on("/user/account/modifyPwdByMobile", r -> {
            JsonObject u = row("users", "mobileNO", r.s("mobileNO"), "该手机号未注册");
            need(!r.s("pwd").isEmpty(), "请输入密码");
            checkCode(r.s("mobileNO"), r.s("smsCode"), r.s("checksum"), true);
            u.addProperty("pwd", r.s("pwd").toLowerCase());
            u.addProperty("token", "");
            return "";
        });
        on("/user/account/modifyPwd", r -> {
            JsonObject u = me(r);
            need(s(u, "pwd").equalsIgnoreCase(r.s("oldPwd")), "原密码错误");
            need(!r.s("newPwd").isEmpty() && r.s("newPwd").equals(r.s("newPwd2")), "两次输入的密码不一致");
            u.addProperty("pwd", r.s("newPwd").toLowerCase());
            return "";
        });
        ShopServer.H logout = r -> {
            JsonObject u = meOrNull(r);
            if (u != null) u.addProperty("token", "");
            return "";
        };
        on("/user/account/logout", logout);
        on("/api/account/logout", logout);
        on("/user/account/userAgreement", r -> o("content", agreement()));
        on("/api/user/GetUserAgreement", r -> o("ShareRole", "分享协议：分享会员或商家开通成功后，分享人按规则获得奖励。", "UserAgreement", agreement()));
        on("/user/profile/modify", r -> {
            JsonObject u = me(r);
            if (r.p.containsKey("userPhoto") && !r.s("userPhoto").isEmpty()) u.addProperty("userPhoto", r.s("userPhoto"));
            if (!r.s("userNick").isEmpty()) u.addProperty("userNick", r.s("userNick"));
            if (!r.s("username").isEmpty()) u.addProperty("userName", r.s("username"));
            if (r.p.containsKey("sex")) u.addProperty("sex", r.i("sex"));
            return "";
        });
        on("/user/profile/updateUserPhoto", r -> {
            need(!r.s("userPhoto").isEmpty(), "请选择头像");
            me(r).addProperty("userPhoto", r.s("userPhoto"));
            return "";
        });
        on("/user/profile/bindMobileNO", r -> {
            JsonObject u = me(r);
            String m = r.s("mobileNO");
            JsonObject other = db.get("users", "mobileNO", m);
            need(other == null || other == u, "该手机号已被绑定");
            checkCode(m, r.s("smsCode"), r.s("checksum"), true);
            u.addProperty("mobileNO", m);
            if (!r.s("password").isEmpty()) u.addProperty("pwd", r.s("password").toLowerCase());
            return "";
        });
        on("/user/profile/bindJpushClientId", r -> {
            me(r).addProperty("jpushId", r.s("clientId"));
            return "";
        });
        on("/api/account/CheckPayPassword", r -> {
            JsonObject u = me(r);
            need(!s(u, "payPwd").isEmpty(), "请先设置支付密码");
            need(s(u, "payPwd").equalsIgnoreCase(r.s("PayPassWord")), "支付密码错误");
            u.addProperty("payPwdAt", now());
            return "";
        });
        on("/api/user/ModifyUserInfo", r -> {
            JsonObject u = me(r);
            if (!r.s("photoUrl").isEmpty()) u.addProperty("userPhoto", r.s("photoUrl"));
            if (!r.s("nickName").isEmpty()) u.addProperty("userNick", r.s("nickName"));
            if (!r.s("username").isEmpty()) u.addProperty("userName", r.s("username"));
            if (!r.s("sex").isEmpty()) u.addProperty("sexText", r.s("sex"));
            if (!r.s("realName").isEmpty()) {
                need(r.s("idCard").matches("\\d{17}[\\dXx]"), "身份证号格式不正确");
                u.addProperty("realName", r.s("realName"));
                u.addProperty("idCard", r.s("idCard"));
            }
            if (!r.s("password").isEmpty()) {
                checkCode(s(u, "mobileNO"), r.s("smsCode"), "", true);
                u.addProperty("payPwd", r.s("password").toLowerCase());
            }
            return userInfo(u);
        });
        on("/api/user/GetMyDetail", r -> userInfo(me(r)));
        // uploads
        on("/user/upload/uploadImgPic", r -> {
            String p = saveFiles(r).get(0);
            return new ShopServer.Raw(o("showFileUrl", p, "uploadFileUrl", p));
        });
        on("/user/upload/uploadImgPicList", r -> arr(saveFiles(r), p -> o("showFileUrl", p, "uploadFileUrl", p)));
        on("/api/upload/UploadImg", r -> saveFiles(r).get(0));
    }

    private static String agreement() {
        return "用户协议：本服务由好咖提供，用户注册即表示同意本协议。";
    }

    /** Issues a code (type 0: register, the mobile must be new; 1: forgot, it must exist) and prints it. */
    private ShopServer.Raw sms(String mobile, int type) {
        need(mobile.matches("1\\d{10}"), "手机号格式不正确");
        JsonObject u = db.get("users", "mobileNO", mobile);
        need(type != 0 || u == null, "该手机号已注册");
        need(type != 1 || u != null, "该手机号未注册");
        String code = String.format("%06d", rnd.nextInt(1000000));
        long t = now();
        String checksum = UUID.randomUUID().toString().replace("-", "");
        db.all("sms").removeIf(x -> s(x, "mobile").equals(mobile));
        db.add("sms", "id", o("mobile", mobile, "code", code, "time", t / 1000, "at", t, "checksum", checksum));
        // The code is only written to the log and no text message goes out, unlike a real SMS
        // service, so a login, registration or password reset needs this log line to get the code.
        ShopServer.log("SMS code for " + mobile + ": " + code);
        return new ShopServer.Raw(o("checksum", checksum, "time", t / 1000));
    }

    /** A code is good for 10 minutes; a used one is dropped. */
    void checkCode(String mobile, String code, String checksum, boolean use) {
        need(!code.isEmpty(), "请输入验证码");
        JsonObject c = db.get("sms", "mobile", mobile);
        need(c != null && s(c, "code").equals(code) && (checksum.isEmpty() || s(c, "checksum").equals(checksum)), "验证码错误");
        need(now() - n(c, "at") <= 600_000, "验证码已过期");
        if (use) db.remove("sms", c);
    }

    private ShopServer.Raw login(JsonObject u) {
        if (s(u, "token").isEmpty()) u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("lastLoginTime", today());
        return new ShopServer.Raw(o("token", s(u, "token"), "uid", n(u, "uid"), "account", s(u, "mobileNO"),
                "mobileNO", s(u, "mobileNO"), "userName", s(u, "userName"), "userNick", s(u, "userNick"),
                "userPhoto", s(u, "userPhoto"), "lastLoginTime", s(u, "lastLoginTime"), "sex", n(u, "sex")));
    }

    JsonObject userInfo(JsonObject u) {
        long uid = n(u, "uid");
        List<JsonObject> roles = db.where("roles", x -> n(x, "uid") == uid);
        return o("BankCardCount", db.where("bankCards", x -> n(x, "uid") == uid).size(), "LoginRole", n(u, "loginRole"),
                "Uin", uid, "Address", db.where("addresses", x -> n(x, "uid") == uid).size(), "NickName", s(u, "userNick"),
                "AccountName", s(u, "mobileNO"), "PhotoUrl", s(u, "userPhoto"), "RealName", s(u, "realName"),
                "IdCard", s(u, "idCard"), "VipName", s(u, "vipName"), "Sex", s(u, "sexText"),
                "Password", s(u, "payPwd").isEmpty() ? "" : "1",
                "MyRoleLis", arr(roles, x -> o("MemberId", n(x, "memberId"), "RewardMoney", d(x, "rewardMoney"))));
    }
}
