// Stand-in for DiscreteScrollView (com.yarolegovich, not served).
package com.yarolegovich.discretescrollview;

import android.view.View;

/** Changes an item by its distance from the centre: 0 at the centre, -1/1 one item away. */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
