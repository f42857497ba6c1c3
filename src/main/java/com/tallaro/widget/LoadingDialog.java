/*
 * Dialog whose content layout is chosen by the caller. onCreate inflates that layout and sets its
 * title text.
 */
package com.tallaro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tallaro.android.R;

public class LoadingDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView tv_login_title;
    Context context;
    private int resId;
    private String titleString;

    public LoadingDialog(Context context, int themeResId, int resId,String titleString) {
        super(context, themeResId);
        this.context = context;
        this.resId = resId;
        this.titleString = titleString;
    }

    public LoadingDialog(Context context, int themeResId, int resId) {
        super(context, themeResId);
        this.context = context;
        this.resId = resId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resId);
        tv_login_title = (TextView) findViewById(R.id.content_logining);
        progressBar = (ProgressBar) findViewById(R.id.pg_id);
        // The layout passed as resId must contain the content_logining and pg_id views. With the
        // three-argument constructor titleString stays null, and setText(null) shows empty text.
        tv_login_title.setText(titleString);

    }

}
