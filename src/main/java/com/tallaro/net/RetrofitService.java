/*
 * Declares the app's HTTP API as a Retrofit interface, where each method describes one request and
 * returns an RxJava Observable whose item is the response body converted into the named entity
 * type. Most methods are form-encoded POSTs to paths relative to the base URL of whatever Retrofit
 * instance builds the implementation, and usually carry a session token field. The two WeChat GET
 * methods use absolute URLs, which Retrofit sends as written, and their comments mark them as
 * steps one and two: getOpenId yields the access token and openid that getWXUserInfo needs, and
 * wxLogin then sends the openid, avatar, nickname and sex to the app's own server. Several methods
 * share one path and differ only in filter fields or in the declared response type.
 */
package com.tallaro.net;

import com.tallaro.entity.AdEntity;
import com.tallaro.entity.BaseEntity;
import com.tallaro.entity.FeedBackEntity;
import com.tallaro.entity.FollwSmbEntity;
import com.tallaro.entity.MeLookWhoEntity;
import com.tallaro.entity.MsgDetailEntity;
import com.tallaro.entity.MsgEntity;
import com.tallaro.entity.PageDetailEntity;
import com.tallaro.entity.PayZfbEntity;
import com.tallaro.entity.PhoneEntity;
import com.tallaro.entity.ReginEntity;
import com.tallaro.entity.RegionIdEntity;
import com.tallaro.entity.RegisterEntity;
import com.tallaro.entity.UpdateEntity;
import com.tallaro.entity.UserAttrentity;
import com.tallaro.entity.UserAuthEntity;
import com.tallaro.entity.UserDetailEntity;
import com.tallaro.entity.UserListEntity;
import com.tallaro.entity.UserPhotoListEntity;
import com.tallaro.entity.VerifyCodeEntity;
import com.tallaro.entity.VipStatusEntity;
import com.tallaro.entity.WXOpenidEntity;
import com.tallaro.entity.WXUserInfoEntity;
import com.tallaro.entity.WhoLookMeEntity;
import com.tallaro.entity.WxPayEntity;
import com.tallaro.ui.entity.AddBlackEntity;
import com.tallaro.ui.entity.LoginEntity;
import com.tallaro.ui.entity.UserInfoBean;
import com.tallaro.ui.entity.WxEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation as a dynamic proxy, so callers obtain instances from a
 * Retrofit object and never implement this themselves. With the RxJava call adapter, each
 * subscription to a returned Observable sends its own request, so subscribing twice sends the
 * request twice. Under FormUrlEncoded, a Field argument that is null is left out of the body, so a
 * null token goes unsent rather than failing locally, while Retrofit rejects a null FieldMap or a
 * null map entry. The list queries on Query/getUserLists put one named filter next to the extra
 * filters from the options map. A map key that repeats a named field is sent twice. Multipart
 * methods pass their options through QueryMap because Field is not allowed in a multipart body.
 * The overloads differ either in encoding, as with the form and multipart editUserProfile, or in
 * the pay_type parameter type, as with getSmbPhone.
 */
public interface RetrofitService {


    /**
     * Requests the adverts for one position, sent as the adv_position_id form field. Unlike most
     * calls here, it sends no token.
     */
    @POST("Overall/getAdvs")
    @FormUrlEncoded
    Observable<AdEntity> getAdvs(@Field("adv_position_id") int adv_position_id);

    //首页全部
    @POST("Query/getUserLists/")
    @FormUrlEncoded
    Observable<UserListEntity> getHomeList(@Field("token") String token,
                                           @Field("sex") int sex,
                                           @Field("page") int page,
                                           @Field("pagesize") int pagesize);

    //首页好女人
    @POST("Query/getUserLists/")
    @FormUrlEncoded
    Observable<UserListEntity> getIsNice(@Field("sex") int sex,
                                         @Field("is_nice") int is_nice,
                                         @FieldMap Map<String, Object> options,
                                         @Field("token") String token,
                                         @Field("page") int page,
                                         @Field("pagesize") int pagesize);

    //首页未婚
    @POST("Query/getUserLists/")
    @FormUrlEncoded
    Observable<UserListEntity> getUnMarried(@Field("sex") int sex,
                                            @Field("marital") int marital,
                                            @FieldMap Map<String, Object> options,
                                            @Field("token") String token,
                                            @Field("page") int page,
                                            @Field("pagesize") int pagesize);

