// Stand-in for the unserved library pickerview (com.bruce.pickerview): only the members this app calls.
package com.bruce.pickerview;

public interface LoopScrollListener {
    /** The index of the item that came to rest in the middle. */
    void onItemSelect(int item);
}
