/*
 * Part of the naming server's stand-in (see NamingServer): 百家姓, its first surnames in their
 * order, each with a short note on its origin.
 */
package namingserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import namingserver.NamingServer.Refusal;
import namingserver.NamingServer.Request;

public class SurnameApi {
    private static final Map<String, String> ORIGINS = new LinkedHashMap<>();

    static {
        ORIGINS.put("赵", "赵姓出自嬴姓，周穆王封造父于赵城，其后以邑为氏。");
        ORIGINS.put("钱", "钱姓出自彭姓，彭祖裔孙孚为周朝钱府上士，子孙以官为氏。");
        ORIGINS.put("孙", "孙姓一出姬姓，卫武公之子惠孙之后；一出妫姓，齐国田书伐莒有功，赐姓孙。");
        ORIGINS.put("李", "李姓出自嬴姓，皋陶为尧之理官，子孙以官为氏，后改理为李。");
        ORIGINS.put("周", "周姓出自姬姓，周朝灭亡后，王族子孙以国为氏。");
        ORIGINS.put("吴", "吴姓出自姬姓，周太王之子泰伯、仲雍奔荆蛮建吴国，后人以国为氏。");
        ORIGINS.put("郑", "郑姓出自姬姓，周宣王封其弟友于郑，是为郑桓公，后人以国为氏。");
        ORIGINS.put("王", "王姓多出自姬姓，周灵王太子晋之后，因系王族，称王家，遂为王氏。");
        ORIGINS.put("冯", "冯姓出自姬姓，毕公高之后毕万封于魏，其后食采于冯城，以邑为氏。");
        ORIGINS.put("陈", "陈姓出自妫姓，周武王封舜的后裔妫满于陈，后人以国为氏。");
        ORIGINS.put("蒋", "蒋姓出自姬姓，周公旦第三子伯龄封于蒋，后人以国为氏。");
        ORIGINS.put("沈", "沈姓出自姬姓，周文王之子聃季载受封于沈，后人以国为氏。");
        ORIGINS.put("韩", "韩姓出自姬姓，晋国公族韩武子受封于韩原，后人以邑为氏。");
        ORIGINS.put("杨", "杨姓出自姬姓，晋国羊舌氏食邑于杨，后人以邑为氏。");
        ORIGINS.put("朱", "朱姓出自曹姓，周武王封曹挟于邾，邾国亡后子孙去邑为朱。");
        ORIGINS.put("许", "许姓出自姜姓，周武王封文叔于许，后人以国为氏。");
        ORIGINS.put("何", "何姓出自姬姓，韩国灭亡后子孙散居江淮，因音近改韩为何。");
        ORIGINS.put("吕", "吕姓出自姜姓，伯夷佐禹治水有功，封于吕，后人以国为氏。");
        ORIGINS.put("张", "张姓出自姬姓，黄帝之孙挥发明弓箭，被赐姓张。");
        ORIGINS.put("孔", "孔姓出自子姓，宋国孔父嘉之后，孔子即其后裔。");
    }

    SurnameApi(NamingServer server) {
        server.register("/user/api/surname/list", request -> new ArrayList<>(ORIGINS.keySet()));
        server.register("/user/api/surname/detail", this::detail);
    }

    private Object detail(Request request) throws Refusal {
        String origin = ORIGINS.get(request.require("surname", "请选择姓氏").trim());
        if (origin == null) {
            throw new Refusal("暂无该姓氏的详情");
        }
        return origin;
    }
}
