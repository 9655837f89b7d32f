/*
 * Renders each price option as a row with its title and description, and marks the chosen option
 * by setting the description view's selected state from the item's checked flag.
 */
package com.melladex.naming.adapter;

import androidx.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;
import pro.video.com.naming.entity.PriceItemBean;

import java.util.List;

public class PayMethodAdapter extends BaseQuickAdapter<PriceItemBean.DataBean, BaseViewHolder> {
    public PayMethodAdapter(int layoutResId, @Nullable List<PriceItemBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceItemBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_des, item.getDescribe());
        TextView tv_des = helper.getView(R.id.tv_des);
        // This is set on every bind, so recycled rows drop a stale selection.
        tv_des.setSelected(item.isChecked());
    }
}
