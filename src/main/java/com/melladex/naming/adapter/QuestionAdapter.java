/*
 * Shows each question's title in tv_name. The data list may be null when it is passed to the base
 * adapter.
 */
package com.melladex.naming.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;

import java.util.List;

import pro.video.com.naming.entity.Question;

public class QuestionAdapter extends BaseQuickAdapter<Question.DataBean, BaseViewHolder> {

    public QuestionAdapter(int layoutResId, @Nullable List<Question.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Question.DataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
