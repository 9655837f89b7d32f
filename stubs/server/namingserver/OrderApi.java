/*
 * Part of the naming server's stand-in (see NamingServer): each user's orders, made by the WeChat
 * and Alipay order calls and priced from the price template, their list and details (a paid one's
 * lucky names are made from its surname), the details a paid one still needs, and the secret book
 * (起名秘籍) of a paid one, worked out from its surname, gender and birthday. Orders stay unpaid:
 * only test code marks one paid (StandIn.markPaid), as the payment provider's notice would.
 */
package namingserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import namingserver.NamingServer.Refusal;
import namingserver.NamingServer.Request;

public class OrderApi {
    /** The 81 数理 numbers that count as good, for 人格, 地格 and 总格. */
    static final List<Integer> GOOD = Arrays.asList(1, 3, 5, 6, 7, 8, 11, 13, 15, 16, 17, 18, 21, 23, 24, 25,
            29, 31, 32, 33, 35, 37, 39, 41, 45, 47, 48, 52, 57, 61, 63, 65, 67, 68, 81);

    /** One order, with the fields the order beans read. */
    public static class Order {
        public final String orderNo;
        public final String userId;
        public String title = "起名秘籍";
        public String orderType = "0";
        public String costType = "0";
        public String costNumber = "10";
        public String orderPrice = "0";
        public String nameType = "2";
        public String surname;
        public String gender;
        public String birthday;
        public String payStatus = "0";
        public String payType = "";
        public String payTime = "";
        /** Once paid: "3" its details are still needed, then "2" its names are ready, "1" the experts work on it. */
        public String status = "0";
        public boolean urgent;
        /** The order a 加急 order speeds up. */
        public String origOrderId = "";
        transient List<Object> luckyName = new ArrayList<>();
        public final String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        Order(String orderNo, String userId) {
            this.orderNo = orderNo;
            this.userId = userId;
        }
    }

    private final NamingServer server;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int next = 1;

