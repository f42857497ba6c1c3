/*
 * Shows a paged list of users in the device's current city, filtered by the sex passed in the
 * arguments and by optional filter parameters. bindView reads the city from the app location,
 * falling back to a fixed default, strips the 市 character and asks the server for that region's
 * id; only a success response stores area_id and loads the list. getCityList requests page
 * PAGE_INDEX of PAGE_SIZE items, and state decides which adapter method receives the page.
 * Pull-to-refresh, scrolling to the end, the retry text, an EventBus filter event and the filter
 * screen's result all lead into these two requests, and failures go through loadFailed.
 */
package com.tallaro.ui.city;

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
import com.tallaro.MyApp;
import com.tallaro.adapter.BaseRecyclerViewAdapter;
import com.tallaro.adapter.CityListAdapter;
import com.tallaro.android.R;
import com.tallaro.entity.RegionIdEntity;
import com.tallaro.entity.UserListEntity;
import com.tallaro.event.BrowseEvent;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.base.BaseFragment;
import com.tallaro.ui.home.ProductDetailActivity;
import com.tallaro.ui.my.LoginBaseActivity;
import com.tallaro.ui.my.ScreenActivity;
import com.tallaro.widget.SwipeLoadMoreLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 同城
 */
public class CityFragment extends BaseFragment {
    private static final String TAG = "CityFragment";
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.tv_right_txt)
    TextView rightText;
    @BindView(R.id.swiperefreshlayout)
    SwipeLoadMoreLayout swiperefreshlayout;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_data)
    TextView tv_data;
    private LinearLayoutManager mLayoutManager;
    private static final int REFRESH = 0;//刷新
    private static final int LOAD_MORE = 1;
    /**
     * The scroll listener sets LOAD_MORE; onRefresh and a new filter set REFRESH. Other reloads
     * reuse whichever mode was set last.
     */
    private int state = REFRESH;//是刷新还是加载更多
    private CityListAdapter mAdapter;
    /**
     * Passed to the CityListAdapter when it is created and read by position in the item click
     * listener.
     */
    List<UserListEntity.DataBean> mList;
    /**
     * Blocks a second load-more while one is pending. It is cleared when a load-more page arrives,
     * a successful response has no items, or the request fails.
     */
    private boolean isMoreLoading = false;
    private static final int PAGE_SIZE = 20;
    /**
     * Page numbers start at 1 and are sent with PAGE_SIZE. Pull-to-refresh and a new filter reset
     * this to 1, and each load-more increments it first (a failed one gives it back). For example,
     * after two load-mores it is 3.
     */
    private int PAGE_INDEX = 1;
    private int totalPageCount = 0;
    /**
     * Starts empty in bindView; BrowseEvent and the filter screen's result replace it whole rather
     * than merging into it, and it is sent with every list request.
     */
    private HashMap<String, Object> screenParams = null;//筛选参数


    /**
     * Stores the sex value in the arguments; bindView reads it back into sexType, so the fragment
     * must be created here or getArguments would be null there.
     */
    public static CityFragment  newInstance(int sex){
        Bundle bundle = new Bundle();
        bundle.putInt("sex",sex);
        CityFragment cityFragment = new CityFragment();
        cityFragment.setArguments(bundle);
        return cityFragment;
    }

    /**
     * 初始化视图，并按定位城市加载数据
     */
    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy, so BrowseEvent posts reach onEvent while the
        // fragment exists.
        EventBus.getDefault().register(this);
        sexType = getArguments().getInt("sex");
        screenParams = new HashMap<>();
        baseTitle.setVisibility(View.GONE);
        centerText.setText("同城");
        rightText.setText("筛选");
        initRecyclerView();
        // MyApp.getLocation() must be non-null here; only its city may be null, in which case the
        // default city is used.
        String city = MyApp.getLocation().getCity();

        if (city != null) {
            Log.i("MyLocationListener", "city " + MyApp.getLocation().getCity());

        } else {
            city = "上海市";
        }
        // replaceAll removes every 市, for example the default 上海市 becomes 上海, which is the form
        // sent to queryRegionId.
        currentCity = city.replaceAll("市", "");
        Log.i("MyLocationListener", "city " + city + "currentCity " + currentCity);
        // The list is not loaded here directly; it starts only after a successful region lookup
        // sets area_id.
        queryRegionId(currentCity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收筛选参数
     *
     * @param event
     */
    @Subscribe
    public void onEvent(BrowseEvent event) {
        // Only a non-empty map reloads, from the first page. A null or empty map still replaces
        // screenParams, so later requests are sent without filters.
        screenParams = event.getMaps() != null ? event.getMaps() : new HashMap<String, Object>();
        if (screenParams != null && screenParams.size() > 0) {
            state = REFRESH;
            PAGE_INDEX = 1;
            getCityList();
        }
    }

    /**
     * Stays 0 until a region lookup succeeds; list requests made before then send 0.
     */
    int area_id;//地区id
    int sexType;//性别

    String currentCity;//所在城市

    /**
     * @param regionName 把定位到的城市传进去获取该城市id
     */
    private void queryRegionId(String regionName) {

        // The stream is bound to the DESTROY event, so a response that arrives after the fragment
        // is destroyed is not delivered.
        RetrofitManager.builder().queryRegionId(regionName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<RegionIdEntity>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Observer<RegionIdEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RegionIdEntity regionIdEntity) {
                // Dismisses the dialog the retry click may have shown, whatever code the response
                // carries.
                hideLoadingDialog();
                // Any other code is ignored: area_id keeps its old value and no list is loaded.
                if (regionIdEntity.getCode() == 1) {//调取成功
                    area_id = regionIdEntity.getData().getArea_id();
                    getCityList();
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        swiperefreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);//背景色
        swiperefreshlayout.setColorSchemeResources(R.color.colorPrimary);//设置进度圈( progress spinner)的颜色
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts with an empty list and a hidden footer; the footer is shown only
        // while a load-more is pending.
        mList = new ArrayList<>();
        mAdapter = new CityListAdapter(mList, getActivity(),recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.hideFooter();
        //设置刷新时动作
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reads the location again, so a changed city is looked up again, and resets the
                // page so the refresh asks for page 1.
                String city = MyApp.getLocation().getCity();
                if (city != null) {
                    Log.i("MyLocationListener", "city " + MyApp.getLocation().getCity());
                } else {
                    city = "上海市";
                }
                currentCity = city.replaceAll("市", "");
                Log.i("MyLocationListener", "city " + city + "currentCity " + currentCity);
                queryRegionId(currentCity);
                state = REFRESH;
                PAGE_INDEX = 1;
                getCityList();
                mAdapter.hideFooter();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires when scrolling stops with the last adapter position visible; for
                // example with getItemCount of 21, scrolling must stop with position 20 visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (!isMoreLoading) {
                        // The swipe spinner is stopped so only the footer shows the load, and
                        // isMoreLoading is set before the request so another idle event cannot
                        // start a second page.
                        swiperefreshlayout.setRefreshing(false);
                        mAdapter.showFooter();
                        state = LOAD_MORE;
                        isMoreLoading = true;
                        PAGE_INDEX++;
                        getCityList();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll, so the idle check above sees the final position.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

        mAdapter.setOnRecycleItemClickListener(new BaseRecyclerViewAdapter.onRecycleItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen gets the user id as a string under userId.
                bundle.putString("userId", mList.get(position).getUser_id() + "");

                ActivityUtils.startActivity(bundle, ProductDetailActivity.class);
            }
        });

    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_city;
    }

    @Override
    public void initData() {
    }

    /**
     * 根据城市id获取城市的用户列表数据
     */
    private void getCityList() {
        // The token is read for each request; the page sent is whatever PAGE_INDEX the caller has
        // already set.
        String token = SpUtil.getString(getActivity(), "token");
        RetrofitManager.builder().getUserCityLists(area_id, sexType, screenParams, token, PAGE_INDEX, PAGE_SIZE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<UserListEntity>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Observer<UserListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserListEntity moreUserEntity) {
                Log.e(TAG, "entity " + moreUserEntity.toString());
                /**
                 * 数据结果转换
                 */
                if (moreUserEntity.getCode() == 1) {//success
                    // The data is copied into a new list before it is handed to the adapter.
                    List<UserListEntity.DataBean> beans = new ArrayList<>();
                    beans.addAll(moreUserEntity.getData());
                    if (beans.size() > 0) {
                        swiperefreshlayout.setVisibility(View.VISIBLE);
                        tv_data.setVisibility(View.GONE);
                        // The adapter method depends only on state, so a reload that leaves state
                        // at LOAD_MORE goes through addMoreBeans.
                        if (state == REFRESH) {
                            mAdapter.addRefreshBeans(beans);

                        } else {
                            mAdapter.addMoreBeans(beans);
                            isMoreLoading = false;
                        }


                    } else {

                        // Only an empty page under REFRESH swaps the list for the no-data text; an
                        // empty load-more page leaves the items already shown in place.
                        isMoreLoading = false;
                        mAdapter.hideFooter();
                        if (state == REFRESH) {
                            tv_data.setVisibility(View.VISIBLE);
                            swiperefreshlayout.setVisibility(View.GONE);

                        }

                    }
                } else if (moreUserEntity.getCode() == 401) {
                    toast("token失效，请重新登录");
                    ActivityUtils.startActivity(LoginBaseActivity.class);
                    getActivity().finish();

                } else {
                    loadFailed();
                }
                // Reached for every response code, including the 401 path.
                swiperefreshlayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError" + e.getMessage());
                // Network and parsing errors take the same path as a refused response.
                loadFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @OnClick({R.id.base_title, R.id.tv_right_txt,R.id.tv_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on base_title do nothing.
            case R.id.base_title:
                break;
            case R.id.tv_data://刷新数据
                // Retrying needs the city set in bindView. The loading dialog shown here closes
                // when the region response or its failure arrives.
                if (currentCity != null) {
                    showLoading();
                    queryRegionId(currentCity);
                }
                break;
            case R.id.tv_right_txt:
                screen();
                break;
        }
    }

    /**
     * 筛选
     */
    private static final int REQ_SCREEN_CODE = 1000;

    /**
     * from is set to 1 for this screen, and REQ_SCREEN_CODE is the request code onActivityResult
     * checks for.
     */
    private void screen() {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 1);
        Intent intent = new Intent(getActivity(), ScreenActivity.class);
        intent.putExtras(bundle);
        ActivityUtils.startActivityForResult(getActivity(), intent, REQ_SCREEN_CODE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked: any extras returned under this request code apply the filter
        // and reload from page 1.
        if (requestCode == REQ_SCREEN_CODE && data != null && data.getExtras() != null) {
            screenParams = (HashMap<String, Object>) data.getExtras().getSerializable("screen_result");
            Log.e(TAG, "onActivityResult screenParams " + screenParams);
            //获取筛选结果
            state = REFRESH;
            PAGE_INDEX = 1;
            getCityList();
        }
        super.onActivityResult(requestCode, resultCode, data);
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


    /**
     * Last visible adapter position, written in onScrolled and read when scrolling goes idle.
     */
    private int lastVisibleItem;
}
