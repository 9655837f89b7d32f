/*
 * Part of the naming server's stand-in (see NamingServer): each user's orders, their list and
 * details, and the secret book
 * (起名秘籍) of a paid one, worked out from its surname, gender and birthday. Orders stay unpaid:
 * only test code marks one paid, through markPaid, as the payment provider's notice would.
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
        public String orderType = "4";
        public String orderPrice = "0";
        public String nameType = "2";
        public String surname;
        public String gender;
        public String birthday;
        public String payStatus = "0";
        public String payType = "";
        public String payTime = "";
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

    /** The user's order named by orderNo; an order has lucky names only once it is paid. */
    private synchronized Object detail(Request request) throws Refusal {
        Order order = orders.get(request.require("orderNo", "订单号不能为空"));
        if (order == null || !order.userId.equals(server.users.caller(request).userId)) {
            throw new Refusal("订单不存在");
        }
        return NamingServer.map("orderNo", order.orderNo, "title", order.title, "orderType", order.orderType,
                "orderPrice", order.orderPrice, "nameType", order.nameType, "surname", order.surname, "gender", order.gender,
                "birthday", order.birthday, "payStatus", order.payStatus, "status", order.payStatus, "payType", order.payType,
                "payTime", order.payTime, "createTime", order.createTime, "luckyName", new ArrayList<>());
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

    /** Whether the user has paid for an order of this type. */
    public synchronized boolean paid(String userId, String orderType) {
        for (Order order : orders.values()) {
            if (order.userId.equals(userId) && order.orderType.equals(orderType) && "1".equals(order.payStatus)) {
                return true;
            }
        }
        return false;
    }

    /** For tests only: the order is paid, as the payment provider's notice would say. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        order.payStatus = "1";
        order.payType = "1";
        order.payTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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
