/*
 * Binds one order row from OrderListBean.ItemBean. Pay status, order type, cost number and the
 * cost-type code string turn into label text, and all text views are then set in one chain. Unpaid
 * orders show only a fixed unpaid status and a prompt to pay. Paid orders of type "0" turn the
 * cost-type characters into service labels, while other order types show the order title. The
 * second and third service lines and the name-count line are hidden whenever their text is empty.
 */
package com.melladex.naming.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;

import java.util.List;

import pro.video.com.naming.entity.OrderListBean;

public class BuyListAdapter extends BaseQuickAdapter<OrderListBean.ItemBean, BaseViewHolder> {
    public BuyListAdapter(int layoutResId, @Nullable List<OrderListBean.ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.ItemBean item) {
        // These defaults are rebuilt on each bind, so a reused row never keeps text from an
        // earlier order.
        String fuwu1 = "", isurgent = "", tiaoshu = "", fuwu2 = "", fuwu3 = "",
                score = "已支付",
                des = "功能已解锁，可前往使用";
        // Only the exact string "1" counts as paid. A null value or any other value falls to the
        // unpaid branch.
        boolean pay = "1".equals(item.getPayStatus());
        if (pay) {
            isurgent = item.isUrgent() ? "订单已加急" : "";
            if ("0".equals(item.getOrderType())) {
                // A cost number of "0" means an unlimited name count. Any other value is shown as
                // it is.
                if ("0".equals(item.getCostNumber())) {
                    tiaoshu = "名字个数:无限";
                } else {
                    tiaoshu = "名字个数:" + item.getCostNumber();
                }
                if (!TextUtils.isEmpty(item.getCostType())) {
                    // Each character of the cost-type string picks a label by its position. For
                    // "02", i=0 sets fuwu1 to 1.三才五格 and i=1 sets fuwu2 to 2.音律字义. A code
                    // character other than 0, 1 or 2 leaves its label empty. Strings longer than
                    // three characters set no labels.
                    for (int i = 0; i < item.getCostType().length(); i++) {
                        if (item.getCostType().length() == 1) {
                            if ("0".equals(item.getCostType())) {
                                fuwu1 = "三才五格";
                            } else if ("1".equals(item.getCostType())) {
                                fuwu1 = getContext().getString(R.string.str25);
                            } else if ("2".equals(item.getCostType())) {
                                fuwu1 = "音律字义";
                            }

                        } else if (item.getCostType().length() == 2) {
                            if (i == 0) {
                                if ("0".equals(item.getCostType().substring(0, 1))) {
                                    fuwu1 = "1.三才五格";
                                } else if ("1".equals(item.getCostType().substring(0, 1))) {
                                    fuwu1 = "1." + getContext().getString(R.string.str25);
                                } else if ("2".equals(item.getCostType().substring(0, 1))) {
                                    fuwu1 = "1.音律字义";
                                }
                            } else if (i == 1) {
                                if ("0".equals(item.getCostType().substring(1, 2))) {
                                    fuwu2 = "2.三才五格";
                                } else if ("1".equals(item.getCostType().substring(1, 2))) {
                                    fuwu2 = "2." + getContext().getString(R.string.str25);
                                } else if ("2".equals(item.getCostType().substring(1, 2))) {
                                    fuwu2 = "2.音律字义";
                                }
                            }
                        } else if (item.getCostType().length() == 3) {
                            // For three-character codes, the labels depend only on position, so
                            // any three characters give the same three services.
                            if (i == 0) {
                                fuwu1 = "1.三才五格";
                            } else if (i == 1) {
                                fuwu2 = "2." + getContext().getString(R.string.str25);
                            } else if (i == 2) {
                                fuwu3 = "3.音律筛选";
                            }
                        }


                    }
                }
            } else {
                fuwu1 = item.getTitle();
            }

            // An empty status shows the unlocked message. Status "3" asks the user to complete
            // their info, and any other status says to tap for details.
            des = TextUtils.isEmpty(item.getStatus()) ? "功能已解锁，可前往使用" : "3".equals(item.getStatus()) ? "用户信息未确认,点击完善用户信息" : "点击查看详情";
        } else {
            score = "未支付";
            des = "订单将在30分钟内删除,点击付款";
        }
        holder.setText(R.id.tv_no, item.getOrderNo())
                .setText(R.id.isurgent_tx, isurgent)
                .setText(R.id.fuwu1, fuwu1)
                .setText(R.id.fuwu2, fuwu2)
                .setText(R.id.fuwu3, fuwu3)
                .setText(R.id.tv_score, score)
                .setText(R.id.tv_price, "订单金额:" + item.getOrderPrice())
                .setText(R.id.tv_data, item.getCreateTime())
                .setText(R.id.tv_paytype, item.getPayType())
                .setText(R.id.tiaoshu_tx, tiaoshu)
                .setText(R.id.tv_des, des);
        // Visibility is set in both branches because reused holders may carry GONE or VISIBLE from
        // an earlier order.
        TextView service2 = holder.getView(R.id.fuwu2);
        if (TextUtils.isEmpty(fuwu2)) {
            service2.setVisibility(View.GONE);
        } else {
            service2.setVisibility(View.VISIBLE);
        }
        TextView service3 = holder.getView(R.id.fuwu3);
        if (TextUtils.isEmpty(fuwu3)) {
            service3.setVisibility(View.GONE);
        } else {
            service3.setVisibility(View.VISIBLE);
        }
        TextView tiaoshu_view = holder.getView(R.id.tiaoshu_tx);
        if (TextUtils.isEmpty(tiaoshu)) {
            tiaoshu_view.setVisibility(View.GONE);
        } else {
            tiaoshu_view.setVisibility(View.VISIBLE);
        }
    }

}
