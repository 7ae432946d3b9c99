// Stand-in for the unserved library LRecyclerView (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
