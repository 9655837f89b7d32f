/*
 * Connects VoteListInfoActivity's annotated fields to views in its layout and sends clicks on the
 * back icon, the share icon and the copy button to onViewClicked. The constructor looks up each
 * view by id and fails at once if one is missing or has the wrong type. unbind undoes every field
 * and listener it set. ButterKnife.bind(this) in onCreate creates it, so that call must follow
 * setContentView for the ids to be found.
 */
package com.melladex.naming.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melladex.naming.R;

public class VoteListInfoActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the bindings as already released.
     */
    private VoteListInfoActivity target;

    /**
     * The three clickable views are kept so that unbind can detach their listeners.
     */
    private View imgBackView;
    private View imgRightView;
    private View copyImgBtnView;

    @UiThread
    public VoteListInfoActivity_ViewBinding(VoteListInfoActivity target) {
        // Searches from the window's decor view, so the activity's content view has to be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoteListInfoActivity_ViewBinding(final VoteListInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the field and the method if the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        imgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
        target.vote_id = Utils.findRequiredViewAsType(source, R.id.vote_id, "field 'vote_id'", TextView.class);
        target.vote_code = Utils.findRequiredViewAsType(source, R.id.vote_code, "field 'vote_code'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.copy_img_btn, "field 'copy_img_btn' and method 'onViewClicked'");
        target.copy_img_btn = Utils.castView(view, R.id.copy_img_btn, "field 'copy_img_btn'", TextView.class);
        copyImgBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteListInfoActivity target = this.target;
        // A second unbind throws rather than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds its views after unbinding.
        target.imgBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.imgRight = null;
        target.tabRl = null;
        target.vote_id = null;
        target.vote_code = null;
        target.rv = null;
        target.refreshLayout = null;
        target.llNodata = null;
        target.copy_img_btn = null;

        // Listeners are removed so the views no longer refer back to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
        copyImgBtnView.setOnClickListener(null);
        copyImgBtnView = null;
    }
}
