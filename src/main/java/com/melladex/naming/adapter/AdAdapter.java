/*
 * Shows a list of caller-supplied items with up to two native express ad views spliced in.
 * setRealDatas fills nameList and addAD fills adList, and either call runs update. update rebuilds
 * the shared datas list from nameList plus ads and hands it to setList. TypeDelegate marks
 * CommonBean.DataBean rows as NORMAL_TYPE and every other row as AD_TYPE. convert then either
 * mounts the ad view or passes the row to realConvert.
 */
package com.melladex.naming.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.melladex.naming.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import pro.video.com.naming.entity.CommonBean;

/**
 * 带广告的名字列表适配器
 */
public class AdAdapter<T> extends BaseDelegateMultiAdapter<Object, BaseViewHolder> {
    public static final int NORMAL_TYPE =1;
    public static final int AD_TYPE =2;

    List<Object> datas =new ArrayList<>();
    List<Object> adList =new ArrayList<>();
    List<T> nameList =new ArrayList<>();
    /**
     * Constructor data goes into datas only, not nameList, so getRealDatas starts empty and the
     * first update call replaces these rows.
     */
    public AdAdapter(int realLayout, @Nullable List<T> data) {
        setMultiTypeDelegate(new TypeDelegate(realLayout));
        if(data!=null){
            datas.addAll(data);
        }
        setNewInstance(datas);
    }
    public AdAdapter(int realLayout) {
        this(realLayout,null);
    }
       public void addAD(List adViews) {
        adList.clear();
        adList.addAll(adViews);
        update();
       }

    public void setRealDatas(List<T> data){
        nameList.clear();
        nameList.addAll(data);
        update();
    }
    private void update() {
        datas.clear();
        datas.addAll(nameList);
        if(adList.size()>0){
            int maxCount = Math.min(2,adList.size());//根据返回的广告数 确定是一条还是两条广告
            // The gap is 40% of the item count, truncated. With 10 items and 2 ads, gap is 4, so
            // ads go in at 4 and then at 8, which counts the first ad. With 5 items, gap is 2,
            // which is below 3, so only one ad is used.
            int gap = (int) ((double)datas.size()*0.4);
            if(gap<3 && maxCount>1){
                maxCount-=1;
            }
            for(int i=0;i<maxCount;i++){
                // The min with datas.size() stops a zero or too-large gap from indexing past the
                // end. With no items, the ad lands at 0.
                int insertPosition = Math.min((i+1)*gap,datas.size());
                datas.add(insertPosition,adList.get(i));
            }
        }

        setList(datas);


    }
    public  T getRealData(int position){
        // Ad rows give null here, so callers must check for null before using the result.
        if(getItemViewType(position)!=NORMAL_TYPE){
            Log.e("NameAdapter","获取数据失败, postion="+position+", data="+getItem(position));
            return null;
        }

        return (T) getItem(position);
    }
    static class TypeDelegate extends BaseMultiTypeDelegate<Object> {
        public TypeDelegate(int realLayout){
            addItemType(NORMAL_TYPE,realLayout);
            addItemType(AD_TYPE, R.layout.item_namelist_ad);
        }
        @Override
        public int getItemType(@NotNull List<?> data, int position) {
            return data.get(position) instanceof CommonBean.DataBean?NORMAL_TYPE:AD_TYPE;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        //这里 对广告进行特殊判断. 已在容器中的广告不重新添加.
        if(holder.getItemViewType()==AD_TYPE){
            NativeExpressADView adView = (NativeExpressADView) item;
            ViewGroup real = holder.getView(R.id.container_ad);
            if(adView.getParent()==real){//数据没变化.不处理
                return;
            }
            // The old child is read before the new view is added, and removed only after the new
            // view is rendered. detachView is needed first because a view with a parent cannot be
            // added to another container.
            NativeExpressADView old = (NativeExpressADView) real.getChildAt(0);
            detachView(adView);
            real.addView(adView);
            adView.render();
            if(old!=null){
                real.removeView(old);
            }
            return;
        }else  if(holder.getItemViewType()==NORMAL_TYPE){
            realConvert(holder, (T) item);
        }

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
     * Does nothing by default. Subclasses override it to bind NORMAL_TYPE rows.
     */
    protected void realConvert(BaseViewHolder holder, T data) {
    }

    /**
     * Returns the backing list itself, so changes made through it show only after the next update.
     */
    public List<T> getRealDatas(){
        return nameList;
    }
}
