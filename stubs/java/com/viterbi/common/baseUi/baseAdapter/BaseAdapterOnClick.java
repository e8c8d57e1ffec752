// Stand-in for the maker's framework: a click inside an adapter item, with its position and item.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface BaseAdapterOnClick {
    void baseOnClick(View v, int position, Object obj);
}
