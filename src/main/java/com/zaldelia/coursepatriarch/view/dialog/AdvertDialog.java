/*
 * Shows an advert image in a dialog and forwards taps to a caller's listener. showDialog stores
 * the image source and listener before showing the fragment, so both are set by the time initView
 * loads the image with Glide using 4 dp rounded corners. A tap on the image calls toDetail and the
 * close button calls close; onClick itself never dismisses the dialog.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AdvertDialog extends SimpleDialogFragment implements View.OnClickListener {
    /**
     * Filled in by AdvertDialog_ViewBinding before initView uses it.
     */
    @BindView(R.id.advert_dialog_top_icon)
    ImageView topIcon;

    private OnDialogListener mListener;
    /**
     * Passed to Glide as is; set only by showDialog.
     */
    private String adverImg;

    @Override
    public void setContentView(@NonNull LayoutInflater inflater, FrameLayout frameLayout, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.advert_dialog_layout, frameLayout, false);
        frameLayout.addView(v);
    }

    @Override
    public void initView(View view) {
        RequestOptions options = new RequestOptions();
        // 4 dp is converted to pixels for the radius, with a margin of 0 and all four corners
        // rounded.
        options.transforms(new RoundedCornersTransformation(getContext(), CommonUtil.dip2px(getContext(), 4.0F), 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(getContext()).load(adverImg).apply(options).into(topIcon);

        topIcon.setOnClickListener(this);
        // The close button has no bound field, so it is looked up on the inflated view.
        view.findViewById(R.id.advert_dialog_close_btn).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Empty override, so the inherited dismiss handling is not invoked from here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    public void showDialog(FragmentManager fragmentManager, String adverImg, OnDialogListener listener) {
        this.mListener = listener;
        this.adverImg = adverImg;
        show(fragmentManager, TAG);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.advert_dialog_top_icon:
                // With no listener both taps do nothing.
                if (mListener != null) {
                    mListener.toDetail();
                }
                break;

            case R.id.advert_dialog_close_btn:
                if (mListener != null) {
                    mListener.close();
                }
                break;

            default:
                break;
        }

    }

    public interface OnDialogListener {

        void close();

        void toDetail();
    }
}
