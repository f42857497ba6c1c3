/*
 * Shows a list of users, one page at a time, for the category picked by the "index" extra, with
 * pull-to-refresh, loading more at the bottom and a filter screen. bindView reads the extras,
 * builds the list through initRecyclerView and asks for page 1. getHomeList passes each request to
 * the fetch method for tabIndex, and every fetch hands its result to setAdapterInfo, or its error
 * to loadFailed, on the main thread. The refresh listener, the scroll listener and
 * onActivityResult share state, PAGE_INDEX and isMoreLoading, and must set them before calling
 * getHomeList because the fetch methods read them when building the request. Tapping a row opens
 * ProductDetailActivity.
 */
package com.tallaro.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.tallaro.adapter.BaseRecyclerViewAdapter;
import com.tallaro.adapter.CityListAdapter;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.UserListEntity;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.my.LoginBaseActivity;
import com.tallaro.ui.my.ScreenActivity;
import com.tallaro.widget.SwipeLoadMoreLayout;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeListActivity extends BaseActivity {

    private static final String TAG = "UrgentMarriageActivity";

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

    private static final int REFRESH = 0; // 刷新
    private static final int LOAD_MORE = 1; // 加载更多
    private static final int REQ_SCREEN_CODE = 1000;

    /**
     * Tells setAdapterInfo what to do with a returned page: REFRESH replaces the rows and
     * LOAD_MORE appends them; loadFailed also reads it to decide whether to give a page back.
     */
    private int state = REFRESH;
    private LinearLayoutManager mLayoutManager;
    private CityListAdapter mAdapter;
    /**
     * Blocks a second page request while one is pending; a code-1 response in setAdapterInfo or
     * loadFailed clears it.
     */
    private boolean isMoreLoading = false;
    /**
     * Updated by onScrolled and read when scrolling stops, to tell whether the bottom was reached.
     */
    private int lastVisibleItem;// 最后一个可见的Item
    /**
     * The same list object given to the adapter constructor; item clicks look rows up in it by
     * position.
     */
    List<UserListEntity.DataBean> mList;
    private static final int PAGE_SIZE = 20; // 每页的个数
    /**
     * 1-based number of the page the next request asks for; the refresh listener and
     * onActivityResult reset it to 1, the scroll listener raises it before asking, and loadFailed
     * lowers it again after a failed load-more.
     */
    private int PAGE_INDEX = 1;
    private int totalPageCount = 0;

    /**
     * From the "index" extra; picks the request in getHomeList and is passed on to
     * ProductDetailActivity.
     */
    int tabIndex = 0;
    String titleName = "";
    /**
     * From the "sexType" extra, default 0; sent with every request, and in getIsSonInLaw it picks
     * between two endpoints.
     */
    int sexType;

    /**
     * Set to an empty map in bindView and replaced by the filter result in onActivityResult; every
     * fetch method sends it as it stands.
     */
    private HashMap<String, Object> screenParams = null;//筛选条件


    @Override
    public void onRetry() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_urgent_marriage;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        Intent intent = getIntent();
        screenParams = new HashMap<>();
        // A missing "index" gives tab 0 and a missing "sexType" gives 0.
        tabIndex = intent.getIntExtra("index", 0);
        sexType = intent.getIntExtra("sexType", 0);
        titleName = intent.getStringExtra("name");
        centerText.setText(titleName);

        rightText.setText("筛选");
        // initRecyclerView must run before getHomeList, because setAdapterInfo and loadFailed use
        // mAdapter, which it creates.
        initRecyclerView();
        getHomeList();
    }

    /**
     * Sends the request for tabIndex using the current PAGE_INDEX and state; tab 6 and any index
     * outside 0 to 7 send nothing, so neither setAdapterInfo nor loadFailed runs for them.
     */
    private void getHomeList() {
        if (tabIndex == 0) {
            getUnMarried();

        } else if (tabIndex == 1) {
            getInBusiness();
        } else if (tabIndex == 2) {
            getIsParents();
        } else if (tabIndex == 3) {
            getIsSonInLaw();
        } else if (tabIndex == 4) {
            getDivorce();
        } else if (tabIndex == 5) {
            getOccupation();
        } else if (tabIndex == 6) {
            // 此标签不请求数据
        } else if (tabIndex == 7) {
            getIsNice();
        }

    }

    private void getIsNice() {
        // Read again for each request, so a token stored after a new login is the one sent.
        String token = SpUtil.getString(this, "token");

        // Asks for page PAGE_INDEX of PAGE_SIZE rows with sexType and screenParams; the work runs
        // on the io scheduler and results come back on the main thread, which setAdapterInfo and
        // loadFailed need because they change views.
        RetrofitManager.builder().getIsNice(sexType, 1, screenParams, token, PAGE_INDEX, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserListEntity value) {

                        // Every response, whatever its code, goes through setAdapterInfo, which
                        // sorts it by code.
                        setAdapterInfo(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors end loading the same way as a refused
                        // response.
                        loadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void getOccupation() {
        String token = SpUtil.getString(this, "token");

        // Same request pattern as getIsNice, but passes 2 where getIsNice passes 1.
        RetrofitManager.builder().getOccupation(sexType, 2, screenParams, token, PAGE_INDEX, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserListEntity value) {

                        setAdapterInfo(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void getDivorce() {
        String token = SpUtil.getString(this, "token");

        // Same as getOccupation except for the endpoint.
        RetrofitManager.builder().getDivorce(sexType, 2, screenParams, token, PAGE_INDEX, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserListEntity value) {

                        setAdapterInfo(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadFailed();
                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }

    private void getIsSonInLaw() {
        String token = SpUtil.getString(this, "token");
        // sexType 0 uses getIsSonInLawMen and any other value uses getIsSonInLaw; both get the
        // same arguments and the same handlers.
        if (sexType == 0) {
            RetrofitManager.builder().getIsSonInLawMen(sexType, 1, screenParams, token, PAGE_INDEX, PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserListEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserListEntity value) {

                            setAdapterInfo(value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadFailed();
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } else {
            RetrofitManager.builder().getIsSonInLaw(sexType, 1, screenParams, token, PAGE_INDEX, PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserListEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserListEntity value) {

                            setAdapterInfo(value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadFailed();
                        }

                        @Override
                        public void onComplete() {


                        }
                    });

        }

    }

    private void getIsParents() {
        String token = SpUtil.getString(this, "token");

        // Same pattern as getIsNice with its own endpoint; onError also logs before calling
        // loadFailed.
        RetrofitManager.builder().getIsParents(sexType, 1, screenParams, token, PAGE_INDEX, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserListEntity value) {

                        setAdapterInfo(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError");
                        loadFailed();

                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }

    private void getInBusiness() {
        String token = SpUtil.getString(this, "token");

        RetrofitManager.builder().getInBusiness(sexType, 1, screenParams, token, PAGE_INDEX, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserListEntity value) {

                        setAdapterInfo(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the throwable itself, then ends loading as the other tabs do.
                        Log.e(TAG, "onError "+e);
                        loadFailed();

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void getUnMarried() {
        String token = SpUtil.getString(this, "token");

        // Tab 0, which is also the default when the "index" extra is missing.
        RetrofitManager.builder().getUnMarried(sexType, 1, screenParams, token, PAGE_INDEX, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserListEntity value) {

                        setAdapterInfo(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initRecyclerView() {

        swiperefreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swiperefreshlayout.setColorSchemeResources(R.color.colorPrimary);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // 创建Adapter，并指定数据集
        mList = new ArrayList<>();
        // The adapter holds mList and the RecyclerView; the footer starts hidden because nothing
        // is loading yet.
        mAdapter = new CityListAdapter(mList, this,recyclerView);
        // 设置Adapter
        recyclerView.setAdapter(mAdapter);
        mAdapter.hideFooter();


        // A pull resets to page 1 in REFRESH mode, so the answer replaces the rows instead of
        // adding to them; the footer is hidden because this is not a load-more.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                state = REFRESH;
                PAGE_INDEX = 1;
                getHomeList();
                mAdapter.hideFooter();
            }
        });

        // 实现RecyclerView底部加载更多
        recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires only when scrolling stops with the last adapter position visible, e.g.
                // position 19 when getItemCount is 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    // isMoreLoading stops a second halt at the bottom from asking for the same
                    // next page while one is pending.
                    if (!isMoreLoading) {
                        // Stops any pull spinner so that only the footer shows progress for this
                        // request.
                        swiperefreshlayout.setRefreshing(false);
                        mAdapter.showFooter();
                        state = LOAD_MORE;
                        isMoreLoading = true;
                        // Raised before getHomeList because the fetch methods read PAGE_INDEX when
                        // building the request; from page 1 this asks for page 2.
                        PAGE_INDEX++;
                        getHomeList();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept current on every scroll, so onScrollStateChanged compares against the
                // position visible when scrolling stops.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

        mAdapter.setOnRecycleItemClickListener(new BaseRecyclerViewAdapter.onRecycleItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle= new Bundle();
                // position indexes mList, the list given to the adapter constructor.
                // The id is passed on as a String.
                bundle.putString("userId", "" +mList.get(position).getUser_id());
                // The tab index goes to ProductDetailActivity along with the user id.
                bundle.putInt("index", tabIndex);
                ActivityUtils.startActivity(bundle, ProductDetailActivity.class);

            }
        });

    }

    /**
     * Runs on the main thread for every tab's response. Code 1 with data replaces the list on
     * REFRESH or appends it on LOAD_MORE. Code 1 with an empty page hides the footer and, on
     * REFRESH only, shows tv_data instead of the list. Code 401 goes to login. Any other code
     * leaves the list and ends loading through loadFailed.
     */
    private void setAdapterInfo(UserListEntity value) {

        if (value.getCode() == 1) {
            // The page's rows are copied into a new list before going to the adapter.
            final List<UserListEntity.DataBean> beans = new ArrayList<>();
            beans.addAll(value.getData());
            // Any code-1 answer stops the pull spinner, with or without rows.
            swiperefreshlayout.setRefreshing(false);
            if (beans.size() > 0) {
                // Rows bring the list back if an earlier empty refresh had hidden it behind
                // tv_data.
                swiperefreshlayout.setVisibility(View.VISIBLE);
                tv_data.setVisibility(View.GONE);
                if (state == REFRESH) {
                    mAdapter.addRefreshBeans(beans);
                } else {
                    mAdapter.addMoreBeans(beans);
                    // Only a load-more clears the flag here; a refresh leaves it as it was.
                    isMoreLoading = false;
                }
            } else {

                // An empty page also ends loading; PAGE_INDEX is not lowered here, so after an
                // empty page 3 the next scroll to the bottom asks for page 4.
                isMoreLoading = false;
                mAdapter.hideFooter();
                // An empty load-more keeps the rows already shown; only an empty first page swaps
                // the list for tv_data.
                if (state == REFRESH) {
                    tv_data.setVisibility(View.VISIBLE);
                    swiperefreshlayout.setVisibility(View.GONE);
                }
            }
        }else if (value.getCode() == 401) {
            toast("token失效，请重新登录");
            // The list is finished so that going back from login does not return to it.
            ActivityUtils.startActivity(LoginBaseActivity.class);
            finish();
        } else {
            // Codes other than 1 and 401 keep the current rows.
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
            // E.g. a failed request for page 3 sets PAGE_INDEX back to 2, so the next scroll to
            // the bottom asks for page 3 again.
            PAGE_INDEX--;
        }
    }


    /**
     * HomeListActivity_ViewBinding wires both ids here through debouncing click listeners;
     * base_title closes the list and tv_right_txt opens the filter screen.
     */
    @OnClick({R.id.base_title, R.id.tv_right_txt})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.tv_right_txt:
                screen();
                break;

        }

    }

    /**
     * 筛选
     */
    private void screen() {
        // "from" is 2 here; REQ_SCREEN_CODE lets onActivityResult pick out this screen's answer.
        Bundle bundle = new Bundle();
        bundle.putInt("from", 2);
        Intent intent = new Intent(this, ScreenActivity.class);
        intent.putExtras(bundle);
        ActivityUtils.startActivityForResult(this, intent, REQ_SCREEN_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result code is accepted as long as an intent with extras comes back; without extras
        // the current filters stay.
        if (requestCode == REQ_SCREEN_CODE && intent != null && intent.getExtras() != null) {
            // The "screen_result" map replaces the previous filters rather than merging with them,
            // through an unchecked cast.
            screenParams = (HashMap<String, Object>) intent.getExtras().getSerializable("screen_result");
            Log.e(TAG, "onActivityResult screenParams " + screenParams);
            // 新的筛选条件从第一页重新加载
            state = REFRESH;
            PAGE_INDEX = 1;
            // The new page goes through setAdapterInfo in REFRESH mode, so it replaces the old
            // rows, and tv_data is shown if nothing matches.
            getHomeList();
        }
    }
}
