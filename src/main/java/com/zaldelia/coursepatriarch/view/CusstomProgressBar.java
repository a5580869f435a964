/*
 * Wraps a ProgressBar and a percentage label inflated from a layout, and slides the label along
 * the bar to follow the progress. Every constructor inflates through initView, the getters expose
 * both children, and setProgress parses a string such as "45%", sets the bar and then shifts the
 * label once the bar has been measured.
 */
package com.zaldelia.coursepatriarch.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zaldelia.coursepatriarch.R;

/**
 * 自定义ProgressBar
 */

public class CusstomProgressBar extends RelativeLayout {
    private ProgressBar progressBar;
    private AppCompatTextView percentageText;
    private View view;

    public CusstomProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public CusstomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CusstomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CusstomProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's children directly to this RelativeLayout,
        // so the lookups below find them.
        view = LayoutInflater.from(context).inflate(R.layout.cusstom_progress_bar, this);
        // 进度条
        progressBar = view.findViewById(R.id.cusstom_progress_bar);
        // 进度条上的百分比
        percentageText = view.findViewById(R.id.cusstom_progress_bar_progress_value_text);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public AppCompatTextView getPercentageText() {
        return percentageText;
    }


    /**
     * percentageText must be non-null because its text is set before any check; a null or empty
     * string updates the label but leaves the bar alone.
     */
    public void setProgress(final ProgressBar progressBar, final AppCompatTextView percentageText, final String percentStr){
        percentageText.setText(percentStr);
        if(!TextUtils.isEmpty(percentStr) && progressBar != null){
            // Posting delays the work until after layout, when getMeasuredWidth returns real sizes
            // instead of 0.
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    String string = percentStr;
                    // Only the last character is removed, so the percent sign is expected at the
                    // end.
                    if(string.contains("%")){
                        string = string.substring(0, string.length()-1);
                    }
                    try {
                        Double percent = Double.parseDouble(string);
                        // The cast truncates, so "45.7%" gives 45.
                        int percentInt = (int) (percent/100*100);
                        progressBar.setProgress(percentInt);//设置进度

                        float measuredWidth = progressBar.getMeasuredWidth();//获取总长度

                        //动态更改百分比值和位置
                        float marginParams = measuredWidth * (percentInt / 100f) - percentageText.getMeasuredWidth();
                        if (marginParams <= 0) {
                            marginParams = 5f;
                        }

                        // New params replace the label's XML params, so the left margin alone
                        // places it.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins((int) marginParams, 0, 0, 0);

                        percentageText.setLayoutParams(layoutParams);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }


}
