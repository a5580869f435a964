/*
 * Shows a vertical list of images through SimpleImageListAdapter. The list is filled in initView
 * with ten copies of one fixed image URL, and nothing is requested in initData.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.ui.adapter.SimpleImageListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseIntroFragment extends BaseFragment {
    @BindView(R.id.fragment_course_intro_recycer_view)
    RecyclerView recyclerView;

    private HuRequest huRequest;
    private SimpleImageListAdapter adapter;
    /**
     * Image URLs, one per row; the adapter is built on this same list.
     */
    private List<String> dataBeans = new ArrayList<>();


    @Override
    public void setContentView(FrameLayout container, Bundle savedState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_course_intro_layout, null);
        container.addView(rootView);
    }

    public static CourseIntroFragment newInstance(String objectId) {
        CourseIntroFragment fragment = new CourseIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("objectId", objectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        huRequest = HuRequest.getInstance();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Adds the same URL ten times, so the list always has ten identical rows.
        for (int i = 0; i < 10; i++) {
            dataBeans.add("http://u5.a.yximgs.com/upic/2017/04/18/16/BMjAxNzA0MTgxNjAxMjlfMTY3MzI3NTA1XzIwMDYxMjU2MDZfMV8z.jpg");
        }
        adapter = new SimpleImageListAdapter(getContext(), dataBeans);
        // The vertical LinearLayoutManager stacks the images one under another.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * No loading is done here; the rows are already filled in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Click handling required by BaseFragment; this fragment takes no action.
     */
    @Override
    public void onClick(View view) {

    }
}