    //首页离异
    @POST("Query/getUserLists/")
    @FormUrlEncoded
    Observable<UserListEntity> getDivorce(@Field("sex") int sex,
                                          @Field("marital") int marital,
                                          @FieldMap Map<String, Object> options,
                                          @Field("token") String token,
                                          @Field("page") int page,
                                          @Field("pagesize") int pagesize);

    //首页招赘
    @POST("Query/getUserLists/")
    @FormUrlEncoded
    Observable<UserListEntity> getIsSonInLaw(@Field("sex") int sex,
                                             @Field("is_son_in_law") int is_son_in_law,
                                             @FieldMap Map<String, Object> options,
                                             @Field("token") String token,
                                             @Field("page") int page,
                                             @Field("pagesize") int pagesize);

    //首页从业
    @POST("Query/getUserLists/")
    @FormUrlEncoded
    Observable<UserListEntity> getInBusiness(@Field("sex") int sex,
                                             @Field("occupation") int occupation,
                                             @FieldMap Map<String, Object> options,
                                             @Field("token") String token,
                                             @Field("page") int page,
                                             @Field("pagesize") int pagesize);

    //首页已育
    @POST("Query/getUserLists/")
    @FormUrlEncoded
    Observable<UserListEntity> getIsParents(@Field("sex") int sex,
                                            @Field("is_parents") int is_parents,
                                            @FieldMap Map<String, Object> options,
                                            @Field("token") String token,
                                            @Field("page") int page,
                                            @Field("pagesize") int pagesize);

    //首页职业
    @POST("Query/getUserLists/")
    @FormUrlEncoded
    Observable<UserListEntity> getOccupation(@Field("sex") int sex,
                                             @Field("occupation") int occupation,
                                             @FieldMap Map<String, Object> options,
                                             @Field("token") String token,
                                             @Field("page") int page,
                                             @Field("pagesize") int pagesize);

    //首页地区
    @POST("Query/getUserLists/")
    @FormUrlEncoded
    Observable<UserListEntity> getUserCityLists(@Field("work_in") int work_in,
                                                @Field("sex") int sex,
                                                @FieldMap Map<String, Object> options,
                                                @Field("token") String token,
                                                @Field("page") int page,
                                                @Field("pagesize") int pagesize);

    //首页男人  入此
    @POST("Query/getUserLists/")
    @FormUrlEncoded
    Observable<UserListEntity> getIsSonInLawMen(@Field("sex") int sex,
                                                @Field("live_in_son_in_law") int live_in_son_in_law,
                                                @FieldMap Map<String, Object> options,
                                                @Field("token") String token,
                                                @Field("page") int page,
                                                @Field("pagesize") int pagesize);

    //首页快捷
    @POST("Query/getFastUsers")
    @FormUrlEncoded
    Observable<UserListEntity> getFastUsers(@Field("sex") int sex,
                                            @Field("token") String token,
                                            @FieldMap Map<String, Object> options,
                                            @Field("page") int page,
                                            @Field("pagesize") int pagesize);


    //登录
    @POST("User/getLogin")
    @FormUrlEncoded
    Observable<LoginEntity> login(@Field("telno") String telno,
                                  @Field("password") String password);

    //获取短信验证吗//重置密码页面也使用
    @POST("User/getSmsCode")
    @FormUrlEncoded
    Observable<VerifyCodeEntity> getVerifyCode(@Field("telno") String telno);

    //注册
    @POST("User/registerAccount")
    @FormUrlEncoded
    Observable<RegisterEntity> register(@Field("telno") String telno,
                                        @Field("password") String password,
                                        @Field("codeno") String codeno,
                                        @Field("sex") int sex,
                                        @Field("is_parents") int is_parents);

    //重置密码页面
    @POST("User/resetPassword")
    @FormUrlEncoded
    Observable<BaseEntity> resetPassword(@Field("telno") String telno,
                                         @Field("codeno") String codeno,
                                         @Field("password") String password);

    //微信第一步
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WXOpenidEntity> getOpenId(@Query("appid") String appid,
                                         @Query("secret") String secret,
                                         @Query("code") String code,
                                         @Query("grant_type") String grant_type);

    //微信第2布
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WXUserInfoEntity> getWXUserInfo(@Query("access_token") String access_token,
                                               @Query("openid") String openid);

