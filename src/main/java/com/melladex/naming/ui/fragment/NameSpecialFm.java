/*
 * Shows the entries from DataFactory.getOther in a three-column grid. Tapping an entry opens the
 * activity at the same index in DataFactory.getOtherClazz and passes it the tapped position, plus
 * a type flag for positions 3 and 4. onRequestSuccess stores several money and percentage values
 * from a Url.mindex reply in SPUtils under fixed keys.
 */
package com.melladex.naming.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.melladex.naming.R;
import com.melladex.naming.adapter.DataFactory;
import com.melladex.naming.adapter.NameSpAdapter;

import java.util.ArrayList;
import java.util.List;

import pro.video.com.naming.BaseFragment;
import pro.video.com.naming.entity.NameSp;
import pro.video.com.naming.entity.Percent;
import pro.video.com.naming.request.IBaseView;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;
import pro.video.com.naming.utils.SPUtils;

public class NameSpecialFm extends BaseFragment implements IBaseView {
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Filled from DataFactory.getOther; its order must match DataFactory.getOtherClazz, because
     * both are indexed by the same tapped position.
     */
    private List<NameSp> mData = new ArrayList<>();
    private NameSpAdapter mAdapter;

    private DataPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name_special_fm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setData(View view) {
        super.setData(view);
        // Clearing first keeps the list from doubling when the view is created again.
        mData.clear();
        mData.addAll(DataFactory.getOther());
        mAdapter = new NameSpAdapter(R.layout.item_name_special_other);
        mAdapter.setList(mData);
        // Three columns, scrolling vertically, so six entries fill two rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(DataFactory.d16(getContext()));
    }

    @Override
    protected void setListener(View view) {
        super.setListener(view);
        // mAdapter is created in setData, so this method needs setData to have run first or the
        // call throws a NullPointerException.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // Position 4 receives type 4 and isgoto 1, position 3 receives only type 4, and
                // every other position receives only its position.
                if (position == 4) {
                    bundle.putInt("type", 4);   //4==宝宝起名
                    bundle.putInt("isgoto", 1);
                } else if (position == 3) {
                    bundle.putInt("type", 4);   //4==宝宝起名
                }
                // The position indexes the class array directly, so a grid with more entries than
                // the array would throw an ArrayIndexOutOfBoundsException here.
                openActivity(DataFactory.getOtherClazz()[position],bundle);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onRequestSuccess(String url, String response) {
        // Copies seven values from the mindex reply into SPUtils under keys ending in "_percent",
        // where other screens can read them.
        if (Url.mindex().equals(url)) {
            if (isSuccess(response)) {
                Percent data = JsonUtil.parse(response, Percent.class);
                SPUtils.getInstance().put("g_percent", data.getData().getGMoney());
                SPUtils.getInstance().put("w_percent", data.getData().getWMoney());
                SPUtils.getInstance().put("l_percent", data.getData().getLMoney());
                SPUtils.getInstance().put("x_percent", data.getData().getXMoney());
                SPUtils.getInstance().put("two_percent", data.getData().getTwo());
                SPUtils.getInstance().put("three_percent", data.getData().getThree());
                SPUtils.getInstance().put("four_percent", data.getData().getFour());
            }
        }
    }

    @Override
    public void onRequestError(String msg) {

    }

    /**
     * Page tracking uses the same "homefm" name as the sibling fragments.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("homefm");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("homefm");
    }

}
