/*
 * Hosts the patriarch course page: it inflates its layout into the BaseFragment container and
 * builds a HuRequest in initView. Its back-handling hooks backOpe and isDirectBack both always
 * return false, and it has a bus-event handler that matches a code-13
 * "REFRESH_PATRIARCH_COURSE_FRAGMENT" event.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatriarchCourseFragment extends BaseFragment {
    private HuRequest huRequest;
    private String[] directBackStrArr = {"showcase/feature", "showcase/homepage"};
    static final int REQUEST_CODE_LOGIN = 17;

    @Override
    public void setContentView(FrameLayout contentView, Bundle savedInstanceState) {
        // The layout is inflated with no parent and then added to the supplied container, as in
        // MyCenterFragment.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_patriarch_course_layout, null);
        contentView.addView(view);
    }

    /**
     * Always returns false, so this fragment never reports a back press as handled.
     */
    public boolean backOpe() {
        return false;
    }

    public boolean isDirectBack() {
        return false;
    }

    /**
     * Arguments use the same "libType" and "objectId" keys as MyCenterFragment.newInstance.
     */
    public static PatriarchCourseFragment newInstance(int styleType, String zjName) {
        PatriarchCourseFragment fragment = new PatriarchCourseFragment();
        Bundle args = new Bundle();
        args.putInt("libType", styleType);
        args.putString("objectId", zjName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        huRequest = new HuRequest();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent busEvent) {
        if (busEvent == null)
            return;
        switch (busEvent.getCode()) {
            case 13:
                if (!TextUtils.isEmpty(busEvent.getName())) {
                    if (busEvent.getName().equals("REFRESH_PATRIARCH_COURSE_FRAGMENT")) {
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