    OrderApi(NamingServer server) {
        this.server = server;
        server.register("/user/api/order/getSecretBook", this::secretBook);
        server.register("/user/api/order/list", this::list);
        server.register("/user/api/order/orderDetail", this::detail);
        server.register("/user/api/order/orderEdit", this::edit);
        server.register("/user/api/order/refresh", request -> {
            Order order = mine(request, request.require("orderNo", "订单号不能为空"));
            synchronized (this) {
                order.luckyName = names(order);
                return order.luckyName;
            }
        });
        server.register("/user/api/wechat/payment", request -> {
            Order order = order(request);
            return NamingServer.map("orderNo", order.orderNo, "isPay", "1".equals(order.payStatus) ? "0" : "1",
                    "appid", UserApi.WECHAT_APPID, "partnerid", "1900000109", "prepayid", "wx" + order.orderNo,
                    "noncestr", Integer.toHexString(order.orderNo.hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Integer.toHexString((order.orderNo + order.orderPrice).hashCode()).toUpperCase());
        });
        server.register("/h5/api/alipay/createOrder", request -> {
            Order order = order(request);
            return NamingServer.map("orderNo", order.orderNo, "payUrl", server.baseUrl() + "/h5/api/alipay/cashier?orderNo=" + order.orderNo);
        });
        // the cashier shows what is to be paid, and takes no payment
        server.register("/h5/api/alipay/cashier", request -> {
            Order order = orders.get(request.get("orderNo"));
            return order == null ? null : NamingServer.map("orderNo", order.orderNo, "title", order.title, "orderPrice", order.orderPrice);
        });
    }

    /** The unpaid order of the call's orderNo, or a new one of its orderType, priced from the template. */
    private synchronized Order order(Request request) throws Refusal {
        String userId = server.users.caller(request).userId;
        Order order = orders.get(request.get("orderNo"));
        if (order != null && order.userId.equals(userId)) {
            return order;
        }
        String type = request.require("orderType", "订单类型不能为空");
        String costType = request.get("costType");
        String costNumber = request.get("costNumber");
        double price = 0;
        float ratio = 0;
        List<String> titles = new ArrayList<>();
        for (Map<String, Object> entry : AppApi.priceTemplate()) {
            if (type.equals(entry.get("orderType")) && (!type.equals("0") || costType.contains((String) entry.get("costType")))) {
                price += (Double) entry.get("basePrice");
                titles.add((String) entry.get("title"));
            }
            for (Object r : (List<?>) entry.get("priceRatioList")) {
                Map<?, ?> item = (Map<?, ?>) r;
                if (type.equals(entry.get("orderType")) && item.get("number").equals(costNumber)) {
                    ratio = (Float) item.get("ratio");
                }
            }
        }
        boolean counted = type.equals("0") || type.equals("1");
        if (titles.isEmpty() || (counted && ratio == 0) || (type.equals("0") && titles.size() != costType.length())) {
            throw new Refusal("套餐不存在");
        }
        order = place(userId, request.get("surname"), request.get("gender"), request.get("birthday"));
        order.orderType = type;
        order.costType = costType;
        order.costNumber = costNumber;
        order.nameType = request.get("nameType").isEmpty() ? "2" : request.get("nameType");
        order.origOrderId = request.get("origOrderId");
        order.title = String.join("+", titles) + (!counted ? "" : "(" + ("0".equals(costNumber) ? "无限" : costNumber)
                + (type.equals("0") ? "条)" : "次)"));
        order.orderPrice = String.format("%.2f", counted ? price * ratio : price);
        return order;
    }

    /** The caller's order of that number. */
    private synchronized Order mine(Request request, String orderNo) throws Refusal {
        Order order = orders.get(orderNo);
        if (order == null || !order.userId.equals(server.users.caller(request).userId)) {
            throw new Refusal("订单不存在");
        }
        return order;
    }

    /** A batch of names of the order's surname, as many as it bought (10 a batch when without limit). */
    private List<Object> names(Order order) throws Refusal {
        if (!"1".equals(order.payStatus)) {
            throw new Refusal("订单未支付");
        }
        if (order.surname.isEmpty() || order.birthday.isEmpty()) {
            return new ArrayList<>();
        }
        int count = Integer.parseInt(order.costNumber.matches("\\d+") ? order.costNumber : "0");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", order.userId);
        params.put("surname", order.surname);
        params.put("birthday", order.birthday);
        params.put("gender", order.gender);
        params.put("nameType", order.nameType);
        params.put("num", String.valueOf(count <= 0 || count > 50 ? 10 : count));
        Map<?, ?> made = (Map<?, ?>) server.naming.names(new Request("/user/api/naming/make2", params), null);
        return new ArrayList<>((List<?>) made.get("names"));
    }

    /** The details a paid order still needs: then its names are made (or the experts take it on). */
    private Object edit(Request request) throws Refusal {
        Order order = mine(request, request.require("orderId", "订单号不能为空"));
        String surname = request.require("orderSurname", "宝宝姓氏为必填项");
        String birthday = request.require("orderBirthday", "宝宝生辰为必填项");
        synchronized (this) {
            if (!"1".equals(order.payStatus)) {
                throw new Refusal("订单未支付");
            }
            order.surname = surname;
            order.birthday = birthday;
            order.gender = request.get("orderGender");
            order.nameType = request.get("orderNameType").isEmpty() ? order.nameType : request.get("orderNameType");
            order.status = "6".equals(order.orderType) || "7".equals(order.orderType) ? "1" : "2";
            order.luckyName = names(order);
        }
        return "";
    }

    /** One page of the user's orders, newest first. */
    private synchronized Object list(Request request) throws Refusal {
        String userId = server.users.caller(request).userId;
        int page = Math.max(1, request.getInt("page", 1));
        int size = Math.max(1, request.getInt("size", 10));
        List<Order> mine = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.userId.equals(userId)) {
                mine.add(0, order);
            }
        }
        int from = Math.min((page - 1) * size, mine.size());
        int to = Math.min(page * size, mine.size());
        return NamingServer.map("lastPage", to >= mine.size(), "list", new ArrayList<>(mine.subList(from, to)));
    }

    /** The user's order named by orderNo; an order has lucky names once it is paid and has its details. */
    private Object detail(Request request) throws Refusal {
        Order order = mine(request, request.require("orderNo", "订单号不能为空"));
        return NamingServer.map("orderNo", order.orderNo, "title", order.title, "orderType", order.orderType,
                "orderPrice", order.orderPrice, "nameType", order.nameType, "surname", order.surname, "gender", order.gender,
                "birthday", order.birthday, "payStatus", order.payStatus, "status", order.status, "payType", order.payType,
                "payTime", order.payTime, "createTime", order.createTime, "costType", order.costType,
                "costNumber", order.costNumber, "urgent", order.urgent, "luckyName", order.luckyName);
    }

    /** A new unpaid order of a user for a child's surname, gender ("1" boy) and birthday. */
    public synchronized Order place(String userId, String surname, String gender, String birthday) {
        Order order = new Order(String.format("NO%08d", next++), userId);
        order.surname = surname;
        order.gender = gender;
        order.birthday = birthday;
        orders.put(order.orderNo, order);
        return order;
    }

    public synchronized Order get(String orderNo) {
        return orders.get(orderNo);
    }

    /** Whether the user has paid for an order of this type. */
    public synchronized boolean paid(String userId, String orderType) {
        for (Order order : orders.values()) {
            if (order.userId.equals(userId) && order.orderType.equals(orderType) && "1".equals(order.payStatus)) {
                return true;
            }
        }
        return false;
    }

    /** The book of the order named by orderNo, or without one of the user's latest paid order. */
    private synchronized Object secretBook(Request request) throws Refusal {
        String userId = server.users.caller(request).userId;
        Order found = null;
        for (Order order : orders.values()) {
            if (order.userId.equals(userId) && "1".equals(order.payStatus)
                    && (request.get("orderNo").isEmpty() || request.get("orderNo").equals(order.orderNo))) {
                found = order;
            }
        }
        if (found == null) {
            throw new Refusal("暂无秘籍");
        }
        return book(found);
    }

    static Map<String, Object> book(Order order) {
        Bazi bazi = new Bazi(order.birthday);
        int[] counts = bazi.counts();
        StringBuilder used = new StringBuilder();
        StringBuilder lack = new StringBuilder();
        int least = 0;
        int most = 0;
        for (int i = 0; i < 5; i++) {
            used.append(Bazi.ELEMENTS.charAt(i)).append(counts[i]).append(i < 4 ? " " : "");
            if (counts[i] == 0) {
                lack.append(Bazi.ELEMENTS.charAt(i));
            }
            least = counts[i] < counts[least] ? i : least;
            most = counts[i] > counts[most] ? i : most;
        }
        int surnameStrokes = 0;
        for (int i = 0; i < order.surname.length(); i++) {
            CharTable.Char c = CharTable.of(order.surname.substring(i, i + 1));
            surnameStrokes += c == null ? 0 : c.strokes;
        }
        List<Object> strokes = new ArrayList<>();
        for (int middle = 1; middle <= 24 && strokes.size() < 3; middle++) {
            for (int last = 1; last <= 24; last++) {
                if (GOOD.contains(surnameStrokes + middle) && GOOD.contains(middle + last)
                        && GOOD.contains(surnameStrokes + middle + last) && !CharTable.byStrokes(middle).isEmpty()
                        && !CharTable.byStrokes(last).isEmpty()) {
                    strokes.add(NamingServer.map("middleStrokes", String.valueOf(middle), "lastStrokes", String.valueOf(last)));
                    break;
                }
            }
        }
        return NamingServer.map("surname", order.surname, "gender", order.gender, "birthday", order.birthday,
                "bazi", String.join(" ", bazi.pillars), "baZiWuxing", bazi.wuxing(), "used", used.toString(),
                "lack", lack.length() == 0 ? "无" : lack.toString(), "xiyong", String.valueOf(Bazi.ELEMENTS.charAt(least)),
                "jiyong", String.valueOf(Bazi.ELEMENTS.charAt(most)), "zodiac", bazi.zodiac, "strokes", strokes);
    }
}
