/*
 * Binds each NameInfo.WugeBean to one row. Its five-grid value, verdict, short note, title and
 * detailed explanation go into five text views, and the row root gets a gray background.
 */
package com.melladex.naming.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;

import java.util.List;

import pro.video.com.naming.entity.NameInfo;

public class BreakFiveAdapter extends BaseQuickAdapter<NameInfo.WugeBean, BaseViewHolder> {
    public BreakFiveAdapter(int layoutResId, @Nullable List<NameInfo.WugeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NameInfo.WugeBean wugeBean) {
        baseViewHolder.setText(R.id.tv_total_5,wugeBean.getWuge())
                .setText(R.id.tv_pre,wugeBean.getJixiong())
                .setText(R.id.tv_des_5,wugeBean.getShuoming())
                .setText(R.id.title,wugeBean.getTitle())
                .setText(R.id.tv_des_all,wugeBean.getDetailExplain());
            LinearLayout real = baseViewHolder.getView(R.id.root_5);
            // The background is set on every bind, so reused rows always come back gray.
            real.setBackground(getContext().getResources().getDrawable(R.drawable.gray_bg));
    }
}
