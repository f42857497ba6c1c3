/*
 * Shows a modal hint dialog from layout_deletehint. Back presses and outside taps cannot close it,
 * and only its confirm view dismisses it.
 */
package com.tallaro.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tallaro.android.R;

public class DeleteHintDialog {
	private Dialog dialog;

    public void show(Context context) {
        dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(getView(context));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private View getView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_deletehint, null);

        view.findViewById(R.id.deletehint_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, and each show() overwrites it, so this dismisses
                // the most recently shown dialog.
                dialog.dismiss();

            }
        });

        return view;

    }

}
