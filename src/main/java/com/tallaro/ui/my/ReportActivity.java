/*
 * Shows eight fixed report reasons as checkboxes in a two-column grid and keeps at most one of
 * them marked. initData fills mData, which the adapter displays and which its click listener
 * rewrites. The submit button shows a loading dialog, waits two seconds, then shows a success
 * toast and closes the screen; the back title closes it at once.
 */
package com.tallaro.ui.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallaro.adapter.BaseRecycleViewHolder;
import com.tallaro.adapter.BaseRecyclerViewAdapter;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {


    @BindView(R.id.report_recyclerview)
    RecyclerView reportRecyclerview;
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    private ReportAdapter mAdapter;
    /**
     * Shared with the adapter: the listener in convert edits these same objects, then refreshes
     * mAdapter.
     */
    private List<ReportEntity> mData = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        tvCenterText.setText("投诉/举报");
        ReportEntity report1 = new ReportEntity();
        report1.setName("反动非法");
        ReportEntity report2 = new ReportEntity();
        report2.setName("侮辱他人");
        ReportEntity report3 = new ReportEntity();
        report3.setName("滥发广告");
        ReportEntity report4 = new ReportEntity();
        report4.setName("骗取财物");
        ReportEntity report5 = new ReportEntity();
        report5.setName("恶意骚扰");
        ReportEntity report6 = new ReportEntity();
        report6.setName("诋毁红娘");
        ReportEntity report7 = new ReportEntity();
        report7.setName("引人不适");
        ReportEntity report8 = new ReportEntity();
        // Eight entries in this order; the checkbox listener relies on list index matching the
        // row's layout position.
        report8.setName("其他");

        mData.add(report1);
        mData.add(report2);
        mData.add(report3);
        mData.add(report4);
        mData.add(report5);
        mData.add(report6);
        mData.add(report7);
        mData.add(report8);

        // Two columns, so the eight reasons form four rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        reportRecyclerview.setLayoutManager(gridLayoutManager);
        mAdapter = new ReportAdapter(mData, R.layout.item_report, this, reportRecyclerview);
        reportRecyclerview.setAdapter(mAdapter);
        mAdapter.hideFooter();
    }



    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.base_title, R.id.report_submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.report_submit_btn:
                showLoading();
                // The Handler is created on the main thread, so run executes there after 2000 ms
                // and can show the toast and finish.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toast("提交成功");
                        hideLoadingDialog();
                        finish();
                    }
                }, 2000);

                break;
        }
    }


    /**
     * Row model holding a display name and whether it is the chosen reason; isSelection starts
     * false, so no box is checked at first.
     */
    private class ReportEntity {
        private String name;
        private boolean isSelection;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelection() {
            return isSelection;
        }

        public void setSelection(boolean selection) {
            isSelection = selection;
        }
    }

    public class ReportAdapter extends BaseRecyclerViewAdapter {
        public ReportAdapter(List data, int layoutId, Context context, RecyclerView recyclerView) {
            super(data, layoutId, context, recyclerView);
        }

        @Override
        public void convert(final BaseRecycleViewHolder holder, Object item) {
            final ReportEntity report = (ReportEntity) item;
            CheckBox checkBox = (CheckBox) holder.getView(R.id.report_item_cb);
            checkBox.setText(report.getName());
            // The checked state always comes from the model, so a recycled view shows its own
            // row's state.
            checkBox.setChecked(report.isSelection());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets every entry to false except the one at the clicked holder's position,
                    // then redraws. For example, clicking the third box leaves only index 2 true,
                    // and clicking it again keeps it checked.
                    for (int i = 0; i < mData.size(); i++) {
                        if (i == holder.getLayoutPosition()) {
                            mData.get(i).setSelection(true);
                        } else {
                            mData.get(i).setSelection(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
