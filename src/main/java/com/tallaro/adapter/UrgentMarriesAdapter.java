/*
 * Binds one list row per user entry: nickname, a header image sized to about half the screen width
 * and loaded from the server's image path plus the entry's headimgurl, a summary line of age,
 * marital status, height and education, and a province/city line. The row's details button opens
 * ProductDetailActivity with the user's id put into the Bundle as the string "userId".
 */
package com.tallaro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.tallaro.android.R;
import com.tallaro.entity.UserListEntity;
import com.tallaro.ui.home.ProductDetailActivity;
import com.utils.ContextUtils;
import com.utils.GlideUtil;

import java.util.List;

public class UrgentMarriesAdapter extends BaseRecyclerViewAdapter<UserListEntity.DataBean> {
    private static final String TAG = "UrgentMarriesAdapter";
    private Context mContext;

    public UrgentMarriesAdapter(List<UserListEntity.DataBean> mList, Context context, RecyclerView mRecyclerView) {
        super(mList, R.layout.item_list_urgent_marriage, context, mRecyclerView);
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecycleViewHolder holder, final UserListEntity.DataBean taskEntity) {
        holder.setText(R.id.tv_name, taskEntity.getProfile().getNickname());
        ImageView head_icon = holder.getView(R.id.iv_header);
        LinearLayout.LayoutParams headParams = (LinearLayout.LayoutParams) head_icon.getLayoutParams();
        // Half the screen width less 4 dp and 15 dp; on a 1080-px screen where those convert to 12
        // and 45 px, the image is 540 − 12 − 45 = 483 px wide.
        headParams.width = (ContextUtils.getSreenWidth(mContext) / 2) - ContextUtils.dip2px(mContext,4) - ContextUtils.dip2px(mContext,15);
        head_icon.setLayoutParams(headParams);
        String img_url = "http://api.matchmaker.example/UpLoadFile/image/" + taskEntity.getProfile().getHeadimgurl();

        GlideUtil.loadImageWithRequestOptions(mContext, img_url, head_icon);

        String height ="";
        // An empty height string becomes "0", so the summary still reads "0cm" instead of a bare
        // "cm".
        if ("".equals(taskEntity.getProfile().getHeight())){
            height = "0";
        }else {
          height = taskEntity.getProfile().getHeight();
        }

        // The age part is added only when age is over 18: age 25 puts "25岁 " in front, while age
        // 18 or less drops it and the line starts with the marital status.
        String lookInfoStr = (taskEntity.getProfile().getAge() > 18 ? taskEntity.getProfile().getAge() + "岁 " : "") + taskEntity.getProfile().getMarital() + " "+height+ "cm | "+taskEntity.getProfile().getEducation();
        holder.setText(R.id.sx_tv, lookInfoStr);
        holder.setText(R.id.area_tv, taskEntity.getProfile().getProvince() + "/" + taskEntity.getProfile().getCity() );

        holder.getView(R.id.tv_view_details).setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId",""+taskEntity.getUser_id());
                ActivityUtils.startActivity(bundle, ProductDetailActivity.class);
            }
        });
    }
}
