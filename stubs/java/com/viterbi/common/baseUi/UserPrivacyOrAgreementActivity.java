// Stand-in for the maker's framework: the terms or privacy page (a short notice, not the full text).
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PageType {
        agreement, privacy
    }

    /**
     * Extras: "type" (a PageType name), "replayAppName", "replayCompanyName" and, for the privacy
     * page, "app_privacy" (the address of the full policy, shown when given).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_privacy);
        boolean privacy = PageType.privacy.name().equals(getIntent().getStringExtra("type"));
        String appName = getIntent().getStringExtra("replayAppName");
        String company = getIntent().getStringExtra("replayCompanyName");
        String url = getIntent().getStringExtra("app_privacy");
        String title = privacy ? "隐私政策" : "用户协议";
        StringBuilder text = new StringBuilder();
        text.append("《").append(appName).append("》").append(title).append("\n\n");
        if (privacy) {
            text.append("本应用由").append(company).append("提供。应用仅在您使用相应功能时申请所需的权限。");
            if (!TextUtils.isEmpty(url)) {
                text.append("\n\n完整政策: ").append(url);
            }
        } else {
            text.append("欢迎使用").append(appName).append("。本应用由").append(company)
                    .append("提供。使用本应用即表示您同意按本协议使用本应用的各项功能。");
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_privacy_content)).setText(text);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
