/*
 * Binds each activity entry's title, description and button text. Rows whose title contains "看视频"
 * are hidden with GONE on item_bg while Constant.ad4 is 0. Hidden rows still count as items in the
 * adapter.
 */
package com.melladex.naming.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;

import java.util.List;

import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.ActivityListBean;

public class PayOtherAdapter extends BaseQuickAdapter<ActivityListBean.DataBean, BaseViewHolder> {
    public PayOtherAdapter(int layoutResId, @Nullable List<ActivityListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean.DataBean item) {
        helper.setText(R.id.title, item.getTitle()).setText(R.id.info, item.getEventDesc()).setText(R.id.status_btn, item.getButtoDesc());
        // Both branches set the visibility, so a reused row hidden for one item becomes visible
        // again for the next.
        if(Constant.ad4 == 0 &&item.getTitle().contains("看视频")){  //不显示看视频得活动
            helper.getView(R.id.item_bg).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.item_bg).setVisibility(View.VISIBLE);
        }

    }
}
