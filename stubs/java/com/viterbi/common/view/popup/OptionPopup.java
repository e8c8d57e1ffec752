// Stand-in for the maker's framework: a popup list of options under an anchor view.
package com.viterbi.common.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public class OptionPopup extends PopupWindow {

    public interface OnOptionSelectedListener {
        void onSelected(Object data);
    }

    /** Tapping an option dismisses the popup and hands its index (an Integer) to the listener. */
    public OptionPopup(Context context, List<String> options, OnOptionSelectedListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < options.size(); i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(options.get(i));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setTextColor(Color.DKGRAY);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                dismiss();
                listener.onSelected(index);
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void show(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.START);
    }
}
