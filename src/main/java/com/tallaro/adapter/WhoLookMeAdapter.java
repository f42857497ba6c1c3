/*
 * Binds rows of people who viewed or follow the user: a rounded avatar, nickname, a summary line,
 * and VIP and verified badges shown only when the matching flag is non-zero. Each row's cancel
 * button calls one of two deletion requests, chosen by the showType given at construction. The
 * adapter itself is the RxJava Observer for both requests, so every deletion response ends in the
 * same onNext. A success code of 1 shows a toast and posts FocusEvent("delete") on EventBus so
 * other screens can refresh. A separate follow request updates a given TextView and posts two
 * refresh events.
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
import com.tallaro.entity.WhoLookMeEntity;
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

public class WhoLookMeAdapter extends BaseRecyclerViewAdapter<WhoLookMeEntity.DataBean> implements Observer<BaseEntity> {
    private static final String TAG = "CityListAdapter";
    private Context mContext;
    /**
     * 1 means the rows are follow records, deleted by follow id; any other value means
     * view-history records, deleted by their handel value.
     */
    private int showType;

    public WhoLookMeAdapter(List<WhoLookMeEntity.DataBean> mList, Context context, RecyclerView mRecyclerView, int showType) {
        super(mList, R.layout.item_look_who, context, mRecyclerView);
        this.mContext = context;
        this.showType = showType;
    }

    @Override
    public void convert(BaseRecycleViewHolder holder, final WhoLookMeEntity.DataBean taskEntity) {

        holder.getAdapterPosition();
        ImageView user_img = holder.getView(R.id.user_img);
        String img_url = "http://api.matchmaker.example/UpLoadFile/image/" + taskEntity.getFrom_profile().getHeadimgurl();

        Glide.with(mContext).load(img_url).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext))).into(user_img);
        WhoLookMeEntity.DataBean.FromProfileBean fromProfile = taskEntity.getFrom_profile();
        holder.setText(R.id.nick_name, taskEntity.getFrom_profile().getNickname() );
        // Parts go city/province, age, marital status, height plus "cm", then education, with " |
        // " between them.
        String remarkStr = fromProfile.getCity() + "/" + fromProfile.getProvince() + " | " + fromProfile.getAge() + " | " + fromProfile.getMarital() + " | "
                + fromProfile.getHeight() + "cm | " + fromProfile.getEducation();
        holder.setText(R.id.remark_tv, remarkStr);
        TextView cancel_focus_tv = holder.getView(R.id.cancel_focus_tv);
        // Set visible on every bind so a recycled row always offers the cancel action.
        cancel_focus_tv.setVisibility(View.VISIBLE);
        Log.i("focusStatus:", "" + taskEntity.getFollow_each_status());
        TextView vip_tv = holder.getView(R.id.vip_tv);
        TextView identity_tv = holder.getView(R.id.identity_tv);
        // Both branches set the badge visibility, so a recycled row never keeps the badge of the
        // item it showed before.
        if (taskEntity.getFrom_user_base().getIs_vip() == 0) {
            vip_tv.setVisibility(View.GONE);
        } else {
            vip_tv.setVisibility(View.VISIBLE);
        }
        if (taskEntity.getFrom_user_base().getIs_oauth() == 0) {
            identity_tv.setVisibility(View.GONE);
        } else {
            identity_tv.setVisibility(View.VISIBLE);
        }

        cancel_focus_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showType == 1) {
                    deleteFollowRs(taskEntity.getFollow_id());
                } else {
                    // Appending "" turns handel into the String that the delete request takes.
                    deleteMutualSeeHis(taskEntity.getHandel() + "");
                }
            }
        });
    }


    /**
     * Sends a follow request with the stored token. On code 1 the label becomes the delete text
     * when the returned status is 0 and the unfollow text otherwise, both on the base button
     * background, and then FocusEvent "refreshT" and "refresh" are posted. Other codes and errors
     * leave the TextView as it is.
     */
    private void focus(final TextView foucsTv, String follow_id) {
        String token = SpUtil.getString(mContext, "token");
        RetrofitManager.builder().followSmb(token, follow_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollwSmbEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollwSmbEntity basePostEntity) {
                        if (basePostEntity.getCode() == 1) {
                            if (basePostEntity.getData().getStatus() == 0) {
                                foucsTv.setText("删除");
                                foucsTv.setTextColor(Color.WHITE);
                                foucsTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_base_btn));
                            } else {
                                foucsTv.setText("取消关注");
                                foucsTv.setTextColor(Color.WHITE);
                                foucsTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_base_btn));
                            }
                            EventBus.getDefault().post(new FocusEvent("refreshT"));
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


    private void deleteFollowRs(String follow_id) {
        String token = SpUtil.getString(mContext, "token");
        // Argument order here is follow id then token, the reverse of followSmb.
        RetrofitManager.builder().deleteFollowRs(follow_id, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    private void deleteMutualSeeHis(String id) {
        // Only the history id is sent with this deletion, with no token.
        RetrofitManager.builder().delete(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEntity baseEntity) {
        // Only code 1 counts as success; other codes and errors end silently, with no toast and no
        // event.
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
}
