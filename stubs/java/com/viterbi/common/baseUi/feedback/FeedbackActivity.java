// Stand-in for the maker's framework feedback (message) page: a plain page with a text box and a
// submit button. There is no feedback service here, so nothing is sent; submitting closes the page.
package com.viterbi.common.baseUi.feedback;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("意见反馈");
        title.setTextSize(18);
        page.addView(title);

        EditText content = new EditText(this);
        content.setHint("请输入您的意见或建议");
        content.setMinLines(5);
        page.addView(content);

        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
            finish();
        });
        page.addView(submit);
        setContentView(page);
    }
}
