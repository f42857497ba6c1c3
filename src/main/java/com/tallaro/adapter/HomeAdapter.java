/*
 * Binds the same user row as CityListAdapter: nickname, avatar, VIP and verified badges, a summary
 * line, province/city and a description. Here the parent is BaseRecyclerHeaderAdapter, and a
 * header view is passed through the constructor. Only convert is supplied here.
 */
package com.tallaro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaro.android.R;
import com.tallaro.entity.UserListEntity;
import com.utils.GlideUtil;

import java.util.List;

public class HomeAdapter extends BaseRecyclerHeaderAdapter<UserListEntity.DataBean> {
    private static final String TAG = "CityListAdapter";
    private Context mContext;

    public HomeAdapter(List<UserListEntity.DataBean> taskEntities, View view, Context context, RecyclerView mImgRv) {
        // The extra view argument goes to the header-capable parent alongside the item layout.
        super(taskEntities, R.layout.item_list_msg,view, context, mImgRv);
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecycleViewHolder baseRecycleViewHolder, UserListEntity.DataBean userBean) {
        baseRecycleViewHolder.setText(R.id.tv_name, userBean.getProfile().getNickname());

        TextView tvIsVip = (TextView) baseRecycleViewHolder.getView(R.id.tv_is_vip);
        TextView tvIsVerity = (TextView) baseRecycleViewHolder.getView(R.id.tv_is_verity);

        ImageView ivUserHeader = (ImageView) baseRecycleViewHolder.getView(R.id.iv_user_header);
        String LogoUrl =  "http://api.matchmaker.example/UpLoadFile/image/" + userBean.getProfile().getHeadimgurl();
        GlideUtil.loadImageWithRequestOptions(mContext, LogoUrl, ivUserHeader);
        int is_vip = userBean.getIs_vip();//是否vip
        int is_verity = userBean.getIs_oauth();//是否认证

        // Badges show only for exactly 1, and both states are set on every bind so recycled rows
        // reset.
        tvIsVip.setVisibility(is_vip == 1 ? View.VISIBLE : View.GONE);
        tvIsVerity.setVisibility(is_verity == 1 ? View.VISIBLE : View.GONE);

        // An empty height is shown as 0cm.
        String tall = "".equals(userBean.getProfile().getHeight()) ? "0" : userBean.getProfile().getHeight();
        // Age appears only when it is above 18; for example, age 30 and height 160 give "30岁
        // <marital> 160cm | <education>".
        String sx_tv =  (userBean.getProfile().getAge() > 18 ? userBean.getProfile().getAge() + "岁 " : "") + userBean.getProfile().getMarital() + " "
                + tall + "cm | " + userBean.getProfile().getEducation();
        baseRecycleViewHolder.setText(R.id.sx_tv, sx_tv);

        String city = userBean.getProfile().getProvince() + "/" + userBean.getProfile().getCity();
        baseRecycleViewHolder.setText(R.id.area_tv, city);

        String des = userBean.getProfile().getDescription();

        baseRecycleViewHolder.setText(R.id.describe_tv, des);

    }


}
