/*
 * Shows a fixed-height modal in one of three modes chosen by the type code: a pay prompt, a
 * person's phone and WeChat details, or parent and child phone numbers. Callers fill a Builder,
 * and its build() passes every field to the public constructor. onCreate then inflates the layout,
 * looks up the views and calls setType, which picks the visible section and sets the text and copy
 * handlers of the info lines. Dial icons open the phone dialer, tapping an info line copies its
 * value to the clipboard, and the pay and cancel buttons report to a CompleteDialogCallback.
 */
package com.tallaro.widget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tallaro.android.R;
import com.tallaro.ui.my.LoginBaseActivity;
import com.utils.ContextUtils;
import com.utils.SpUtil;

/**
 * 信息提示弹窗
 * 包括支付
 * 查看他人个人信息
 * 查看他人家长信息
 */

public class CompleteDialog extends Dialog {

    /**
     * 支付信息
     */
    public static final int DIALOG_PAY = 0;
    /**
     * 查看他人个人信息
     */
    public static final int DIALOG_VIEW_PERSONAL_INFO=1;
    /**
     * 查看他人家长信息
     */
    public static final int DIALOG_VIEW_PARENT_INFO=2;


    public Context context;
    /**
     * Starts as the personal-info mode, but the public constructor overwrites it. The Builder's
     * own type field starts at 0, so a Builder that never calls type() yields DIALOG_PAY.
     */
    private int type = DIALOG_VIEW_PERSONAL_INFO;
    private String mParentPhone;
    private String mChildPhone;
    private String mWechatNumber;
    private String mTopTitleText;
    private String mButtonText;
    private String mPayText;
    private Context mContext;
    private String nickName;
    private LinearLayout llViewInfo;
    private LinearLayout ll_pay;
    private ImageView iv_dial2;
    private TextView tv_money;
    private Button btn_pay;
    private TextView tv_info1;
    private TextView tv_info2;
    private TextView tv_top_tile;



    private CompleteDialogCallback mCallback;

    private CompleteDialog(Context context) {
        super(context);
    }

    /**
     * Only stores values. No view work happens until onCreate, which Dialog runs on the first
     * show(), so setType's checks fire then and not here.
     */
    public CompleteDialog(Context context, int type, String mParentPhone, String mChildPhone, String mWechatNumber,
                   String mTopTitleText, String mButtonText, String payText, String nickname,CompleteDialogCallback callback) {
        super(context);
        mContext = context;
        this.type = type;
        this.mParentPhone = mParentPhone;
        this.mChildPhone = mChildPhone;
        this.mWechatNumber = mWechatNumber;
        this.mTopTitleText = mTopTitleText;
        this.mButtonText = mButtonText;
        this.mPayText=payText;
        this.nickName=nickname;
        this.mCallback = callback;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_complete);
        setCanceledOnTouchOutside(false);   //点击外部不可消失
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window gets a fixed 265 dp height, converted to pixels by ContextUtils.dip2px, and
        // full screen width.
        lp.height = ContextUtils.dip2px(mContext, 265);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        //标题文字
        tv_top_tile = findViewById(R.id.tv_top_tile);
        //信息
        llViewInfo = findViewById(R.id.ll_view_info);
        //支付信息
        ll_pay = findViewById(R.id.ll_pay);
        //拨号图标
        iv_dial2 = findViewById(R.id.iv_dial2);
        //支付价格文字
        tv_money = findViewById(R.id.tv_money);
        //支付文字
        btn_pay = findViewById(R.id.btn_pay);
        //第一条信息展示
        tv_info1= findViewById(R.id.tv_info1);
        //第二条信息
        tv_info2= findViewById(R.id.tv_info2);


        //根据传入类型设置弹窗信息
        setType();

