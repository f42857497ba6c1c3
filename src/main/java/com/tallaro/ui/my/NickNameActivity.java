/*
 * Lets the user enter a nickname, prefilled from the "nick_name" extra unless that extra reads
 * "未设置". Tapping 保存 returns the trimmed text to the caller as "nick_name" with RESULT_OK. An empty
 * or all-space entry shows a toast and keeps the screen open, and the title closes the screen with
 * no result.
 */
package com.tallaro.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.widget.ClearEditText;

/**
 * 设置、修改昵称
 */

public class NickNameActivity extends BaseActivity {


    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.tv_right_txt)
    TextView rightText;
    @BindView(R.id.et_nick_name)
    ClearEditText nickName;

    @Override
    public int getContentLayout() {
        return R.layout.activity_nick_name;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        centerText.setText("昵称");
        rightText.setText("保存");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String nick_name = bundle.getString("nick_name");
            // When extras exist, a "nick_name" entry is expected; the text "未设置" leaves the field
            // blank instead of prefilling it.
            if (!nick_name.equals("未设置")) {
                nickName.setText(nick_name);
            }

        }



    }

    @Override
    public void onRetry() {

    }


    @OnClick({R.id.base_title, R.id.tv_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;

            case R.id.tv_right_txt:
                // The text is trimmed before the check, so "  " counts as empty; the same trimmed
                // text is what gets returned.
                if (TextUtils.isEmpty(nickName.getText().toString().trim())) {

                    toast("昵称未设置");

                } else {

                    Intent intent = new Intent(this, EditDataActivity.class);
                    intent.putExtra("nick_name", nickName.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();

                }

                break;
        }
    }
}
