/*
 * Lists collected names, each with its grade and a vote checkbox. convert fills each recycled row
 * from its item. It reports the user's check changes to the listener set through
 * setOnNameCheckListener, passing the holder's current adapter position and the new state. Clicks
 * on remove_btn are registered as child clicks, so the base adapter's child-click listener handles
 * them, not this class.
 */
package com.melladex.naming.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;

import java.util.List;

import pro.video.com.naming.entity.CollectBean;

/**
 * A collected name to put to the vote: the box marks it chosen, remove_btn drops it from the
 * collection.
 */
public class VoteAdapter extends BaseQuickAdapter<CollectBean.ListBean, BaseViewHolder> {

    /**
     * Null until setOnNameCheckListener is called, and check changes are dropped until then.
     */
    OnNameCheckedChange checkListener;

    public VoteAdapter(int layoutResId, @Nullable List<CollectBean.ListBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.remove_btn);
    }

    public interface OnNameCheckedChange {
        void onChange(int position, boolean isvote);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CollectBean.ListBean item) {
        // The grade gets the suffix 分, so a grade of 85 shows as "85分".
        helper.setText(R.id.tv_name, item.getCollectionName())
                .setText(R.id.tv_score, item.getGrade() + "分");
        CheckBox box = helper.getView(R.id.vote_box);
        // The old row's listener goes first, so setting the recycled box does not report.
        box.setOnCheckedChangeListener(null);
        box.setChecked(item.isIsvote());
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkListener != null) {
                    // The position is read when the box changes, not when the row is bound, so it
                    // follows the recycled holder to its current row.
                    checkListener.onChange(helper.getAdapterPosition(), isChecked);
                }
            }
        });
    }

    public void setOnNameCheckListener(OnNameCheckedChange checkListener) {
        this.checkListener = checkListener;
    }
}
