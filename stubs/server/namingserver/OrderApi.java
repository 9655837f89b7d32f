/*
 * Part of the naming server's stand-in (see NamingServer): the user's orders, their details and
 * the secret book a paid order brings. Orders stay unpaid here: no run can pay one.
 */
package namingserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import namingserver.NamingServer.Refusal;
import namingserver.NamingServer.Request;

public class OrderApi {
    private final NamingServer server;
    /** Every order: orderNo, userId, title, orderType, costType, costNumber, orderPrice, payStatus, status, ... */
    public final List<Map<String, Object>> orders = new ArrayList<>();

    OrderApi(NamingServer server) {
        this.server = server;
        server.register("/user/api/order/list", this::list);
        server.register("/user/api/order/orderDetail", this::detail);
        server.register("/user/api/order/getSecretBook", request -> {
            server.users.caller(request);
            throw new Refusal("暂无秘籍");
        });
    }

    private synchronized Object list(Request request) throws Refusal {
        String userId = server.users.caller(request).userId;
        int page = Math.max(1, request.getInt("page", 1));
        int size = Math.max(1, request.getInt("size", 10));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            if (userId.equals(order.get("userId"))) {
                mine.add(order);
            }
        }
        int from = Math.min((page - 1) * size, mine.size());
        int to = Math.min(page * size, mine.size());
        return NamingServer.map("lastPage", to >= mine.size(), "list", new ArrayList<>(mine.subList(from, to)));
    }

    private synchronized Object detail(Request request) throws Refusal {
        String userId = server.users.caller(request).userId;
        String orderNo = request.require("orderNo", "订单号不能为空");
        for (Map<String, Object> order : orders) {
            if (orderNo.equals(order.get("orderNo")) && userId.equals(order.get("userId"))) {
                return order;
            }
        }
        throw new Refusal("订单不存在");
    }
}
