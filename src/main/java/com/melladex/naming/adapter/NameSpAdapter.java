/*
 * Binds an icon and a title to each menu row. On the phone-binding row it also shows
 * Constant.phone masked when a phone number is set.
 */
package com.melladex.naming.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melladex.naming.R;

import pro.video.com.naming.Constant;
import pro.video.com.naming.entity.NameSp;

public class NameSpAdapter extends BaseQuickAdapter<NameSp,BaseViewHolder> {
    public NameSpAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NameSp item) {
        helper.setImageResource(R.id.img_icon,item.getLeftImg()).setText(R.id.tv_name,item.getTitle());
        if(!TextUtils.isEmpty(Constant.phone) && "绑定手机号".equals(item.getTitle())){
            // Keeps characters 0–2 and 7–10, so "12345678901" becomes "123****8901". A number
            // shorter than 11 characters makes substring throw.
            helper.setText(R.id.phone_tx,Constant.phone.substring(0,3)+"****"+Constant.phone.substring(7,11));
        }

    }
}
