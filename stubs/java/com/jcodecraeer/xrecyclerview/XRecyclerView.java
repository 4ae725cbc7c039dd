// Stand-in for com.jcodecraeer:xrecyclerview (not served): a RecyclerView that reports a pull down at its top
// (refresh) and a scroll to its last item (load more) to its LoadingListener.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class XRecyclerView extends RecyclerView {
    private LoadingListener mLoadingListener;
    private Adapter mAdapter;
    private ArrowRefreshHeader mHeader;
    private final int mRefreshHeight;
    private final int mBasePaddingTop;
    private float mLastY;
    private int mPull;
    private boolean mRefreshing, mLoadingMore;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = new ArrowRefreshHeader(context);
        mRefreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mBasePaddingTop = getPaddingTop();
    }

    // 真库把列表包进首行为刷新头的外层适配器，内层的局部变更却原样转给外层（所以调用方把位置 +1）；
    // 这里不占那一行，转发变更时减去它。getAdapter 仍返回调用方的适配器
    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter == null ? null : new Wrap(adapter));
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setRefreshHeader(ArrowRefreshHeader header) {
        mHeader = header;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void refreshComplete() {
        if (mRefreshing) mHeader.setState(ArrowRefreshHeader.STATE_DONE);
        mRefreshing = false;
        setPull(0);
    }

    /**
     * This only clears the flag. No loading footer is shown or hidden here, unlike the library,
     * whose list ends with a loading footer while more is loading.
     */
    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    // 下拉的距离显示为列表顶部的留白，头部画在其中
    private void setPull(int pull) {
        mPull = pull;
        setPadding(getPaddingLeft(), mBasePaddingTop + pull, getPaddingRight(), getPaddingBottom());
    }

    // 按下可能落在子项上，由这里记下起点
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) mLastY = e.getY();
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - mLastY;
            mLastY = e.getY();
            if (mLoadingListener != null && !mRefreshing && !canScrollVertically(-1) && (dy > 0 || mPull > 0)) {
                setPull(Math.max(0, mPull + (int) (dy / 2)));
                mHeader.setState(mPull >= mRefreshHeight ? ArrowRefreshHeader.STATE_RELEASE_TO_REFRESH : ArrowRefreshHeader.STATE_NORMAL);
                if (mPull > 0) return true;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mPull > 0 && !mRefreshing) {
                if (action == MotionEvent.ACTION_UP && mPull >= mRefreshHeight) {
                    mRefreshing = true;
                    setPull(mRefreshHeight);
                    mHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
                    mLoadingListener.onRefresh();
                } else {
                    setPull(0);
                }
                // 下拉不算滑动，不让列表据此惯性滚动
                MotionEvent cancel = MotionEvent.obtain(e);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // 滑到底部（最后一条完全露出）且列表不止一屏时加载更多
        if (state == SCROLL_STATE_IDLE && mLoadingListener != null && !mLoadingMore && !mRefreshing
                && getChildCount() > 0 && canScrollVertically(-1) && !canScrollVertically(1)) {
            mLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPull > 0) {
            mHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mPull, MeasureSpec.EXACTLY));
            mHeader.layout(0, 0, getWidth(), mPull);
            canvas.save();
            canvas.translate(0, mBasePaddingTop);
            mHeader.draw(canvas);
            canvas.restore();
        }
    }

    @SuppressWarnings("unchecked")
    private static class Wrap extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> in;

        Wrap(Adapter adapter) {
            in = adapter;
            setHasStableIds(in.hasStableIds());
            in.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    // Callers count the header as row 0, so a change at start 0, count 3 becomes
                    // start 0, count 2; one at start 2 becomes start 1; and a change of row 0
                    // alone is dropped.
                    if (start + count > 1) notifyItemRangeChanged(Math.max(0, start - 1), count - Math.max(0, 1 - start), payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    // Inserts, removes and moves are not shifted but redrawn in full, so these
                    // changes show none of the item animations that positional updates would give.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return in.onCreateViewHolder(parent, type);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            in.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return in.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return in.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return in.getItemId(position);
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
