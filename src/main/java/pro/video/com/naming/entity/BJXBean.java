package pro.video.com.naming.entity;

import java.util.List;

/**
 * The surnames of 百家姓 from /user/api/surname/list, in their order.
 */
public class BJXBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