    //微信登陆
    @POST("User/authLogin")
    @FormUrlEncoded
    Observable<LoginEntity> wxLogin(@Field("openid") String openid,
                                    @Field("headimgurl") String headimgurl,
                                    @Field("nickname") String nickname,
                                    @Field("sex") int sex);

    //微信绑定手机号
    @POST("User/bindOpenidToUser")
    @FormUrlEncoded
    Observable<RegisterEntity> binDingPhone(@Field("token") String token,
                                            @Field("telno") String telno,
                                            @Field("codeno") String codeno,
                                            @Field("password") String password,
                                            @Field("sex") int sex,
                                            @Field("is_parents") int is_parents);

    //获取基本信息
    @POST("User/getUserProfile")
    @FormUrlEncoded
    Observable<UserInfoBean> getMyInfo(@Field("token") String token);

    //编辑用户信息
    @POST("User/editUserProfile")
    @FormUrlEncoded
    Observable<UserInfoBean> editUserProfile(@FieldMap Map<String, Object> options);

    //编辑用户信息
    @POST("User/editUserProfile")
    @Multipart
    Observable<UserInfoBean> editUserProfile(@QueryMap Map<String, Object> options,
                                             @Part MultipartBody.Part file);

    //修改密码
    @POST("User/changePassword")
    @FormUrlEncoded
    Observable<FeedBackEntity> updatePwd(@Field("token") String token,
                                         @Field("password") String password);

    //我的私照
    @POST("User/getUserAlbums")
    @FormUrlEncoded
    Observable<UserPhotoListEntity> getUserAlbums(@Field("token") String token);

    //新增私照
    @POST("User/addAlbums")
    @Multipart
    Observable<UserPhotoListEntity> addAlbums(@QueryMap Map<String, Object> options,
                                              @Part List<MultipartBody.Part> resourcesArray);

    //新增私照（表单参数）
    @POST("User/addAlbums")
    @Multipart
    Observable<UserPhotoListEntity> addPhoto(@PartMap Map<String, RequestBody> params);

    //删除私照
    @POST("User/deleteAlbumItems")
    @FormUrlEncoded
    Observable<BaseEntity> deleteAlbumItems(@Field("token") String token,
                                            @Field("albums_id") int albums_id);

    //我的关注
    @POST("Query/getMutualFollow")
    @FormUrlEncoded
    Observable<MeLookWhoEntity> myFocus(@Field("token") String token,
                                        @Field("get_type") int get_type,
                                        @Field("page") int page,
                                        @Field("pagesize") int pagesize);

    //谁关注我
    @POST("Query/getMutualFollow")
    @FormUrlEncoded
    Observable<WhoLookMeEntity> whoFocusMe(@Field("token") String token,
                                           @Field("get_type") int get_type,
                                           @Field("page") int page,
                                           @Field("pagesize") int pagesize);

    //谁看过我
    @POST("Query/getMutualSeeHis")
    @FormUrlEncoded
    Observable<WhoLookMeEntity> lookWho(@Field("token") String token,
                                        @Field("get_type") int get_type,
                                        @Field("page") int page,
                                        @Field("pagesize") int pagesize);

    //我看过的人
    @POST("Query/getMutualSeeHis")
    @FormUrlEncoded
    Observable<MeLookWhoEntity> meLookWho(@Field("token") String token,
                                          @Field("get_type") int get_type,
                                          @Field("page") int page,
                                          @Field("pagesize") int pagesize);

    //隐身
    @POST("User/updateViewStatus")
    @FormUrlEncoded
    Observable<BaseEntity> hideMeInfo(@Field("token") String token);

    //查看价格
    @POST("Overall/getPriceSetting")
    @FormUrlEncoded
    Observable<BaseEntity> LookPrice(@Field("get_type") int get_type);

    //绿色通道
    @POST("Query/signUrgent")
    @FormUrlEncoded
    Observable<BaseEntity> signUrgent(@Field("token") String token);

    //删除
    @POST("Query/delMutualSeeHis")
    @FormUrlEncoded
    Observable<BaseEntity> delete(@Field("handel") String handel);

    //添加黑名单
    @POST("Query/pullToBlackHouse")
    @FormUrlEncoded
    Observable<AddBlackEntity> addBlack(@Field("token") String token,
                                        @Field("user_id") String user_id);

    //查看用户详情
    @POST("Query/getUserInfo")
    @FormUrlEncoded
    Observable<UserDetailEntity> getUserInfo(@Field("token") String token,
                                             @Field("user_id") String user_id);

