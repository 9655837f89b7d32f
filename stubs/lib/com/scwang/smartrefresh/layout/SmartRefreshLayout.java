/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
 * a FrameLayout around one scrolling child. Pulling down while the child is at its top asks the
 * listener to refresh; pulling up while it is at its bottom asks it to load more. The content
 * follows the finger by half the distance, and goes back when the listener calls finish.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike the library, which draws a refresh header and a load-more footer while the user pulls,
 * this stub draws neither. Only the first child moves, and it follows the finger by half the
 * distance.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float triggerDistance;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshLoadMoreListener listener;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of the library's srl XML attributes from attrs, such as
     * srlEnableRefresh or srlEnableLoadMore. In the library those attributes set the same switches
     * as setEnableRefresh and setEnableLoadMore, so here only the setters change them.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        settle();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        settle();
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPull(float dy) {
        View content = content();
        if (content == null || refreshing || loading) {
            return false;
        }
        if (dy > 0) {
            return enableRefresh && !content.canScrollVertically(-1);
        }
        return enableLoadMore && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && canPull(dy)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dy) > touchSlop && canPull(dy)) {
                    dragging = true;
                }
                if (dragging && content() != null) {
                    content().setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    release(dy);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void release(float dy) {
        if (Math.abs(dy) / 2 < triggerDistance || listener == null) {
            settle();
        } else if (dy > 0) {
            refreshing = true;
            listener.onRefresh(this);
        } else {
            loading = true;
            listener.onLoadMore(this);
        }
    }

    private void settle() {
        View content = content();
        if (content != null) {
            content.animate().translationY(0).start();
        }
    }
}
