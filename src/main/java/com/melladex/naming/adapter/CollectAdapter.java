/*
 * Binds a saved-name row for names of two to four characters. The name and the wuxing string are
 * split one character per slot, and the pinyin is split on whitespace into one syllable per slot.
 * Slots three and four are shown or hidden to match the name length, and the grade gets a 分
 * suffix. love_btn is registered for child clicks and labeled to cancel the saved entry.
 */
package com.melladex.naming.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;

import java.util.List;

import pro.video.com.naming.entity.CollectBean;

public class CollectAdapter extends BaseQuickAdapter<CollectBean.ListBean, BaseViewHolder> {
    public CollectAdapter(int layoutResId, @Nullable List<CollectBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectBean.ListBean item) {

        String name = item.getCollectionName();
        String name1 = "";
        String name2 = "";
        String name3 = "";
        String name4 = "";

        String pinyin = item.getPinyin();
        String[] pinyins;
        String pinyin1 = "";
        String pinyin2 = "";
        String pinyin3 = "";
        String pinyin4 = "";

        String wuxing = item.getWuxing();
        String wuxing1 = "";
        String wuxing2 = "";
        String wuxing3 = "";
        String wuxing4 = "";

        // Length counts UTF-16 units. The pinyin must split into at least as many tokens, and
        // wuxing must have at least as many characters, as the name has. Otherwise indexing
        // throws.
        if(name.length()==2){
            name1=name.substring(0,1);
            name2=name.substring(1,2);
            // The regex splits on runs of whitespace, so "a  b" still gives two syllables.
            pinyins = pinyin.split("\\s+");
            pinyin1=pinyins[0];
            pinyin2=pinyins[1];
            wuxing1 = wuxing.substring(0,1);
            wuxing2 = wuxing.substring(1,2);
            holder.getView(R.id.name_lay3).setVisibility(View.GONE);
            holder.getView(R.id.name_lay4).setVisibility(View.GONE);
        }else if(name.length()==3){
            name1=name.substring(0,1);
            name2=name.substring(1,2);
            name3=name.substring(2,3);
            pinyins = pinyin.split("\\s+");
            pinyin1=pinyins[0];
            pinyin2=pinyins[1];
            pinyin3=pinyins[2];
            wuxing1 = wuxing.substring(0,1);
            wuxing2 = wuxing.substring(1,2);
            wuxing3 = wuxing.substring(2,3);
            LinearLayout layout = holder.getView(R.id.name_lay3);
            layout.setVisibility(View.VISIBLE);
            holder.getView(R.id.name_lay4).setVisibility(View.GONE);

        }else if(name.length()==4){
            name1=name.substring(0,1);
            name2=name.substring(1,2);
            name3=name.substring(2,3);
            name4=name.substring(3,4);
            pinyins = pinyin.split("\\s+");
            pinyin1=pinyins[0];
            pinyin2=pinyins[1];
            pinyin3=pinyins[2];
            pinyin4=pinyins[3];
            wuxing1 = wuxing.substring(0,1);
            wuxing2 = wuxing.substring(1,2);
            wuxing3 = wuxing.substring(2,3);
            wuxing4 = wuxing.substring(3,4);
            LinearLayout layout = holder.getView(R.id.name_lay3);
            layout.setVisibility(View.VISIBLE);
            LinearLayout layout4 = holder.getView(R.id.name_lay4);
            layout4.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tv_name1, name1)
                .setText(R.id.tv_name2,name2)
                .setText(R.id.tv_name3, name3)
                .setText(R.id.tv_name4,name4)
                .setText(R.id.pinyin1, pinyin1)
                .setText(R.id.pinyin2,pinyin2)
                .setText(R.id.pinyin3, pinyin3)
                .setText(R.id.pinyin4,pinyin4)
                .setText(R.id.wuxing1, "["+wuxing1+"]")
                .setText(R.id.wuxing2,"["+wuxing2+"]")
                .setText(R.id.wuxing3, "["+wuxing3+"]")
                .setText(R.id.wuxing4,"["+wuxing4+"]")
                .setText(R.id.tv_score,item.getGrade()+"分");

        // Registering the id lets the adapter's child click listener receive taps on love_btn.
        addChildClickViewIds(R.id.love_btn);
        TextView love_btn = holder.getView(R.id.love_btn);
        love_btn.setText("取消收藏");
    }
}
