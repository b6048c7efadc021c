/*
 * Records the direction of the latest scroll step. When scrolling stops after a move toward the
 * list's end, it asks the layout manager whether the last item is fully visible, and only then
 * fires onLoadMore.
 */
package com.share.xiangshare.view.loadmore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a scroll up comes to rest with the list's last item in view.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean slidingUp = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && slidingUp) {
            // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager != null && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the last step counts: a positive dy means the content moved toward the end, and a
        // final step back clears the flag.
        slidingUp = dy > 0;
    }

    public abstract void onLoadMore();
}
