/* Stand-in for AlertView (com.bigkoo.alertview), which no registry serves: only the members this
   app calls. */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** o is the AlertView; position counts the destructive then the other buttons from 0, cancel is -1. */
    void onItemClick(Object o, int position);
}
