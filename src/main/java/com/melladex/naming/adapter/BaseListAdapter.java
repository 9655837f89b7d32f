/*
 * Single-type list adapter with the same shape as the ad-mixing adapter but no ads. setRealDatas
 * copies items into nameList, and update mirrors them into datas and passes that to setList.
 * TypeDelegate registers one layout, and convert forwards every row to realConvert for subclasses
 * to bind.
 */
package com.melladex.naming.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 名字列表适配器
 */
public class BaseListAdapter<T> extends BaseDelegateMultiAdapter<Object, BaseViewHolder> {
    public static final int NORMAL_TYPE =1;
    public static final int AD_TYPE =2;

    List<Object> datas =new ArrayList<>();
    List<Object> adList =new ArrayList<>();
    List<T> nameList =new ArrayList<>();
    /**
     * The initial data fills datas only, so getRealDatas stays empty until setRealDatas is called.
     * That call then replaces these rows.
     */
    public BaseListAdapter(int realLayout, @Nullable List<T> data) {
        setMultiTypeDelegate(new TypeDelegate(realLayout));
        if(data!=null){
            datas.addAll(data);
        }
        setNewInstance(datas);
    }
    public BaseListAdapter(int realLayout) {
        this(realLayout,null);
    }

    public void setRealDatas(List<T> data){
        nameList.clear();
        nameList.addAll(data);
        update();
    }
    private void update() {
        datas.clear();
        datas.addAll(nameList);
        setList(datas);
    }
    public  T getRealData(int position){
        if(getItemViewType(position)!=NORMAL_TYPE){
            Log.e("NameAdapter","获取数据失败, postion="+position+", data="+getItem(position));
            return null;
        }

        return (T) getItem(position);
    }
    static class TypeDelegate extends BaseMultiTypeDelegate<Object> {
        public TypeDelegate(int realLayout){
            addItemType(NORMAL_TYPE,realLayout);
        }
        @Override
        public int getItemType(@NotNull List<?> data, int position) {
            // Every position is NORMAL_TYPE whatever the item is, so only the one layout ever
            // inflates.
            return NORMAL_TYPE;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        realConvert(holder, (T) item);

    }

    private void detachView(View adView) {
        if(adView==null){
            return;
        }
        if(adView.getParent()!=null){
            ((ViewGroup)adView.getParent()).removeView(adView);
        }

    }

    /**
     * Does nothing by default. Subclasses override it to fill the row.
     */
    protected void realConvert(BaseViewHolder holder, T data) {
    }

    /**
     * Returns the live nameList, not a copy.
     */
    public List<T> getRealDatas(){
        return nameList;
    }
}
