/*
 * Lists other users' profiles in R.layout.item_look_who, with a follow button or a delete button
 * per row chosen by showType. Binding fills a rounded avatar, the nickname, a remark line and the
 * VIP and verified badges. It also wires click listeners that call delete or focus. Those methods
 * send a Retrofit request on the io scheduler and handle the reply on the main thread. On code 1
 * they show a toast or relabel the button, then post a FocusEvent on the default EventBus.
 */
package com.tallaro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaro.android.R;
import com.tallaro.entity.BaseEntity;
import com.tallaro.entity.FollwSmbEntity;
import com.tallaro.entity.MeLookWhoEntity;
import com.tallaro.event.FocusEvent;
import com.tallaro.net.RetrofitManager;
import com.tallaro.widget.GlideRoundTransform;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeLookWhoAdapter extends BaseRecyclerViewAdapter<MeLookWhoEntity.DataBean> {
    private static final String TAG = "CityListAdapter";

    private Context mContext;

    /**
     * showType 1 shows the follow button, and any other value shows the delete button.
     * showTypefocus is read only when showType is 1: a value of 1 starts the button as "取消关注", and
     * anything else starts it as "互相关注".
     */
    private int showType;
    private int showTypefocus;

    public MeLookWhoAdapter(List<MeLookWhoEntity.DataBean> taskEntities, Context context, RecyclerView mImgRv, int showType, int showTypefocus) {
        super(taskEntities, R.layout.item_look_who, context, mImgRv);
        this.mContext = context;
        this.showType = showType;
        this.showTypefocus = showTypefocus;
    }

    @Override
    public void convert(BaseRecycleViewHolder baseRecycleViewHolder, final MeLookWhoEntity.DataBean userBean) {

        baseRecycleViewHolder.getAdapterPosition();

        ImageView ivUserIcon = (ImageView) baseRecycleViewHolder.getView(R.id.user_img);
        String imageUrl = "http://api.matchmaker.example/UpLoadFile/image/" + userBean.getTo_profile().getHeadimgurl();
        // RequestOptions.bitmapTransform runs GlideRoundTransform on the loaded bitmap before it
        // is shown.
        Glide.with(mContext).load(imageUrl).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext))).into(ivUserIcon);

        MeLookWhoEntity.DataBean.ToProfileBean dataBean = userBean.getTo_profile();
        baseRecycleViewHolder.setText(R.id.nick_name, userBean.getTo_profile().getNickname());
        // City comes before province; for example, city A, province B, age 30, height 165 gives
        // "A/B | 30 | <marital> | 165cm | <education>".
        baseRecycleViewHolder.setText(R.id.remark_tv,
                dataBean.getCity() + "/" + dataBean.getProvince() + " | " +
                        dataBean.getAge() + " | " +
                        dataBean.getMarital() + " | " +
                        dataBean.getHeight() + "cm" + " | " +
                        dataBean.getEducation());

        final TextView deleteTv = (TextView) baseRecycleViewHolder.getView(R.id.delete_tv);
        final TextView focusTv = (TextView) baseRecycleViewHolder.getView(R.id.cancel_focus_tv);

        // showType is fixed for the adapter, so every row takes the same branch; deleteTv's
        // visibility is set only in the else branch.
        if (showType == 1) {
            focusTv.setVisibility(View.VISIBLE);
            if (showTypefocus == 1) {
                focusTv.setText("取消关注");
            } else {
                focusTv.setText("互相关注");
            }
        } else {
            deleteTv.setVisibility(View.VISIBLE);
            focusTv.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures that bind's bean, so a recycled holder
        // deletes its current entry; getHandel is sent as a string.
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete("" + userBean.getHandel());
            }
        });


        Log.i("focusStatus:", "" + userBean.getFollow_each_status());
        userBean.getFollow_each_status();
        final TextView vip_tv = (TextView) baseRecycleViewHolder.getView(R.id.vip_tv);
        final TextView identity_tv = (TextView) baseRecycleViewHolder.getView(R.id.identity_tv);

        // Any non-zero value shows the badge.
        if (userBean.getTo_user_base().getIs_vip() == 0) {
            vip_tv.setVisibility(View.GONE);
        } else {
            vip_tv.setVisibility(View.VISIBLE);
        }

        if (userBean.getTo_user_base().getIs_oauth() == 0) {
            identity_tv.setVisibility(View.GONE);
        } else {
            identity_tv.setVisibility(View.VISIBLE);
        }


        // The tapped TextView is passed along so the reply can relabel that same button.
        focusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focus(focusTv, "" + userBean.getUser_id());
            }
        });

    }


    /**
     * On code 1 it toasts and posts FocusEvent("delete"); mTList is left as it is. Other codes and
     * errors produce no visible effect.
     */
    private void delete(String handelId) {
        RetrofitManager.builder().delete(handelId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.getCode() == 1) {
                            Toast.makeText(mContext, "刪除成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new FocusEvent("delete"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 关注/取消关注
     *
     * @param foucsTv
     * @param useId
     */
    private void focus(final TextView foucsTv, String useId) {
        // The token is read from SpUtil under "token" at call time. A reply status of 0 sets
        // "互相关注" and any other status sets "取消关注", both with white text on bg_base_btn, and then
        // FocusEvent("refresh") is posted.
        RetrofitManager.builder().followSmb(SpUtil.getString(mContext, "token"), useId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollwSmbEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FollwSmbEntity followEntity) {
                        if (followEntity.getCode() == 1) {
                            if (followEntity.getData().getStatus() == 0) {
                                foucsTv.setText("互相关注");
                                foucsTv.setTextColor(Color.WHITE);
                                foucsTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_base_btn));
                            } else {
                                foucsTv.setText("取消关注");
                                foucsTv.setTextColor(Color.WHITE);
                                foucsTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_base_btn));
                            }
                            EventBus.getDefault().post(new FocusEvent("refresh"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
