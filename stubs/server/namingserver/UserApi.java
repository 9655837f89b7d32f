/*
 * Part of the naming server's stand-in (see NamingServer): users, device and phone sign-in with
 * the SMS codes it issued, phone binding, the user's limits, feedback and the events a user has done.
 */
package namingserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Random;

import namingserver.NamingServer.Refusal;
import namingserver.NamingServer.Request;

public class UserApi {
    /** The WeChat app id the sign-in hands out. */
    public static final String WECHAT_APPID = "wx00000000000000a1";

    public static class User {
        public final String userId;
        public final String deviceId;
        public String phone = "";
        /** The free name batches and self-service namings left. */
        public int namingnum = 10;
        public int customnum = 3;
        /** The high-score batches left: only a bought order gives them. */
        public int hiscorenum;
        /** The events (share, ...) this user has done, by their id. */
        public final Set<String> events = new LinkedHashSet<>();

        User(String userId, String deviceId) {
            this.userId = userId;
            this.deviceId = deviceId;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> feedback = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextId = 1001;

    UserApi(NamingServer server) {
        server.register("/user/api/sso/login", this::login);
        server.register("/user/api/sms/getCode", this::getCode);
        server.register("/user/api/info/query2", this::info);
        server.register("/user/api/sso/bindPhone", this::bindPhone);
        server.register("/user/api/feedback/save", this::saveFeedback);
        server.register("/user/api/event/save2", this::eventDone);
    }

    /** The code last sent to this phone, as the SMS would bring it; null if none was sent. */
    public synchronized String issuedCode(String phone) {
        return codes.get(phone);
    }

    /** The feedback sent under this userId ("" when no one was signed in): {contactUs, content}. */
    public synchronized List<Map<String, Object>> feedback(String userId) {
        return feedback.getOrDefault(userId, new ArrayList<>());
    }

    public synchronized User user(String userId) {
        return users.get(userId);
    }

    /** The signed-in user a call names by its userId, or a refusal. */
    synchronized User caller(Request request) throws Refusal {
        User user = users.get(request.get("userId"));
        if (user == null) {
            throw new Refusal("请先登录");
        }
        return user;
    }

    private synchronized Object getCode(Request request) throws Refusal {
        String phone = request.require("userPhone", "手机号不能为空");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[naming server] SMS code for " + phone + ": " + code);
        return "";
    }

    private synchronized Object login(Request request) throws Refusal {
        String deviceId = request.get("deviceId").isEmpty() ? request.get("oldDevId") : request.get("deviceId");
        User user = null;
        String phone = request.get("phone").trim();
        if (!phone.isEmpty()) {
            if (!request.get("code").trim().equals(codes.get(phone))) {
                throw new Refusal("验证码错误");
            }
            codes.remove(phone);
            user = byPhone(phone);
        }
        if (user == null && !deviceId.isEmpty()) {
            user = byDevice(deviceId);
        }
        if (user == null) {
            user = new User(String.valueOf(nextId++), deviceId);
            users.put(user.userId, user);
        }
        if (!phone.isEmpty()) {
            user.phone = phone;
        }
        return loginData(user);
    }

    /** Binds the phone to the signed-in user (or this device's user) with the code issued to that phone. */
    private synchronized Object bindPhone(Request request) throws Refusal {
        String phone = request.require("userPhone", "手机号不能为空");
        if (!request.get("code").trim().equals(codes.get(phone))) {
            throw new Refusal("验证码错误");
        }
        codes.remove(phone);
        User user = users.get(request.get("userId"));
        if (user == null) {
            user = byDevice(request.get("deviceId"));
        }
        if (user == null) {
            user = new User(String.valueOf(nextId++), request.get("deviceId"));
            users.put(user.userId, user);
        }
        user.phone = phone;
        return loginData(user);
    }

    private synchronized Object saveFeedback(Request request) throws Refusal {
        String contact = request.require("contactUs", "请输入您的电话号码");
        String content = request.require("content", "请输入您的反馈内容");
        feedback.computeIfAbsent(request.get("userId"), k -> new ArrayList<>())
                .add(NamingServer.map("contactUs", contact, "content", content));
        return "";
    }

    private synchronized Object eventDone(Request request) throws Refusal {
        User user = caller(request);
        user.events.add(request.require("evenId", "活动不存在"));
        return "";
    }

    private Object info(Request request) throws Refusal {
        User user = caller(request);
        Map<String, Object> data = loginData(user);
        data.put("userType", user.phone.isEmpty() ? 0 : 1);
        data.put("restrict", false);
        data.put("namingnum", user.namingnum);
        data.put("customnum", user.customnum);
        data.put("hiscorenum", user.hiscorenum);
        // the score filter of self-service naming stays locked until bought
        data.put("customlock", 0);
        return data;
    }

    private Map<String, Object> loginData(User user) {
        return NamingServer.map("userId", user.userId, "userPhone", user.phone,
                "wechatAppid", WECHAT_APPID, "agree", "");
    }

    private User byPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byDevice(String deviceId) {
        for (User user : users.values()) {
            if (deviceId.equals(user.deviceId)) {
                return user;
            }
        }
        return null;
    }
}
