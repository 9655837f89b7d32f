/*
 * Shows each name of a vote as a single line of text in R.id.tv_name of the given row layout, and
 * the base adapter handles the holders and recycling.
 */
package com.melladex.naming.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;

import java.util.List;

import pro.video.com.naming.entity.VoteListInfoBean;

/**
 * A name of a vote.
 */
public class VoteListInfoAdapter extends BaseQuickAdapter<VoteListInfoBean.NameBean, BaseViewHolder> {
    public VoteListInfoAdapter(int layoutResId, @Nullable List<VoteListInfoBean.NameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteListInfoBean.NameBean item) {
        // Only the name is bound, so any other field of the item stays off the row.
        helper.setText(R.id.tv_name, item.getName());
    }
}
