package pro.video.com.naming.entity;

import java.util.List;

/**
 * 换一批 from /user/api/order/refresh: a new batch of an order's names.
 */
public class OrderReshNamelistBean {
    private List<OrderInfoBean.NameListBean> data;

    public List<OrderInfoBean.NameListBean> getData() {
        return data;
    }
}
