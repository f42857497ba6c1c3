/*
 * Lets the user edit a free-text monologue and hands the trimmed text back to the activity that
 * started this one. bindView fills the title bar, shows a tip whose leading label is grey, and
 * fills the editor with any text passed in under the "monologe" extra. onViewClicked either closes
 * the screen or checks the text and returns it with RESULT_OK.
 */
package com.tallaro.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.utils.RegexUtil;

public class InnerMonologueActivity extends BaseActivity {

    @BindView(R.id.tv_right_txt)
    TextView rightText;
    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.id_editor_detail)
    EditText editorDetail;

    @Override
    public int getContentLayout() {
        return R.layout.activity_inner_monologue;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        centerText.setText("内心独白");
        rightText.setText("保存");

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("小提示:介绍你的兴趣爱好能让对方更了解你，还能快速拉近两人的距离哟~");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#8E8E8E"));
        // Span indices 0 to 4 cover the first four characters, the "小提示:" label, so only that
        // prefix turns grey. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
        stringBuilder.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(stringBuilder);

        Bundle bundle = getIntent().getExtras();

        if(bundle != null){
            // A missing "monologe" key gives null, which also passes the check below and reaches
            // setText.
            String monologe = (String) bundle.getSerializable("monologe");
            if (!"未设置".equals(monologe)) {//"未设置"表示还没有独白
                editorDetail.setText(monologe);
            }
        }

    }

    @Override
    public void onRetry() {

    }


    @OnClick({R.id.base_title, R.id.tv_right_txt })
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.tv_right_txt:

                // Trimming first means whitespace-only input counts as empty and is refused, and
                // the trimmed string is also what gets returned.
                String content = editorDetail.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    Toast.makeText(this,"请输入内容",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Text for which RegexUtil.isChar returns true is refused without finishing, so
                // the user stays here to edit it.
                if (RegexUtil.isChar(content)) {
                    Toast.makeText(this, "不可输入字母和数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                // setResult delivers this intent's extras to the caller that started this screen
                // for a result. RESULT_OK with the "monologe" extra is the only result set here.
                intent = new Intent(InnerMonologueActivity.this, EditDataActivity.class);
                intent.putExtra("monologe", content);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
