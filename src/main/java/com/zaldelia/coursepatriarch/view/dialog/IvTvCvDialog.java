/*
 * Shows a confirm dialog with a top image, a title, optional content text and cancel and confirm
 * buttons, built on SimpleDialogFragment. showDialog stores the four texts and the listener in
 * fields, then shows the fragment under TAG. Later, setContentView inflates the layout and
 * initView copies those fields into the views that IvTvCvDialog_ViewBinding fills from the
 * @BindView ids. Button taps go to OnDialogListener. Neither handler in this class dismisses the
 * dialog.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.zaldelia.coursepatriarch.R;

public class IvTvCvDialog extends SimpleDialogFragment implements View.OnClickListener {


    @BindView(R.id.dialog_top_img)
    ImageView topImg;//顶部图片
    @BindView(R.id.dialog_title_text)
    AppCompatTextView mDialogTitleText;//标题
    @BindView(R.id.dialog_content_text)
    AppCompatTextView mDialogContent;//内容
    @BindView(R.id.dialog_cancel_btn)
    AppCompatTextView mDialogCancel;//取消按钮
    @BindView(R.id.dialog_confirm_btn)
    AppCompatTextView mDialogCertain;//确定按钮


    private String title;
    private String textContent;
    private String textCancel;
    private String textConfirm;


    private OnDialogListener mListener;

    public IvTvCvDialog() {
    }

    @Override
    public void setContentView(@NonNull LayoutInflater inflater, FrameLayout frameLayout, Bundle savedInstanceState) {
        // The frame is passed so the root gets layout parameters, but it is not attached until the
        // explicit addView.
        View root = inflater.inflate(R.layout.dialog_iv_cv_tv_layout,frameLayout,false);
        frameLayout.addView(root);
    }

    @Override
    public void initView(View rootView) {
        // The fields are filled only by showDialog. If it was not used, the views are given null
        // and show as empty.
        mDialogTitleText.setText(title);
        mDialogContent.setText(textContent);
        mDialogCancel.setText(textCancel);
        mDialogCertain.setText(textConfirm);
        rootView.findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
        rootView.findViewById(R.id.dialog_confirm_btn).setOnClickListener(this);
        // The content line is hidden when the text is null or empty, leaving only the title and
        // buttons.
        mDialogContent.setVisibility(TextUtils.isEmpty(textContent) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    public void showDialog(FragmentManager fm, String title, String textContent, String textCancel, String textConfirm, OnDialogListener listener) {
        this.title = title;
        this.textContent = textContent;
        this.textCancel = textCancel;
        this.textConfirm = textConfirm;
        this.mListener = listener;
        show(fm,TAG);

    }

    // 标题固定为“提醒”
    public void showDialog(FragmentManager fm , String content,OnDialogListener listener) {
        showDialog(fm,"提醒",content,"取消","确定",listener);
    }


    @Override
    public void onClick(View v) {
        // A null listener makes both buttons do nothing here.
        OnDialogListener listener = mListener;
        switch (v.getId()){
            case R.id.dialog_cancel_btn:
                if (listener != null){
                    listener.cancel();
                }
                break;
            case R.id.dialog_confirm_btn:
                if (listener != null){
                    listener.confirm();
                }
                break;
        }
    }
    /**
     * 对话框按钮点击回调接口
     */
    public interface OnDialogListener{
        void cancel();
        void confirm();
    }
}
