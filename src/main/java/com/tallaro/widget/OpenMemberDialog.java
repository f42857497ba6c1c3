/*
 * Shows a cancelable dialog that prompts the user to open a membership. Its open view closes the
 * dialog and then moves to the purchase screen through IntentUtils.
 */
package com.tallaro.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tallaro.android.R;
import com.utils.IntentUtils;

public class OpenMemberDialog {
    private Dialog dialog;

    public void show(Context context, String title) {
        dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(getView(context, title));
        dialog.show();
    }

    private View getView(final Context context, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_openmember, null);

        TextView titleTv = (TextView) view.findViewById(R.id.openmenmber_title_tv);
        // A null or empty title keeps whatever text the layout defines. Each show() builds a new
        // dialog and replaces the field that the open listener dismisses.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        view.findViewById(R.id.openmenmber_open_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                IntentUtils.goMemberBuyActivity(context);

            }
        });

        return view;

    }

}
