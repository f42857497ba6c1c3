/*
 * Builds a Retrofit proxy for RetrofitService on one OkHttp client that all instances share, and
 * passes each API call to it as an RxJava Observable. Both constructors first make sure the static
 * client exists, then point Retrofit at a base URL, either the one given or BASE_URL, with an
 * RxJava2 call adapter and Gson conversion. The client can redirect requests for WeChat's API host
 * through a system property, retries on connection failure and allows 15 seconds to connect. The
 * wrapper methods pass their arguments through unchanged except getOpenId, so each request's shape
 * lives in RetrofitService.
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
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /**
     * Retrofit-generated implementation of the endpoint interface, set once per instance by the
     * constructor.
     */
    private final RetrofitService retrofitService;
    /**
     * Shared by all instances and built at most once under a lock on the class, so later instances
     * reuse it and every setting it read when first built.
     */
    private static OkHttpClient mOkHttpClient;
    // A system property may point the app at another server (e.g. the stub server); unset, the
    // address stays as written, over https.
    public static final String BASE_URL = System.getProperty("tallaro.base.url", "https://backend.example/api.php/");
    public static final String BASE_IMG_URL = "https://backend.example/UpLoadFile/image/";
    /**
     * One week in seconds: 60 × 60 × 24 × 7 = 604800.
     */
    public static final int CACHE_STALE_LONG = 60 * 60 * 24 * 7;

    /**
     * Factory forms of the two constructors; each call builds a new Retrofit proxy but reuses the
     * shared client.
     */
    public static RetrofitManager builder(String baseUlr) {
        return new RetrofitManager(baseUlr);
    }

    public static RetrofitManager builder() {
        return new RetrofitManager();
    }

    /**
     * Retrofit.Builder.baseUrl rejects a URL whose path does not end in a slash, so baseUlr must
     * end with "/".
     */
    public RetrofitManager(String baseUlr) {

        // Must run before the builder reads mOkHttpClient, or the first instance would pass
        // Retrofit a null client.
        initOkHttpClient();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUlr)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // create returns a dynamic proxy whose methods build requests from RetrofitService's
        // annotations.
        retrofitService = builder.build().create(RetrofitService.class);
    }

    public RetrofitManager() {

        initOkHttpClient();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Same setup as the other constructor, using BASE_URL, which the tallaro.base.url property
        // can override.
        retrofitService = builder.build().create(RetrofitService.class);
    }


    /**
     * Builds the shared client the first time any instance is constructed, and on later calls
     * leaves it unchanged.
     */
    private void initOkHttpClient() {

        // A new interceptor is made on each call, but it is attached only when the client is first
        // built.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // 请求体含密码和令牌，不写入日志
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // The outer check skips locking once the client exists; the inner one stops two threads
        // that both saw null from building it twice.
        if (mOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (mOkHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Read once, when the client is built, so setting the property later has no
                    // effect on this client.
                    final String wechatUrl = System.getProperty("tallaro.wechat.url");
                    if (wechatUrl != null) {
                        // WeChat's API host, when the setting names another one.
                        builder.addInterceptor(chain -> {
                            Request request = chain.request();
                            // Only requests to WeChat's API host are changed; all other requests
                            // pass through untouched.
                            if ("api.weixin.qq.com".equals(request.url().host())) {
                                // Parsed again on every matching request; a malformed value makes
                                // HttpUrl.get throw IllegalArgumentException.
                                HttpUrl to = HttpUrl.get(wechatUrl);
                                // Only the scheme, host and port are replaced, so a request for
                                // /x?y=1 still asks for /x?y=1, and any path in the configured URL
                                // is ignored.
                                request = request.newBuilder().url(request.url().newBuilder()
                                        .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
                            }
                            return chain.proceed(request);
                        });
                    }
                    builder.addInterceptor(httpLoggingInterceptor)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(15, TimeUnit.SECONDS);

                    // Assigned last, so the outer null check sees the client only after it is
                    // fully built.
                    mOkHttpClient = builder.build();

                }
            }
        }
    }

    /**
     * The returned Observable is cold, so no request is sent until something subscribes to it.
     */
    public Observable<LoginEntity> login(String phone, String password) {
        return retrofitService.login(phone, password);

    }

    public Observable<LoginEntity> wxLogin(String openid, String headimgurl, String nickname, int sex) {
        return retrofitService.wxLogin(openid, headimgurl, nickname, sex);

    }

    /**
     * Adds the fixed grant type "authorization_code", so callers supply only the app id, the
     * secret and the code from a WeChat login response.
     */
    public Observable<WXOpenidEntity> getOpenId(String appid, String secret, String code) {
        return retrofitService.getOpenId(appid, secret, code, "authorization_code");

    }

    public Observable<WXUserInfoEntity> getWXUserInfo(String token, String openid) {
        return retrofitService.getWXUserInfo(token, openid);

    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    public Observable<VerifyCodeEntity> getVerifyCode(String phone) {
        return retrofitService.getVerifyCode(phone);
    }

    public Observable<RegisterEntity> register(String phone, String password, String captcha, int sex, int isParents) {
        return retrofitService.register(phone, password, captcha, sex, isParents);
    }

    /**
     * Takes token, phone, captcha, password, while register takes phone, password, captcha; all
     * are strings, so swapping them still compiles.
     */
    public Observable<RegisterEntity> binDingPhone(String token, String phone, String captcha, String password, int sex, int isParents) {
        return retrofitService.binDingPhone(token, phone, captcha, password, sex, isParents);
    }

    /**
     * 获取主页列表
     *
     * @param token
     */
    public Observable<UserListEntity> getHomeList(String token, int sex, int page, int pageSize) {

        return retrofitService.getHomeList(token, sex, page, pageSize);

    }

    /**
     * 首页筛选
     *
     * @param query
     */
    public Observable<UserListEntity> getUserCityLists(int workIn, int sex, Map<String, Object> query, String token, int page, int pageSize) {

        return retrofitService.getUserCityLists(workIn, sex, query, token, page, pageSize);

    }

    public Observable<UserDetailEntity> getUserInfo(String token, String userid) {

        return retrofitService.getUserInfo(token, userid);

    }

    public Observable<UserInfoBean> getMyInfo(String token) {

        return retrofitService.getMyInfo(token);

    }

    /**
     * Overload with a single file part; the one below sends only the field map.
     */
    public Observable<UserInfoBean> editUserProfile(Map<String, Object> body, MultipartBody.Part file) {
        return retrofitService.editUserProfile(body, file);
    }

    /**
     * @Description: 添加相册
     */
    public Observable<UserPhotoListEntity> addAlbums(Map<String, Object> body, List<MultipartBody.Part> file) {
        return retrofitService.addAlbums(body, file);
    }

    public Observable<UserInfoBean> editUserProfile(Map<String, Object> body) {
        return retrofitService.editUserProfile(body);
    }

    /**
     * @Description: 关注某人
     */
    public Observable<FollwSmbEntity> followSmb(String token, String userId) {
        return retrofitService.followSmb(token, userId);
    }

    public Observable<BaseEntity> delete(String handelId) {
        return retrofitService.delete(handelId);
    }

    /**
     * followId comes before token, the reverse of most methods here.
     */
    public Observable<BaseEntity> deleteFollowRs(String followId, String token) {
        return retrofitService.deleteFollowRs(followId, token);
    }

    /**
     * @Description: 首页筛选
     */
    public Observable<UserListEntity> getFastUsers(int sex, String token, Map<String, Object> query, int page, int pageSize) {
        // Takes no filter value and puts token before query, unlike the list filters that follow.
        return retrofitService.getFastUsers(sex, token, query, page, pageSize);
    }

    /**
     * This and the list methods below share the order sex, filter value, query, token, page,
     * pageSize, and differ only in the RetrofitService call.
     */
    public Observable<UserListEntity> getUnMarried(int sex, int marital, Map<String, Object> query, String token, int
            page, int pageSize) {
        return retrofitService.getUnMarried(sex, marital, query, token, page, pageSize);
    }

    public Observable<UserListEntity> getInBusiness(int sex, int occupation, Map<String, Object> query, String token, int page, int pageSize) {
        return retrofitService.getInBusiness(sex, occupation, query, token, page, pageSize);
    }

    public Observable<UserListEntity> getIsParents(int sex, int isParents, Map<String, Object> query, String token, int page, int pageSize) {
        return retrofitService.getIsParents(sex, isParents, query, token, page, pageSize);
    }

    public Observable<UserListEntity> getIsSonInLaw(int sex, int isSonInLaw, Map<String, Object> query, String token, int page, int pageSize) {
        return retrofitService.getIsSonInLaw(sex, isSonInLaw, query, token, page, pageSize);
    }

    public Observable<UserListEntity> getIsSonInLawMen(int sex, int liveInSonInLaw, Map<String, Object> query, String token, int page, int pageSize) {
        return retrofitService.getIsSonInLawMen(sex, liveInSonInLaw, query, token, page, pageSize);
    }

    public Observable<UserListEntity> getDivorce(int sex, int marital, Map<String, Object> query, String token, int page, int pageSize) {
        return retrofitService.getDivorce(sex, marital, query, token, page, pageSize);
    }

    public Observable<UserListEntity> getOccupation(int sex, int occupation, Map<String, Object> query, String token, int page, int pageSize) {
        return retrofitService.getOccupation(sex, occupation, query, token, page, pageSize);
    }

    public Observable<UserListEntity> getIsNice(int sex, int isNice, Map<String, Object> query, String token, int page, int pageSize) {
        return retrofitService.getIsNice(sex, isNice, query, token, page, pageSize);
    }

    /**
     * @Description 免费获得会员接口
     */
    public Observable<BaseEntity> signUrgent(String token) {
        return retrofitService.signUrgent(token);
    }

    /**
     * @Description: 注册第二步获取region_id
     */

    public Observable<RegionIdEntity> queryRegionId(String region_name) {
        return retrofitService.queryRegionId(region_name);
    }

    public Observable<UserPhotoListEntity> addPhoto(Map<String, RequestBody> params) {
        return retrofitService.addPhoto(params);
    }

    public Observable<UserPhotoListEntity> getUserAlbums(String token) {
        return retrofitService.getUserAlbums(token);
    }

    public Observable<BaseEntity> deleteAlbumItems(String token, int albumsId) {
        return retrofitService.deleteAlbumItems(token, albumsId);
    }

    public Observable<MsgEntity> getMsgList(String token, int page, int pageSize) {
        return retrofitService.getMsgList(token, page, pageSize);
    }

    public Observable<MsgDetailEntity> getMsgDetail(String token, int id) {
        return retrofitService.getMsgDetail(token, id);
    }

    public Observable<BaseEntity> delMsg(String token, int id) {
        return retrofitService.delMsg(token, id);
    }

    public Observable<ReginEntity> getRegionMap() {
        return retrofitService.getRegionMap();
    }


    public Observable<WhoLookMeEntity> lookWho(String token, int getType, int page, int pageSize) {
        return retrofitService.lookWho(token, getType, page, pageSize);
    }

    public Observable<MeLookWhoEntity> meLookWho(String token, int getType, int page, int pageSize) {
        return retrofitService.meLookWho(token, getType, page, pageSize);

    }

    public Observable<MeLookWhoEntity> myFocus(String token, int getType, int page, int pageSize) {
        return retrofitService.myFocus(token, getType, page, pageSize);

    }

    public Observable<WhoLookMeEntity> whoFocusMe(String token, int getType, int page, int pageSize) {
        return retrofitService.whoFocusMe(token, getType, page, pageSize);

    }


    /**
     * @Description 支付宝支付
     */
    public Observable<PayZfbEntity> becomeVip(String token, int vip_level) {
        // becomeVip and becomeVipWx take the same token and vip_level and differ only in endpoint
        // and result type, PayZfbEntity versus WxPayEntity.
        return retrofitService.becomeVip(token, vip_level);
    }

    /**
     * @Description 微信搭讪成功
     */
    public Observable<WxEntity> getSmbPhone(String token, String followedId, String operation) {
        // Overloads split on the type of operation: a String gives WxEntity and an int gives
        // PhoneEntity, and the argument's static type picks which one runs.
        return retrofitService.getSmbPhone(token, followedId, operation);
    }

    /**
     * @Description 微信支付
     */
    public Observable<WxPayEntity> becomeVipWx(String token, int vip_level) {
        return retrofitService.becomeVipWx(token, vip_level);
    }

    /**
     * @Description: 意见反馈
     */
    public Observable<FeedBackEntity> feedBack(String token, String content) {
        return retrofitService.feedBack(token, content);
    }

    /**
     * @Description: 修改密码
     */
    public Observable<FeedBackEntity> updatePwd(String token, String password) {
        // Shares its result type, FeedBackEntity, with feedBack.
        return retrofitService.updatePwd(token, password);
    }


    /**
     * @Description 尝试申请开通VIP会员, 并返回VIP信息
     */
    public Observable<VipStatusEntity> getUserVipStatus(String token) {
        return retrofitService.getUserVipStatus(token);
    }


    /**
     * @Description 获取实人认证的信息
     */
    public Observable<UserAuthEntity> getUserAuthDetails(String token) {
        return retrofitService.getUserAuthDetails(token);
    }


    /**
     * The token is sent apart from the form fields and the file parts.
     */
    public Observable<UserAuthEntity> setUserAuthDetails(String token, Map<String, Object> fromParam, List<MultipartBody.Part>
            file) {
        return retrofitService.setUserAuthDetails(token, fromParam, file);
    }


    public Observable<PhoneEntity> getSmbPhone(String token, String followedId, int operation) {
        return retrofitService.getSmbPhone(token, followedId, operation);
    }


    /**
     * Declared to emit the response as a String rather than as an entity.
     */
    public Observable<String> getSmbPhoneWx(String token, String followedId, int operation) {
        return retrofitService.getSmbPhoneWx(token, followedId, operation);
    }

    public Observable<PageDetailEntity> getPageDetails(int pageId) {
        return retrofitService.getPageDetails(pageId);
    }

    /**
     * @Description 获取广告
     */
    public Observable<AdEntity> getAdvs(int id) {
        return retrofitService.getAdvs(id);
    }

    /**
     * @Description: 获取用户属性
     */
    public Observable<UserAttrentity> getUserAttribute(String token) {
        return retrofitService.getUserAttribute(token);
    }

    /**
     * @Description 检查更新
     */
    public Observable<UpdateEntity> checkVersion(String version, int getType) {
        return retrofitService.checkVersion(version, getType);
    }

    /**
     * @Description 找回密码
     */
    public Observable<BaseEntity> resetPassword(String phone, String captcha, String password) {
        // Takes phone, captcha, password, while register takes phone, password, captcha; all are
        // strings, so a swap still compiles.
        return retrofitService.resetPassword(phone, captcha, password);

    }

    /**
     * @Description 偷窥
     */
    public Observable<BaseEntity> LookPrice(int attentionId) {
        return retrofitService.LookPrice(attentionId);
    }

    /**
     * @Description 我的访客数量
     */
    public Observable<BaseEntity> getVisitCount(String token) {
        return retrofitService.getVisitCount(token);
    }

    /**
     * hideMe and hideMeInfo have the same token-only signature, so only the method name decides
     * which endpoint is called.
     */
    public Observable<BaseEntity> hideMe(String token) {
        return retrofitService.hideMe(token);
    }

    public Observable<BaseEntity> hideMeInfo(String token) {
        return retrofitService.hideMeInfo(token);
    }
    /**
     * @Description: 拉黑
     */
    public Observable<AddBlackEntity> addBlack(String token, String black_user_id) {
        // Like the other wrappers, it returns RetrofitService's Observable unchanged, and the
        // result arrives as AddBlackEntity once subscribed.
        return retrofitService.addBlack(token, black_user_id);

    }

}
