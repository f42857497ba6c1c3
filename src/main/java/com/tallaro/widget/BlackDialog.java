/*
 * Shows a modal confirmation dialog for one user id and, when confirmed, sends an addBlack request
 * with the stored token. show must run first, because getView and ok read the context, user_id and
 * dialog fields it sets. The activity's loading indicator is shown when the request starts and
 * hidden when a reply or an error arrives. Each show call builds a new Dialog and overwrites the
 * fields, so the buttons act on the most recent one.
 */
package com.tallaro.widget;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.entity.AddBlackEntity;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 弹框
 */
public class BlackDialog {

    private BaseActivity context;
    private Dialog dialog;
    private String user_id;

    public void show(BaseActivity context, String user_id) {
        this.context = context;
        this.user_id = user_id;
        // Builds the dialog with the custom mydialog style.
        dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(getView());
        dialog.setCanceledOnTouchOutside(false);
        // With the dialog neither cancelable nor closed by outside touches, only the two buttons
        // can close it.
        dialog.setCancelable(false);
        dialog.show();

    }

    private View getView() {
        // Inflated with no parent, so the view gets its layout params only when set as the
        // dialog's content.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_blacklist, null);
        v.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before the dismiss call and keeps running after it; its
                // callbacks go to the activity, not the dialog.
                ok();
                dialog.dismiss();
            }
        });
        return v;
    }

    private void ok() {
        context.showLoading();
        RetrofitManager.builder().addBlack(SpUtil.getString(context,"token"),user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddBlackEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddBlackEntity addBlackEntity) {
                        // Any reply only hides the loading indicator; its content is not checked.
                        context.hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding the indicator on failure as well keeps it from staying up after a
                        // network error.
                        context.hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
