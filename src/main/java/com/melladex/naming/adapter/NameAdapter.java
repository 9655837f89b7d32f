/*
 * Binds a name result to a row that shows up to four characters, each with its pinyin syllable and
 * a bracketed one-character wuxing tag, plus the score and a collect button. realConvert splits
 * the three strings by character or syllable position. It also shows the third and fourth slots
 * according to the name length. Clicks on love_btn reach listeners through the base adapter's
 * child-click mechanism, which is registered in the constructor.
 */
package com.melladex.naming.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;

import pro.video.com.naming.entity.CommonBean;

public class NameAdapter extends AdAdapter<CommonBean.DataBean> {
    public NameAdapter( int layoutResId) {
        super(layoutResId);
        // BRVAH binds child clicks when it creates a holder, so the id goes in before the first one.
        addChildClickViewIds(R.id.love_btn);
    }

    @Override
    protected void realConvert(BaseViewHolder helper, CommonBean.DataBean item) {
        // name and nameWuxing are indexed one character per slot. pinyin is split on whitespace
        // into one syllable per character. A three-character name therefore needs pinyin such as
        // "a b c" and a wuxing string of at least three characters, otherwise the indexing throws.
        String name = item.getName();
        String pinyin = item.getPinyin();
        String nameWuxing = item.getNameWuxing();

        String name1, name2, name3, name4, pinyin1, pinyin2, pinyin3, pinyin4, wuxing1,    wuxing2, wuxing3, wuxing4;
        // Every slot starts empty, so unused positions bind blank text. A name of any length other
        // than 2 to 4 binds all blanks and leaves name_lay3 and name_lay4 as the recycled view
        // last set them.
        name1 = name2 = name3 = name4 = pinyin1 = pinyin2 = pinyin3 = pinyin4 = wuxing1 = wuxing2 = wuxing3 = wuxing4 = "";
        if (name.length() == 2) {
            name1 = name.substring(0, 1);
            name2 = name.substring(1, 2);
            String[] code = pinyin.split("\\s+");
            pinyin1 = code[0];
            pinyin2 = code[1];
            wuxing1 = nameWuxing.substring(0, 1);
            wuxing2 = nameWuxing.substring(1, 2);
            // The visibility is set in every branch because holders are reused. A two-character
            // row bound after a four-character one would otherwise still show the extra slots.
            helper.getView(R.id.name_lay3).setVisibility(View.GONE);
            helper.getView(R.id.name_lay4).setVisibility(View.GONE);

        } else if (name.length() == 3) {
            name1 = name.substring(0, 1);
            name2 = name.substring(1, 2);
            name3 = name.substring(2, 3);
            String[] code = pinyin.split("\\s+");
            pinyin1 = code[0];
            pinyin2 = code[1];
            pinyin3 = code[2];
            wuxing1 = nameWuxing.substring(0, 1);
            wuxing2 = nameWuxing.substring(1, 2);
            wuxing3 = nameWuxing.substring(2, 3);
            helper.getView(R.id.name_lay3).setVisibility(View.VISIBLE);
            helper.getView(R.id.name_lay4).setVisibility(View.GONE);
        } else if (name.length() == 4) {
            name1 = name.substring(0, 1);
            name2 = name.substring(1, 2);
            name3 = name.substring(2, 3);
            name4 = name.substring(3, 4);
            String[] code = pinyin.split("\\s+");
            pinyin1 = code[0];
            pinyin2 = code[1];
            pinyin3 = code[2];
            pinyin4 = code[3];
            wuxing1 = nameWuxing.substring(0, 1);
            wuxing2 = nameWuxing.substring(1, 2);
            wuxing3 = nameWuxing.substring(2, 3);
            wuxing4 = nameWuxing.substring(3, 4);
            helper.getView(R.id.name_lay3).setVisibility(View.VISIBLE);
            helper.getView(R.id.name_lay4).setVisibility(View.VISIBLE);
        }
        // The brackets are added without any check, so an empty wuxing slot shows "[]".
        helper.setText(R.id.tv_name1, name1).setText(R.id.tv_name2, name2).setText(R.id.tv_name3, name3).setText(R.id.tv_name4, name4).
                setText(R.id.pinyin1, pinyin1).setText(R.id.pinyin2, pinyin2).setText(R.id.pinyin3, pinyin3).setText(R.id.pinyin4, pinyin4).
                setText(R.id.wuxing1, "[" + wuxing1 + "]").setText(R.id.wuxing2, "[" + wuxing2 + "]").setText(R.id.wuxing3, "[" + wuxing3 + "]").setText(R.id.wuxing4, "[" + wuxing4 + "]")
                .setText(R.id.tv_score, item.getGrade() + "分");

        TextView textView = helper.getView(R.id.love_btn);
        // Any nonzero collect value counts as collected.
        if(item.getCollect()!=0){
            textView.setText("已收藏");
        }else{
            textView.setText("收藏");
        }
    }
}
