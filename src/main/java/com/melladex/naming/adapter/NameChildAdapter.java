/*
 * Binds each name entry to a list row, with the name, grade and description in three text views
 * and the heart image reflecting the collect flag. Taps on the heart are reported as child clicks
 * through the adapter's child-click listener.
 */
package com.melladex.naming.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;
import com.melladex.naming.entity.CommonGroupBean;

import java.util.List;

public class NameChildAdapter extends BaseQuickAdapter<CommonGroupBean.DataBean.ListBean, BaseViewHolder> {
    public NameChildAdapter(int layoutResId, @Nullable List<CommonGroupBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.img_love);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonGroupBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_score, item.getGrade())
                .setText(R.id.tv_des, item.getDescribe());
        ImageView iv = helper.getView(R.id.img_love);
        // Any nonzero collect value shows the heart as selected, and zero clears it, so recycled
        // rows are reset too.
        iv.setSelected(item.getCollect() != 0);
    }
}
