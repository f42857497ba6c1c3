/*
 * Shows a paged two-column grid of users from getFastUsers, narrowed by the intent's sexType and
 * by a filter map returned from ScreenActivity. A swipe refresh or a new filter asks for page 1,
 * and an idle scroll that reaches the last item asks for the next page. Each reply goes through
 * setAdapterInfo, which replaces or appends rows, and errors go through loadFailed. The fields
 * state, PAGE_INDEX and isMoreLoading are shared by the listeners and these callbacks, and they
 * decide how a reply is applied. The publish button checks the stored is_vip value before calling
 * signUrgent.
 */
package com.tallaro.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tallaro.adapter.BaseRecyclerViewAdapter;
import com.tallaro.adapter.UrgentMarriesAdapter;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.BaseEntity;
import com.tallaro.entity.UserListEntity;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.my.LoginBaseActivity;
import com.tallaro.ui.my.ScreenActivity;
import com.tallaro.widget.OpenMemberDialog;
import com.tallaro.widget.SwipeLoadMoreLayout;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 速婚约会
 */

public class UrgentMarriageActivity extends BaseActivity {


    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.tv_right_txt)
    TextView rightText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeLoadMoreLayout swiperefreshlayout;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.iv_send_marries)
    ImageView sendMarries;
    List<UserListEntity.DataBean> mList;
    private UrgentMarriesAdapter mAdapter;

    private static final String TAG = "UrgentMarriageActivity";
    private static final int REQ_SCREEN_CODE = 1000;
    private static final int REFRESH = 0;
    private static final int LOAD_MORE = 1;
    /**
     * Records which kind of request is in flight. setAdapterInfo reads it to choose between
     * replacing and appending rows, and loadFailed reads it to decide whether to give the page
     * number back.
     */
    private int state = REFRESH;
    private LinearLayoutManager mLayoutManager;
    /**
     * Written by onScrolled on every scroll and read by onScrollStateChanged once scrolling stops.
     */
    private int lastVisibleItem;
    /**
     * Set when a next-page request starts and cleared when its reply is handled or it fails, so a
     * second idle scroll at the bottom does not request the same page again.
     */
    private boolean isMoreLoading = false;
    private static final int PAGE_SIZE = 20;

    /**
     * 1-based page number sent with each request. It is reset to 1 on refresh or a new filter,
     * advanced when another page is asked for and given back when that request fails.
     */
    private int PAGE_INDEX = 1;
    int tabIndex = 0;
    String titleName = "";
    private int sexType;

    /**
     * Starts as an empty map, so the first request carries no filters. It is sent with every
     * request until a ScreenActivity result replaces it.
     */
    private HashMap<String, Object> screenParams = null;

    @Override
    public int getContentLayout() {
        return R.layout.activity_urgent_marriage;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        screenParams = new HashMap<>();
        Intent intent = getIntent();
        tabIndex = intent.getIntExtra("index", 0);
        sexType = intent.getIntExtra("sexType", 0);
        titleName = intent.getStringExtra("name");
        centerText.setText(titleName);
        rightText.setText("筛选");

        // The adapter must exist before the first request, because the reply is delivered to
        // mAdapter.
        initRecyclerView();

        getUrgentMarriesList();

        sendMarries.setVisibility(View.VISIBLE);
    }


    private void initRecyclerView() {

        swiperefreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置进度圈的颜色
        swiperefreshlayout.setColorSchemeResources(R.color.colorPrimary);
        // Two columns per row. The manager is final so the scroll listener below can query it for
        // the last visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        mList = new ArrayList<>();
        // Item clicks look up mList by position, which relies on the adapter keeping
        // its rows in this same list instance.
        mAdapter = new UrgentMarriesAdapter(mList, this, recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The footer stays hidden until a next-page request starts.
        mAdapter.hideFooter();

        //滑动刷新事件
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting REFRESH makes the reply replace the current rows instead of appending to
                // them.
                state = REFRESH;
                PAGE_INDEX = 1;
                getUrgentMarriesList();
                //重置底部加载
                mAdapter.hideFooter();
            }
        });
        //上拉加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // This is true only when the last adapter position is on screen after scrolling
                // stops. For example, with an item count of 20 it matches when position 19 is
                // visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (!isMoreLoading) {
                        // Stops any refresh spinner, so only the footer shows progress for the
                        // next page.
                        swiperefreshlayout.setRefreshing(false);
                        mAdapter.showFooter();
                        state = LOAD_MORE;
                        isMoreLoading = true;
                        // Advanced before the request is sent. loadFailed takes it back if the
                        // request fails.
                        PAGE_INDEX++;
                        getUrgentMarriesList();

                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        mAdapter.setOnRecycleItemClickListener(new BaseRecyclerViewAdapter.onRecycleItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", "" + mList.get(pos).getUser_id());//此处是查看的别人的用户id
                ActivityUtils.startActivity(bundle, ProductDetailActivity.class);
            }
        });


    }

    @Override
    public void initData() {

    }

    private void getUrgentMarriesList() {
        // The token is read fresh from preferences for each request, so a new login is used
        // without restarting this screen.
        String token = SpUtil.getString(UrgentMarriageActivity.this, "token");
        // The request runs on the io scheduler, and its callbacks are delivered on the main thread
        // so they can update views directly.
        RetrofitManager.builder().getFastUsers(sexType, token, screenParams, PAGE_INDEX, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserListEntity entity) {
                        setAdapterInfo(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError " + e);
                        // A network or parsing error ends loading the same way as a refused reply.
                        loadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Code 1 means success, and 401 means the token has expired, which sends the user to login and
     * closes this screen. Any other code leaves the rows and ends loading through loadFailed.
     */
    private void setAdapterInfo(UserListEntity entity) {
        if (entity.getCode() == 1) {
            // The rows are copied into a new list before being handed to the adapter. getData must
            // not return null, because addAll on null throws NullPointerException.
            List<UserListEntity.DataBean> beans = new ArrayList<>();
            beans.addAll(entity.getData());
            // The spinner stops for any successful reply, whether it came from a refresh or a
            // load-more.
            swiperefreshlayout.setRefreshing(false);
            if (beans.size() > 0) {
                swiperefreshlayout.setVisibility(View.VISIBLE);
                tv_data.setVisibility(View.GONE);

                // A refresh replaces every row. A load-more appends its rows and clears the flag,
                // which allows the next bottom scroll to request again.
                if (state == REFRESH) {
                    mAdapter.addRefreshBeans(beans);
                } else {
                    mAdapter.addMoreBeans(beans);
                    isMoreLoading = false;
                }
            } else {
                // An empty page clears the flag and hides the footer. On a refresh, the grid is
                // swapped for the tv_data view, while an empty load-more keeps the rows already
                // shown.
                isMoreLoading = false;
                mAdapter.hideFooter();
                if (state == REFRESH) {
                    tv_data.setVisibility(View.VISIBLE);
                    swiperefreshlayout.setVisibility(View.GONE);
                }

            }
        } else if (entity.getCode() == 401) {
            // The user is sent to LoginBaseActivity, and this screen closes so it cannot keep
            // sending the expired token.
            toast("token失效，请重新登录");
            ActivityUtils.startActivity(LoginBaseActivity.class);
            finish();
        } else {
            loadFailed();
        }
    }

    /**
     * A page that failed or was refused ends loading: the spinner stops, the footer hides, the flag
     * is cleared so the next scroll to the bottom requests again, and a load-more gives its page
     * back so that page is asked for again.
     */
    private void loadFailed() {
        swiperefreshlayout.setRefreshing(false);
        isMoreLoading = false;
        mAdapter.hideFooter();
        if (state == LOAD_MORE) {
            PAGE_INDEX--;
        }
    }


    @OnClick({R.id.base_title, R.id.tv_right_txt, R.id.iv_send_marries})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.tv_right_txt://筛选
                screen();
                break;
            case R.id.iv_send_marries://发布
                // Any stored value other than 1 counts as not a member, which shows the membership
                // dialog instead of publishing.
                int isVip = SpUtil.getInt(this, "is_vip");
                if (isVip != 1) {
                    new OpenMemberDialog().show(UrgentMarriageActivity.this, "开通会员后再进行发布");
                } else {
                    sendMarries();
                }
                break;
        }
    }

    private void sendMarries() {
        String token = SpUtil.getString(this, "token");
        RetrofitManager.builder().signUrgent(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        Log.e(TAG, "sendMarries  " + entity.toString());
                        if (entity.getCode() == 1) {
                            // On any code other than 1, the message from getDes is shown instead.
                            ToastUtils.showShort("发布成功");
                        } else
                            ToastUtils.showShort(entity.getDes());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void screen() {
        Bundle bundle = new Bundle();
        // Passes from = 3 to ScreenActivity.
        bundle.putInt("from", 3);
        Intent intent = new Intent(this, ScreenActivity.class);
        intent.putExtras(bundle);
        // The chosen filters come back through onActivityResult under REQ_SCREEN_CODE.
        ActivityUtils.startActivityForResult(this, intent, REQ_SCREEN_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_SCREEN_CODE) {
            if (data != null && data.getExtras() != null) {
                // The returned map replaces the previous filters as a whole. resultCode is not
                // checked, so any result that carries extras is applied, from the first page.
                screenParams = (HashMap<String, Object>) data.getExtras().getSerializable("screen_result");
                Log.e(TAG, "onActivityResult screenParams " + screenParams);
                // The list restarts at page 1 in REFRESH mode, so the filtered reply replaces the
                // old rows.
                state = REFRESH;
                PAGE_INDEX = 1;
                getUrgentMarriesList();

            }
        }
    }


}