        //支付点击
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback a tap does nothing, not even dismiss. Otherwise the dialog
                // closes first. Then a missing stored token sends the user to LoginBaseActivity,
                // and a present one calls onExecute.
                if (mCallback != null) {
                    dismiss();
                    String token= (String) SpUtil.getString(mContext,"token");
                    if(token==null){//如果尚未登录，跳转至登录界面
                        ActivityUtils.startActivity(LoginBaseActivity.class);
                    }else{
                        mCallback.onExecute();
                    }
                }
            }
        });
        //取消点击
        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback hears onCancel before the dialog closes, and dismiss runs even when
                // there is no callback.
                if (mCallback != null) {
                    mCallback.onCancel();
                }
                dismiss();
            }
        });

        //拨号1
        findViewById(R.id.iv_dial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // This icon always uses the parent phone, which is also the number on the first
                // info line in both view modes.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mParentPhone);
                intent.setData(data);
                mContext.startActivity(intent);


            }

        });
        //拨号2
        findViewById(R.id.iv_dial2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the first dial icon but uses the child phone. setType hides this icon
                // in personal mode and whenever the child phone is empty or null.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mChildPhone);
                intent.setData(data);
                mContext.startActivity(intent);

            }
        });

    }


    /**
     * Must run after the findViewById calls in onCreate, since it writes to those view fields. A
     * type other than the three constants leaves the layout as inflated.
     */
    private void setType() {
        if (type == DIALOG_PAY) {
            // Pay mode needs both title and button text. If either is null this throws inside
            // onCreate, so the error surfaces when the dialog is first shown. The pay amount text
            // is not checked.
            if(mTopTitleText==null||mButtonText==null){
                throw new NullPointerException("未传递标题和按钮文字");
            }else{
                tv_top_tile.setText(mTopTitleText);
            }

            // Hides the info block and shows the pay block.
            llViewInfo.setVisibility(View.GONE);
            ll_pay.setVisibility(View.VISIBLE);
            btn_pay.setText(mButtonText);
            tv_money.setText(mPayText);
            tv_top_tile.setTextColor(mContext.getResources().getColor(R.color.cl_black));
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onExecute();
                    }
                }
            });
        } else if (type == DIALOG_VIEW_PERSONAL_INFO) {
            tv_top_tile.setTextColor(mContext.getResources().getColor(R.color.cl_black));
            tv_top_tile.setText("情定一城，携手一生");
            // Fills both string resources with the nickname first and the value second, so their
            // placeholders must be in that order.
            final String phone=String.format(mContext.getResources().getString(R.string.view_person_phone), nickName, mParentPhone);
            final String wechat=String.format(mContext.getResources().getString(R.string.view_person_wechat), nickName, mWechatNumber);
            tv_info1.setText(phone);
            //复制手机号
            tv_info1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the bare number, as the parent view does.
                    copyAccount(mParentPhone);

                }
            });
            llViewInfo.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.GONE);
            // Personal mode has no second number to dial, so the second dial icon is hidden.
            iv_dial2.setVisibility(View.GONE);
            // Only an exact empty string gets the placeholder suffix. That branch adds no copy
            // listener, so tapping the second line copies nothing.
            if("".equals(mWechatNumber)){
                tv_info2.setText(wechat+"暂未上传微信号");
            }else{
                tv_info2.setText(wechat);
                //复制微信号
                tv_info2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyAccount(mWechatNumber);
                    }
                });
            }



        } else if (type == DIALOG_VIEW_PARENT_INFO) {
            tv_top_tile.setTextColor(mContext.getResources().getColor(R.color.cl_black));
            tv_top_tile.setText("情定一城，携手一生");
            llViewInfo.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.GONE);
            tv_info1.setText("父母的手机号为："+mParentPhone);

            //复制手机号
            tv_info1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyAccount(mParentPhone);


                }
            });
            // An empty or null child phone hides the icon, shows placeholder text and adds no copy
            // listener. Otherwise the icon is made visible and tapping the line copies the number.
            if("".equals(mChildPhone)||mChildPhone==null){
                iv_dial2.setVisibility(View.GONE);//当未获取到子女手机号的时候，不显示
                tv_info2.setText("子女的手机号为:暂未上传手机号");
            }else{
                iv_dial2.setVisibility(View.VISIBLE);
                tv_info2.setText("子女的手机号为:"+mChildPhone);
                //复制手机号
                tv_info2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyAccount(mChildPhone);


                    }
                });
            }
        }
    }

    /**
     * Puts the value on the system clipboard as plain text under the label "Label", replacing what
     * was there, then shows a short toast.
     */
    private void copyAccount(String account) {
        //设置剪切板
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建剪切板数据
        ClipData clipData = ClipData.newPlainText("Label", account);
        //传递剪切板对象
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showShort("复制成功");
    }

    /**
     * Collects every constructor argument through chainable setters. build() does no checks and
     * passes the values in constructor order, so unset strings arrive as null.
     */
    public static class Builder {
        private Context mContext;
        private int mType;
        private String mParentPhone;
        private String mChildPhone;
        private String mWechatNumber;
        private String mTopTitleText;
        private String mButtonText;
        private String mPayText;
        private CompleteDialogCallback mCallback;
        private String nickName;

        public Builder context(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder type(int type) {
            this.mType = type;
            return this;
        }

        /**
         * 设置父母电话号码
         */
        public Builder parentPhone(String phone) {
            this.mParentPhone = phone;
            return this;
        }

        /**
         * 设置弹窗顶部标题
         */
        public Builder topTitleText(String title) {
            this.mTopTitleText = title;
            return this;
        }

        /**
         * 设置按钮文字
         */
        public Builder buttonText(String text) {
            this.mButtonText = text;
            return this;
        }

        public Builder mPayText(String text) {
            this.mPayText = text;
            return this;
        }

        /**
         * 设置第二个手机号
         */
        public Builder childPhone(String phone) {
            this.mChildPhone = phone;
            return this;
        }

        public Builder wechatNumber(String wechatNumber) {
            this.mWechatNumber = wechatNumber;
            return this;
        }

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        /**
         * 设置回调函数
         */
        public Builder callBack(CompleteDialogCallback callback) {
            this.mCallback = callback;
            return this;

        }
        public CompleteDialog build() {
            return new CompleteDialog(mContext, mType, mParentPhone, mChildPhone, mWechatNumber, mTopTitleText, mButtonText,mPayText, nickName,  mCallback);
        }
    }

    /**
     * onExecute comes from the pay button once a token is stored, and onCancel comes from the
     * close icon.
     */
    public interface CompleteDialogCallback {
        void onExecute();

        void onCancel();
    }
}
