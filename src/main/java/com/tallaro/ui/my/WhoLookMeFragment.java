/*
 * Shows a paged, pull-to-refresh list of entries fetched from the lookWho endpoint with the stored
 * token, and opens ProductDetailActivity with the tapped entry's user id. bindView registers with
 * EventBus, requests page 1, then wires the layout manager, adapter, refresh listener and scroll
 * listener. A pull to refresh, a "delete" FocusEvent and an idle scroll at the last item each set
 * state and PAGE_INDEX before calling initData. initData snapshots state so its reply either
 * replaces or appends, and it shares isMoreLoading and PAGE_INDEX with the scroll listener.
 * onDestroy undoes the EventBus registration.
 */
package com.tallaro.ui.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.tallaro.MyApp;
import com.tallaro.adapter.BaseRecyclerViewAdapter;
import com.tallaro.adapter.WhoLookMeAdapter;
import com.tallaro.android.R;
import com.tallaro.entity.WhoLookMeEntity;
import com.tallaro.event.FocusEvent;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.base.BaseFragment;
import com.tallaro.ui.home.ProductDetailActivity;
import com.tallaro.widget.SwipeLoadMoreLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 谁看过我
 */
public class WhoLookMeFragment extends BaseFragment {
    @BindView(R.id.look_who_rv)
    RecyclerView lookWhoRv;
    @BindView(R.id.swiperefreshlayout)
    SwipeLoadMoreLayout swiperefreshlayout;

    private static final int REFRESH = 0;//刷新
    private static final int LOAD_MORE = 1;//加载更多
    /**
     * Either REFRESH or LOAD_MORE, and read by initData only at the moment a request is made.
     */
    private int state = REFRESH;//刷新状态记录
    /**
     * Keeps the scroll listener from starting a second load-more while one is in flight; onNext
     * and onError both clear it.
     */
    private boolean isMoreLoading = false;//是否正在加载更多
    private static final int PAGE_SIZE = 10;//每页数据量
    /**
     * One-based page number sent with each request: a refresh resets it to 1, load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int PAGE_INDEX = 1;//页码
    private LinearLayoutManager mLayoutManager;
    private WhoLookMeAdapter mAdapter;
    /**
     * Updated on every onScrolled call and compared with the adapter's item count when scrolling
     * stops.
     */
    private int lastVisibleItem;
    private int totalPageCount = 0;
    /**
     * The same list is handed to the adapter and read by position when an item is clicked.
     */
    private List<WhoLookMeEntity.DataBean> mList=new ArrayList<>();
    public static final String TYPE = "type";

    /**
     * Stores type in the arguments under TYPE.
     */
    public static WhoLookMeFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(TYPE, type);
        WhoLookMeFragment fragment = new WhoLookMeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_focus;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // The request runs on an io thread and its reply is posted to the main thread, so onNext
        // runs after the rest of this method has created mAdapter.
        initData();
        //进度条背景
        swiperefreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置进度条按钮颜色
        swiperefreshlayout.setColorSchemeResources(R.color.colorPrimary);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lookWhoRv.setLayoutManager(mLayoutManager);
        mAdapter = new WhoLookMeAdapter(mList, getActivity(), lookWhoRv, 2);
        lookWhoRv.setAdapter(mAdapter);
        // The footer stays hidden until a load-more begins.
        mAdapter.hideFooter();
        mAdapter.setOnRecycleItemClickListener(new BaseRecyclerViewAdapter.onRecycleItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Bundle extras=new Bundle();
                // The id is turned into a string by concatenating it with an empty string.
                extras.putString("userId",mList.get(pos).getUser_id()+"");
                ActivityUtils.startActivity(extras,ProductDetailActivity.class);
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The state must be set before the request, because onNext decides on replace or
                // append from the state the request was made in.
                state = REFRESH;
                PAGE_INDEX = 1;
                initData();
                mAdapter.hideFooter();
            }
        });

        //RecyclerView滑动监听
        lookWhoRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped with the last adapter position visible;
                // for example, with 10 items it fires when lastVisibleItem is 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()
                        && !isMoreLoading) {
                    // Stops the pull-to-refresh spinner, so during load-more the footer is the
                    // only loading indicator.
                    swiperefreshlayout.setRefreshing(false);
                    mAdapter.showFooter();
                    state = LOAD_MORE;
                    isMoreLoading = true;
                    // Raised before the request, so a list showing page 1 asks for page 2.
                    PAGE_INDEX++;
                    //获取更多数据
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();//当前RecyclerView显示出来的最后一个的item的position
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindView; without it, events would keep reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(FocusEvent event) {
        Log.i("delete:", event.getIsReload());
        // Only the value "delete" reloads from page 1; any other value is just logged.
        if (event.getIsReload().equals("delete")) {
            state = REFRESH;
            PAGE_INDEX = 1;
            initData();
            mAdapter.hideFooter();
        }
    }

    @Override
    public void initData() {
        // A reply is handled by the state its request was made in: a refresh may start while a
        // load-more is still on its way. No reply arrives after the fragment is destroyed.
        final int requestState = state;
        // The token is read fresh for every request, and bindUntilEvent drops the reply once the
        // fragment reaches DESTROY.
        RetrofitManager.builder().lookWho(SpUtil.getString(MyApp.getApplication(), "token"), 0, PAGE_INDEX, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<WhoLookMeEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<WhoLookMeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WhoLookMeEntity entity) {
                        // Only code 1 updates the list. Another code ends the request as an error
                        // does.
                        if (entity.getCode() == 1) {
                            List<WhoLookMeEntity.DataBean> resultList = new ArrayList<WhoLookMeEntity.DataBean>();
                            // Copies the page into a new list before handing it to the adapter.
                            resultList.addAll(entity.getData());
                            swiperefreshlayout.setRefreshing(false);
                            // An empty page ends load more and hides the footer. An empty first
                            // page empties the list.
                            if (resultList.size() > 0 || requestState == REFRESH) {
                                // Makes the list container visible whenever a page is accepted.
                                swiperefreshlayout.setVisibility(View.VISIBLE);
                                if (requestState == REFRESH) {
                                    // A refresh hands the page to addRefreshBeans, while load-more
                                    // appends it with addMoreBeans and then allows the next
                                    // load-more.
                                    mAdapter.addRefreshBeans(resultList);
                                } else {
                                    mAdapter.addMoreBeans(resultList);
                                    isMoreLoading = false;
                                }
                            } else {
                                isMoreLoading = false;
                                mAdapter.hideFooter();
                            }
                        } else {
                            // Routes a non-1 code through onError with a null throwable, so the
                            // same cleanup runs.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing isMoreLoading on failure lets a later scroll to the end request
                        // again, for the failed page unless a refresh has gone back to page 1 since.
                        swiperefreshlayout.setRefreshing(false);
                        isMoreLoading = false;
                        mAdapter.hideFooter();
                        // Lowers the page only if both this request and the current state are
                        // load-more. For example, if page 3 fails, PAGE_INDEX goes back to 2 and
                        // the next scroll asks for 3 again; if a refresh has reset it to 1 in the
                        // meantime, it stays at 1.
                        if (requestState == LOAD_MORE && state == LOAD_MORE) {
                            PAGE_INDEX--;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