    //查询区域列表
    @POST("Area/getRegionMap")
    Observable<ReginEntity> getRegionMap();

    //查询区域名称
    @POST("Area/queryRegionId")
    @FormUrlEncoded
    Observable<RegionIdEntity> queryRegionId(@Field("region_name") String region_name);

    //检测更新
    @POST("Overall/checkVersion")
    @FormUrlEncoded
    Observable<UpdateEntity> checkVersion(@Field("version") String version,
                                          @Field("get_type") int get_type);

    //获赠vip
    @POST("Trade/becomeVip")
    @FormUrlEncoded
    Observable<PayZfbEntity> becomeVip(@Field("token") String token,
                                       @Field("pay_type") int pay_type);

    //获赠vip _微信支付
    @POST("Trade/becomeVip")
    @FormUrlEncoded
    Observable<WxPayEntity> becomeVipWx(@Field("token") String token,
                                        @Field("pay_type") int pay_type);

    //查询用户VIP状态
    @POST("Query/getUserVipStatus")
    @FormUrlEncoded
    Observable<VipStatusEntity> getUserVipStatus(@Field("token") String token);

    //查看手机号接口
    @POST("Trade/getSmbPhone")
    @FormUrlEncoded
    Observable<PhoneEntity> getSmbPhone(@Field("token") String token,
                                        @Field("user_id") String user_id,
                                        @Field("pay_type") int pay_type);

    //查看手机号接口_wxpay
    @POST("Trade/getSmbPhone")
    @FormUrlEncoded
    Observable<WxEntity> getSmbPhone(@Field("token") String token,
                                     @Field("user_id") String user_id,
                                     @Field("pay_type") String pay_type);

    //查看手机号接口_wxpay
    @POST("Trade/getSmbPhone")
    @FormUrlEncoded
    Observable<String> getSmbPhoneWx(@Field("token") String token,
                                     @Field("user_id") String user_id,
                                     @Field("pay_type") int pay_type);


    //提交意见反馈
    @POST("Query/addFeedback")
    @FormUrlEncoded
    Observable<FeedBackEntity> feedBack(@Field("token") String token,
                                        @Field("content") String content);

    //关注TA
    @POST("Query/followSmb")
    @FormUrlEncoded
    Observable<FollwSmbEntity> followSmb(@Field("token") String token,
                                         @Field("user_id") String user_id);

    //获取个人择偶条件
    @POST("Query/getUserAttribute")
    @FormUrlEncoded
    Observable<UserAttrentity> getUserAttribute(@Field("token") String token);

    //获取用户可视人数
    @POST("Query/getVisitCount")
    @FormUrlEncoded
    Observable<BaseEntity> getVisitCount(@Field("token") String token);

    //获取资讯列表
    @POST("Query/getArticleList")
    @FormUrlEncoded
    Observable<MsgEntity> getMsgList(@Field("token") String token,
                                     @Field("page") int page,
                                     @Field("pagesize") int pagesize);

    //获取资讯详情
    @POST("Query/getArticleDetails")
    @FormUrlEncoded
    Observable<MsgDetailEntity> getMsgDetail(@Field("token") String token,
                                             @Field("article_id") int article_id);

    //删除资讯
    @POST("Query/delArticle")
    @FormUrlEncoded
    Observable<BaseEntity> delMsg(@Field("token") String token,
                                  @Field("article_id") int article_id);

    //删除关注
    @POST("Query/delFollowRs")
    @FormUrlEncoded
    Observable<BaseEntity> deleteFollowRs(@Field("follow_id") String follow_id,
                                          @Field("token") String token);

    //隐身
    @POST("User/hideMe")
    @FormUrlEncoded
    Observable<BaseEntity> hideMe(@Field("token") String token);

    //获取用户认证信息
    @POST("User/getUserAuthDetails")
    @FormUrlEncoded
    Observable<UserAuthEntity> getUserAuthDetails(@Field("token") String token);

    //用户身份验证接口
    @POST("User/setUserAuthDetails")
    @Multipart
    Observable<UserAuthEntity> setUserAuthDetails(@Query("token") String token,
                                                  @QueryMap Map<String, Object> options,
                                                  @Part List<MultipartBody.Part> resourcesArray);

    //获取页面详情
    @POST("Query/getPageDetails")
    @FormUrlEncoded
    Observable<PageDetailEntity> getPageDetails(@Field("page_id") int page_id);

}
