/*
 * Shows each vote of a list as two labelled lines of text, its vote id and its invite code.
 */
package com.melladex.naming.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;

import java.util.List;

import pro.video.com.naming.entity.VoteListBean;

/**
 * A vote the user started: its id and invite code.
 */
public class VoteListAdapter extends BaseQuickAdapter<VoteListBean.DataBean, BaseViewHolder> {
    public VoteListAdapter(int layoutResId, @Nullable List<VoteListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteListBean.DataBean item) {
        // Each value follows a fixed label, so an item with vote id 12 shows "投票ID:12".
        helper.setText(R.id.tv_voteid, "投票ID:" + item.getVoteId())
                .setText(R.id.tv_code, "邀请码:" + item.getInviteCode());
    }
}
