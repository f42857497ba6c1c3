/*
 * Shows the user's messages in a pull-to-refresh, paged list and lets a row be opened or deleted.
 * A pull-to-refresh, or a scroll that settles on the last item, sets state and PAGE_INDEX and then
 * calls initData. initData fetches PAGE_SIZE items of that page with the stored token. When the
 * reply arrives, state decides whether it replaces the list or is appended, and isMoreLoading
 * keeps a second load-more from starting while one is pending. A successful delete reloads from
 * page 1. Request subscriptions end on the fragment's DESTROY event.
 */
package com.tallaro.ui.msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tallaro.MyApp;
import com.tallaro.adapter.BaseRecyclerViewAdapter;
import com.tallaro.adapter.MsgListAdapter;
import com.tallaro.android.R;
import com.tallaro.entity.BaseEntity;
import com.tallaro.entity.MsgEntity;
import com.tallaro.event.CityEvent;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.base.BaseFragment;
import com.tallaro.widget.SlideRecyclerView;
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

public class MsgFragment extends BaseFragment {

    /**
     * REFRESH and LOAD_MORE are the two values of state. onNext reads state to choose between
     * replacing and appending, and loadFailed reads it to decide whether to give a page back.
     */
    private static final int REFRESH = 0;
    private static final int LOAD_MORE = 1;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_right_txt)
    TextView rightTxt;
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeLoadMoreLayout swiperefreshlayout;
    private LinearLayoutManager mLayoutManager;
    private MsgListAdapter mAdapter;
    private List<MsgEntity.DataBean> mList = new ArrayList<>();
    /**
     * Starts as REFRESH, so a load made before any scroll or pull replaces the list.
     */
    private int state = REFRESH;
    /**
     * True from the start of a load-more until its reply or failure is handled. The scroll
     * listener checks it so the next page is not requested twice.
     */
    private boolean isMoreLoading = false;
    /**
     * Last completely visible adapter position, updated on every scroll callback. It is -1
     * (RecyclerView.NO_POSITION) when no item is fully visible.
     */
    private int lastVisibleItem;
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based page number sent to getMsgList. Pull-to-refresh resets it to 1 and each load-more
     * raises it by one before the request; a failed load-more gives it back.
     */
    private int PAGE_INDEX = 1;
    private int totalPageCount = 0;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static MsgFragment newInstance(){
        Bundle args = new Bundle();
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        initRecyclerView();
        baseTitle.setVisibility(View.GONE);
        tvCenterText.setText("消息");
    }

    /**
     * Sets up a vertical layout, an adapter built over mList, and listeners for pulling, paging,
     * tapping and deleting. The tap listeners index mList with the adapter position, so rows and
     * mList must stay in the same order.
     */
    private void initRecyclerView() {
        swiperefreshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swiperefreshlayout.setColorSchemeResources(R.color.colorPrimary);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new MsgListAdapter(mList, getActivity(), recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The footer starts hidden, and only the load-more path shows it.
        mAdapter.hideFooter();

        //下拉刷新
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Returns to page 1 before initData runs. The footer is hidden afterwards in case
                // a load-more had shown it.
                state = REFRESH;
                PAGE_INDEX = 1;
                initData();
                mAdapter.hideFooter();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops on the last item. For example, if the adapter
                // reports 10 items and the last fully visible position is 9, then 9 + 1 == 10 and
                // the next page is requested, unless isMoreLoading is already set.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisibleItem + 1) == mAdapter.getItemCount() &&!isMoreLoading) {
                    swiperefreshlayout.setRefreshing(false);
                    mAdapter.showFooter();
                    state = LOAD_MORE;
                    isMoreLoading = true;
                    // The page is raised before the request is sent. For example, with pages 1 and
                    // 2 shown, PAGE_INDEX goes from 2 to 3 and page 3 is requested. If that
                    // request fails, loadFailed sets it back to 2. If page 3 comes back empty, it
                    // stays at 3, so the next scroll asks for page 4.
                    PAGE_INDEX++;
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastCompletelyVisibleItemPosition();
            }
        });
        mAdapter.setOnRecycleItemClickListener(new BaseRecyclerViewAdapter.onRecycleItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The article id is sent as an int under the same "articalId" key that WebActivity
                // reads.
                intent.putExtra("articalId",mList.get(position).getArticle_id());
                Log.i("articalId",mList.get(position).getArticle_id()+"");
                getActivity().startActivity(intent);
            }
        });

        mAdapter.setOnDeleteClickListener(new MsgListAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                // Deletes by the row's article id. mList only changes through the page-1 reload
                // that follows a code 1 reply.
                delMsg(mList.get(position).getArticle_id());
            }
        });
    }

    /**
     * Sends a delete for one article with the stored token. bindUntilEvent(DESTROY) ends the
     * subscription when the fragment is destroyed, so no callback runs after that.
     */
    private void delMsg(int articalId){
        showLoading();
        RetrofitManager.builder().delMsg(SpUtil.getString(MyApp.getApplication(),"token"),articalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        hideLoadingDialog();
                        // Only code 1 counts as success. initData then reloads the first page.
                        if (entity.getCode() == 1) {
                            toast("删除成功");
                            recyclerView.closeMenu();
                            state = REFRESH;
                            PAGE_INDEX = 1;
                            initData();
                        }
                    }
                });
    }

    /**
     * Requests page PAGE_INDEX. Callers set state and PAGE_INDEX before calling, and state is read
     * when the reply arrives, not when the request is sent.
     */
    @Override
    public void initData() {
        showLoading();
        RetrofitManager.builder().getMsgList(SpUtil.getString(getActivity(), "token"), PAGE_INDEX, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<MsgEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<MsgEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MsgEntity entity) {
                        hideLoadingDialog();
                        // Only code 1 changes the list; other codes end loading through
                        // loadFailed.
                        if (entity.getCode() == 1) {
                            swiperefreshlayout.setRefreshing(false);
                            // entity.getData() must not be null on a code 1 reply, since addAll
                            // throws on a null collection.
                            List<MsgEntity.DataBean> addList = new ArrayList<>();
                            addList.addAll(entity.getData());
                            swiperefreshlayout.setRefreshing(false);

                            // An empty page ends paging: the footer is hidden and the flag
                            // cleared. PAGE_INDEX keeps its incremented value. An empty first
                            // page empties the list.
                            if (addList.size() > 0 || state == REFRESH) {
                                swiperefreshlayout.setVisibility(View.VISIBLE);
                                if (state == REFRESH) {
                                    // A refresh passes the page to addRefreshBeans and an append
                                    // passes it to addMoreBeans. isMoreLoading is cleared only on
                                    // the append branch, because only the scroll listener ever
                                    // sets it.
                                    mAdapter.addRefreshBeans(addList);
                                } else {
                                    mAdapter.addMoreBeans(addList);
                                    isMoreLoading = false;
                                }
                            } else {
                                isMoreLoading = false;
                                mAdapter.hideFooter();
                            }
                            // Counts items with read_status 0 in the whole list shown and posts
                            // that number in a CityEvent.
                            int unreadCount = 0;
                            for (MsgEntity.DataBean dataBean : mList) {
                                if (dataBean.getRead_status() == 0) {
                                    unreadCount++;
                                }
                            }
                            EventBus.getDefault().post(new CityEvent(unreadCount));
                        } else {
                            loadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request posts an unread count of 0, while a refused reply with
                        // a code other than 1 posts nothing.
                        EventBus.getDefault().post(new CityEvent(0));
                        hideLoadingDialog();
                        loadFailed();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_msg;
    }
}
