package com.bravoro.transfer.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoro.transfer.entitys.ImageFileEntity;
import com.bravoro.transfer.ui.adapter.ImageFileAdapter;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.view.popup.OptionPopup;

import java.util.Arrays;
import java.util.List;

/**
 * The small popups of the image editor and the image picker. Each hands its choice to the
 * framework's option listener: the entered text as a String, an alpha (0..255), a text style
 * (0 normal, 1 bold, 2 italic) or a list index as an Integer.
 */
public class PopupHelper {
    /**
     * The order defines the index handed over, so it must stay normal, bold, italic.
     */
    private static final String[] TEXT_STYLES = {"常规", "粗体", "斜体"};

    private final Context context;

    public PopupHelper(Context context) {
        this.context = context;
    }

    /**
     * A text box prefilled with text; OK hands over the entered text unless it is empty.
     */
    public void showTextInputPopup(View view, String text, OptionPopup.OnOptionSelectedListener listener) {
        LinearLayout content = panel();
        EditText editText = new EditText(context);
        editText.setHint("请输入文字");
        editText.setText(text);
        // setText copes with null but text.length() would not; this puts the cursor after the
        // prefilled text.
        if (text != null) {
            editText.setSelection(text.length());
        }
        content.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Built before the button is added, so the button's listener can dismiss this popup.
        PopupWindow popup = popup(content);
        content.addView(button("确定", v -> {
            String input = editText.getText().toString();
            // An empty entry leaves the popup open and hands nothing over.
            if (TextUtils.isEmpty(input)) {
                return;
            }
            popup.dismiss();
            listener.onSelected(input);
        }));
        // Only the anchor's root view is used, for its window; the popup is centred on screen.
        popup.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
    }

    /**
     * A slider from 0 (transparent) to 255 (opaque), starting opaque; OK hands over its value.
     */
    public void showBitmapAlphaPopup(View view, OptionPopup.OnOptionSelectedListener listener) {
        LinearLayout content = panel();
        content.addView(label("透明度"));
        SeekBar seekBar = new SeekBar(context);
        // The slider runs from 0 to 255 inclusive, so its progress is the alpha value itself.
        seekBar.setMax(255);
        seekBar.setProgress(255);
        content.addView(seekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PopupWindow popup = popup(content);
        content.addView(button("确定", v -> {
            popup.dismiss();
            // The int progress is boxed to an Integer for the listener.
            listener.onSelected(seekBar.getProgress());
        }));
        popup.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The three text styles; a tap hands over the style's index.
     */
    public void showTextArrayPopup(View view, OptionPopup.OnOptionSelectedListener listener) {
        new OptionPopup(context, Arrays.asList(TEXT_STYLES), listener).show(view);
    }

    /**
     * The picker's folders (cover, name and count) under the anchor; a tap hands over the folder's
     * index.
     */
    public void showOptionPopup(View view, List<ImageFileEntity> list, OptionPopup.OnOptionSelectedListener listener) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ImageFileAdapter adapter = new ImageFileAdapter(context, list, R.layout.item_image_file);
        recyclerView.setAdapter(adapter);
        PopupWindow popup = popup(recyclerView);
        // position is an index into the list the caller passed in, so the caller can look up the
        // folder with it.
        adapter.setOnItemClickLitener((v, position, object) -> {
            popup.dismiss();
            listener.onSelected(position);
        });
        popup.showAsDropDown(view);
    }

    /**
     * Focusable, so the text box gets the keyboard and Back or a tap outside closes the popup.
     */
    private PopupWindow popup(View content) {
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // A background drawable is needed for outside touches and Back to dismiss the popup on
        // older Android releases.
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return popup;
    }

    private LinearLayout panel() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in dp and converted to pixels, so it looks the same at every screen
        // density.
        layout.setPadding(dp(16), dp(12), dp(16), dp(12));
        layout.setBackgroundColor(Color.WHITE);
        return layout;
    }

    private TextView label(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#FF4C4C58"));
        // Given in sp, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    private Button button(String text, View.OnClickListener onClickListener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(onClickListener);
        return button;
    }

    private int dp(int value) {
        // Rounded to the nearest pixel, e.g. 12 dp at density 2.625 is 31.5, which rounds to 32.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
