/*
 * Binds the names in an order to the same row layout that NameAdapter uses: up to four characters
 * with pinyin, bracketed wuxing tags, score and collect text. Collect clicks are passed on through
 * the adapter's own OnLoveChange callback, which reports the row's position, rather than through
 * child-click ids. The callback must be set with setOnLoveListener before clicks have any effect.
 */
package com.melladex.naming.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;

import pro.video.com.naming.entity.OrderInfoBean;

public class OrderListAdapter extends BaseQuickAdapter<OrderInfoBean.NameListBean, BaseViewHolder> {

    /**
     * Stays null until setOnLoveListener is called, and clicks are ignored while it is null.
     */
    OnLoveChange changeListener;

    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Receives the adapter position the row had when it was last bound.
     */
    public interface OnLoveChange {
        void onChange(int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.NameListBean item) {
        String name = item.getName();
        String pinyin = item.getPinyin();
        String nameWuxing = item.getNameWuxing();

        String name1, name2, name3, name4, pinyin1, pinyin2, pinyin3, pinyin4, wuxing1, wuxing2, wuxing3, wuxing4;
        name1 = name2 = name3 = name4 = pinyin1 = pinyin2 = pinyin3 = pinyin4 = wuxing1 = wuxing2 = wuxing3 = wuxing4 = "";
        // Both extra slots are hidden first and then revealed by length, so every binding starts
        // from a known state, including lengths outside 2 to 4.
        helper.getView(R.id.name_lay3).setVisibility(View.GONE);
        helper.getView(R.id.name_lay4).setVisibility(View.GONE);
        // pinyin must have at least as many whitespace-separated syllables as name has characters,
        // and nameWuxing at least as many characters, or the indexing below throws.
        if (name.length() == 2) {
            name1 = name.substring(0, 1);
            name2 = name.substring(1, 2);
            String[] syllables = pinyin.split("\\s+");
            pinyin1 = syllables[0];
            pinyin2 = syllables[1];
            wuxing1 = nameWuxing.substring(0, 1);
            wuxing2 = nameWuxing.substring(1, 2);
        } else if (name.length() == 3) {
            name1 = name.substring(0, 1);
            name2 = name.substring(1, 2);
            name3 = name.substring(2, 3);
            String[] syllables = pinyin.split("\\s+");
            pinyin1 = syllables[0];
            pinyin2 = syllables[1];
            pinyin3 = syllables[2];
            wuxing1 = nameWuxing.substring(0, 1);
            wuxing2 = nameWuxing.substring(1, 2);
            wuxing3 = nameWuxing.substring(2, 3);
            helper.getView(R.id.name_lay3).setVisibility(View.VISIBLE);
        } else if (name.length() == 4) {
            name1 = name.substring(0, 1);
            name2 = name.substring(1, 2);
            name3 = name.substring(2, 3);
            name4 = name.substring(3, 4);
            String[] syllables = pinyin.split("\\s+");
            pinyin1 = syllables[0];
            pinyin2 = syllables[1];
            pinyin3 = syllables[2];
            pinyin4 = syllables[3];
            wuxing1 = nameWuxing.substring(0, 1);
            wuxing2 = nameWuxing.substring(1, 2);
            wuxing3 = nameWuxing.substring(2, 3);
            wuxing4 = nameWuxing.substring(3, 4);
            helper.getView(R.id.name_lay3).setVisibility(View.VISIBLE);
            helper.getView(R.id.name_lay4).setVisibility(View.VISIBLE);
        }
        // As in NameAdapter, empty wuxing slots show "[]".
        helper.setText(R.id.tv_name1, name1).setText(R.id.tv_name2, name2).setText(R.id.tv_name3, name3).setText(R.id.tv_name4, name4).
                setText(R.id.pinyin1, pinyin1).setText(R.id.pinyin2, pinyin2).setText(R.id.pinyin3, pinyin3).setText(R.id.pinyin4, pinyin4).
                setText(R.id.wuxing1, "[" + wuxing1 + "]").setText(R.id.wuxing2, "[" + wuxing2 + "]").setText(R.id.wuxing3, "[" + wuxing3 + "]").setText(R.id.wuxing4, "[" + wuxing4 + "]")
                .setText(R.id.tv_score, item.getGrade() + "分");

        TextView textView = helper.getView(R.id.love_btn);
        if (item.getCollect() != 0) {
            textView.setText("已收藏");
        } else {
            textView.setText("收藏");
        }
        // The position is read at bind time. If items move without the row being rebound, the
        // click reports the old position.
        int position = helper.getAdapterPosition();
        // Each bind sets a new listener on the reused view, replacing the one from its previous
        // item.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeListener != null) {
                    changeListener.onChange(position);
                }
            }
        });
    }

    /**
     * Passing null stops click reports.
     */
    public void setOnLoveListener(OnLoveChange changeListener) {
        this.changeListener = changeListener;
    }
}
