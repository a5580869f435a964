/*
 * Builds and shows the app's popup windows: two filter menus for the message list, plus agreement,
 * order-cancel, notification-prompt, leave-class, large-avatar and WeChat-unbind dialogs. Each
 * method inflates a layout, wraps it in a PopupWindow kept in a static field, wires its buttons,
 * then shows it against the passed anchor view, logging instead of throwing if showing fails.
 * Confirming handlers close the window before calling back into the hosting activity, which is
 * cast from the context or passed in, so the caller's activity type is a precondition. The two
 * filter menus both call MyMessageActivity.reSearchDatas with a filter code and call its
 * changeColor whenever they close.
 */
package com.zaldelia.coursepatriarch.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MessageListBean;
import com.zaldelia.coursepatriarch.ui.activity.SettingActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.MyClassListActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyMessageActivity;
import com.zaldelia.coursepatriarch.ui.activity.pay.OrderPaymentActivity;
import com.zaldelia.coursepatriarch.ui.adapter.NoticeClassPopAdapter;
import com.zaldelia.coursepatriarch.view.MyListView;

import java.util.List;

public class PopWindowUtil {
    //消息类型   阅读类型
    private static int classType = 0;
    //消息条件设置
    private static int readType = 2;
    /**
     * classType (0), timeType (1) and readType (2) are passed as the fourth argument of
     * reSearchDatas: 0 from the class menu, 1 from the time menu, 2 from the read-state menu, so
     * the activity receives a different code from each menu.
     */
    private static int timeType = 1;
    /**
     * One reference per popup kind. Each init call overwrites it, and the handlers read the field
     * when clicked, so a handler closes whichever window of that kind was created last, not
     * necessarily the one that holds the button.
     */
    private static PopupWindow noticTimeWindow;
    private static PopupWindow noticClassWindow;
    private static PopupWindow orderCancelWindow;
    private static PopupWindow openMesageWindow;
    private static PopupWindow signOutClassWindow;
    private static PopupWindow bigImageWindow;
    private static PopupWindow xieyiWindow;
    private static PopupWindow wxUnbundWindow;

    /**
     * 选择课程
     *
     * @param context
     * @param mLinearLayout
     */
    public static void initNoticClassWindow(final Context context, LinearLayout mLinearLayout, final List<MessageListBean.ClassBean> classBeans, int type, ImageView iv_pop_empty, String classid, int readtype, int timetype) {
        // Inflated with a null parent, so the root's layout params are dropped and the size comes
        // from the PopupWindow constructor: full width, height of its content.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_notic_class, null);
        noticClassWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noticClassWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg));
        // The adapter shows classBeans in list order, so the click position indexes the same list.
        NoticeClassPopAdapter classPopAdapter = new NoticeClassPopAdapter(context, classBeans);
        MyListView pop_listview = contentView.findViewById(R.id.mlv_class_name);
        pop_listview.setAdapter(classPopAdapter);
        pop_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                noticClassWindow.dismiss();
                // The id and label sent come from the tapped row, not from the outer classid
                // parameter, which this local shadows; a row named Math with mechanism School
                // gives the label "Math(School)". readtype and timetype pass through unchanged.
                String classid = String.valueOf(classBeans.get(position).getId());
                String classname = classBeans.get(position).getName() + "(" + classBeans.get(position).getMechanismName() + ")";
                ((MyMessageActivity) context).reSearchDatas(classid, readtype, timetype, classType, classname);
                // Hides iv_pop_empty once a class has been chosen; the outside-touch path leaves
                // it as it was.
                iv_pop_empty.setVisibility(View.GONE);
            }
        });
        // Runs however the window closes, whether by a row tap or a touch outside, so the
        // activity's changeColor is always called when the menu goes away.
        noticClassWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((MyMessageActivity) context).changeColor();
            }
        });
        // Together with the background drawable set above, this lets a touch outside the popup
        // dismiss it.
        noticClassWindow.setOutsideTouchable(true);
        noticClassWindow.setAnimationStyle(R.style.notice_pop_animation);
        try {
            // With NO_GRAVITY the offsets count from the top-left of the anchor's window, so type
            // is the y position in pixels and x is always 0.
            noticClassWindow.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, type);
        } catch (Exception e) {
            // Any exception while showing is logged and swallowed; the caller continues and no
            // popup appears.
            FeiLogUtil.i("fei", e.toString());

        }
    }

    /**
     * 选择报告时间
     *
     * @param context
     * @param mLinearLayout
     */
    public static void initNoticTimePopWindow(final Context context, LinearLayout mLinearLayout, int types, int type, ImageView iv_pop_empty, String classid, int readtype, int timetype) {
        // types chooses the menu: 0 builds a four-entry time filter and 1 a three-entry read-state
        // filter. Any other value keeps the layout's default texts, and then every button only
        // closes the window and hides iv_pop_empty.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_notic_tme, null);
        noticTimeWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noticTimeWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg));
        //按钮一
        TextView tv_text_one = contentView.findViewById(R.id.tv_text_one);
        tv_text_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticTimeWindow.dismiss();
                iv_pop_empty.setVisibility(View.GONE);
                // Time menu: keeps readtype and sends a time code, 1 all, 2 week, 3 month, 4 early
                // for buttons one to four, with timeType as the fourth argument. Read menu: keeps
                // timetype and sends a read code with readType, -1 all, 1 read, 0 unread for
                // buttons one to three.
                switch (types) {
                    case 0:
                        ((MyMessageActivity) context).reSearchDatas(classid, readtype, 1, timeType, context.getResources().getString(R.string.notice_all_time));
                        break;
                    case 1:
                        ((MyMessageActivity) context).reSearchDatas(classid, -1, timetype, readType, context.getResources().getString(R.string.notice_all_type));
                        break;
                }
            }
        });
        //按钮二
        TextView tv_text_two = contentView.findViewById(R.id.tv_text_two);
        tv_text_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticTimeWindow.dismiss();
                iv_pop_empty.setVisibility(View.GONE);
                switch (types) {
                    case 0:
                        ((MyMessageActivity) context).reSearchDatas(classid, readtype, 2, timeType, context.getResources().getString(R.string.notice_week_time));
                        break;
                    case 1:
                        ((MyMessageActivity) context).reSearchDatas(classid, 1, timetype, readType, context.getResources().getString(R.string.notice_read_type));
                        break;
                }
            }
        });
        //按钮三
        TextView tv_text_three = contentView.findViewById(R.id.tv_text_three);
        tv_text_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticTimeWindow.dismiss();
                iv_pop_empty.setVisibility(View.GONE);
                switch (types) {
                    case 0:
                        ((MyMessageActivity) context).reSearchDatas(classid, readtype, 3, timeType, context.getResources().getString(R.string.notice_month_time));
                        break;
                    case 1:
                        ((MyMessageActivity) context).reSearchDatas(classid, 0, timetype, readType, context.getResources().getString(R.string.notice_unread_type));
                        break;
                }
            }
        });
        //按钮四
        TextView tv_text_four = contentView.findViewById(R.id.tv_text_four);
        tv_text_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticTimeWindow.dismiss();
                iv_pop_empty.setVisibility(View.GONE);
                // In the read menu this button is set GONE by the label switch below; its read
                // case passes readtype and timetype unchanged under the all-type label.
                switch (types) {
                    case 0:
                        ((MyMessageActivity) context).reSearchDatas(classid, readtype, 4, timeType, context.getResources().getString(R.string.notice_early_time));
                        break;
                    case 1:
                        ((MyMessageActivity) context).reSearchDatas(classid, readtype, timetype, readType, context.getResources().getString(R.string.notice_all_type));
                        break;
                }
            }
        });
        // Labels are set after the handlers are attached, but the handlers use only types and the
        // captured codes, never the button text.
        switch (types) {
            case 0:
                tv_text_one.setText(context.getResources().getString(R.string.notice_all_time));
                tv_text_two.setText(context.getResources().getString(R.string.notice_week_time));
                tv_text_three.setText(context.getResources().getString(R.string.notice_month_time));
                tv_text_four.setText(context.getResources().getString(R.string.notice_early_time));
                break;
            case 1:
                tv_text_one.setText(context.getResources().getString(R.string.notice_all_type));
                tv_text_two.setText(context.getResources().getString(R.string.notice_read_type));
                tv_text_three.setText(context.getResources().getString(R.string.notice_unread_type));
                tv_text_four.setVisibility(View.GONE);
                break;
        }
        // Same close behaviour as the class menu: every dismissal, including outside touches,
        // calls changeColor.
        noticTimeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((MyMessageActivity) context).changeColor();
            }
        });
        noticTimeWindow.setOutsideTouchable(true);
        noticTimeWindow.setAnimationStyle(R.style.notice_pop_animation);
        try {
            // As in the class menu, type is the y offset from the top of the anchor's window.
            noticTimeWindow.showAtLocation(mLinearLayout, Gravity.NO_GRAVITY, 0, type);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());

        }
    }

    /**
     * 协议弹窗
     *
     * @param context
     * @param mLinearLayout
     */
    public static void initXieyiWindow(final Context context, RelativeLayout mLinearLayout) {
        // A full-screen agreement overlay, centred on the anchor's window; both size arguments are
        // MATCH_PARENT, so it covers the whole window.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_xieyi, null);
        xieyiWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        xieyiWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg));
        // Tapping the backdrop layout closes the overlay without any callback to the caller.
        ConstraintLayout xieyi = contentView.findViewById(R.id.cl_xieyi_bg);
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xieyiWindow.dismiss();
            }
        });
        TextView tv_context = contentView.findViewById(R.id.tv_context);
        tv_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putInt("WEB_PAGE_TYPE", 4);
            }
        });
        // The confirm button only closes the overlay; nothing is reported back to the caller.
        TextView sure = contentView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xieyiWindow.dismiss();
            }
        });
        try {
            xieyiWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());

        }
    }

    /**
     * 取消订单弹窗
     *
     * @param context
     * @param mLinearLayout
     */
    public static void initOrderCancelWindow(final Context context, RelativeLayout mLinearLayout) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_order_cancel, null);
        orderCancelWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        orderCancelWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg));
        // The backdrop listener does nothing, so tapping it leaves the dialog open; only the
        // cancel and confirm buttons close it.
        RelativeLayout cancel = contentView.findViewById(R.id.cl_dingdan_bg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        TextView bt_cancel = contentView.findViewById(R.id.cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCancelWindow.dismiss();
            }
        });
        TextView sure = contentView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then asks the payment screen to cancel the order. context must be
                // an OrderPaymentActivity; the cast is checked only when this button is pressed.
                orderCancelWindow.dismiss();
                ((OrderPaymentActivity) context).cancelPayOrder();
            }
        });
        try {
            orderCancelWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());

        }
    }

    /**
     * 打开弹窗
     *
     * @param context
     * @param mLinearLayout
     */
    public static void initopenMesageWindow(final Context context, LinearLayout mLinearLayout) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_open_message, null);
        openMesageWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        openMesageWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg));
        // As in the order dialog, taps on the backdrop are consumed and leave it open; iv_close
        // and tv_go_open are the only ways out.
        RelativeLayout cancel = contentView.findViewById(R.id.cl_dingdan_bg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMesageWindow.dismiss();
            }
        });
        TextView tv_go_open = contentView.findViewById(R.id.tv_go_open);
        tv_go_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMesageWindow.dismiss();
                // After closing, sends the user to the notification settings through
                // NotificationUtil.
                NotificationUtil.jumpSettingMessage(context);
            }
        });
        try {
            openMesageWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());

        }
    }

    /**
     * 退课弹窗
     *
     * @param context
     * @param mLinearLayout
     */
    public static void initSignOutClassWindow(final MyClassListActivity activity, final Context context, TextView mLinearLayout, final int position) {
        // context is used for inflation and resources and activity for the callback; here, unlike
        // the order dialog, tapping the backdrop also closes the window.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_sign_out_class, null);
        signOutClassWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        signOutClassWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg));
        RelativeLayout cancel = contentView.findViewById(R.id.cl_dingdan_bg);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signOutClassWindow.dismiss();
            }
        });
        TextView bt_cancel = contentView.findViewById(R.id.cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signOutClassWindow.dismiss();
            }
        });
        TextView sure = contentView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signOutClassWindow.dismiss();
                // The list position is handed to exitClass exactly as given, once the user has
                // confirmed.
                activity.exitClass(position);
            }
        });
        try {
            signOutClassWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());

        }
    }

    /**
     * 显示大头像弹窗
     *
     * @param context
     * @param imgurl
     * @param mLinearLayout
     */
    public static void initbigImageWindow(final Context context, String imgurl, TextView mLinearLayout) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_big_image, null);
        bigImageWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bigImageWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg));
        ImageView iv_image = contentView.findViewById(R.id.iv_image);
        // Loads imgurl into the enlarged image through LoadPhotoUtils; a tap on the image or on
        // the back icon closes the viewer.
        LoadPhotoUtils.loadPhoto(context, imgurl, iv_image);
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigImageWindow.dismiss();
            }
        });
        ImageView iv_back = contentView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigImageWindow.dismiss();
            }
        });
        try {
            bigImageWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());

        }
    }

    /**
     * 微信解绑弹窗
     *
     * @param context
     * @param mLinearLayout
     */
    public static void wxUnbundWindow(final SettingActivity activity, final Context context, TextView mLinearLayout) {
        // Reuses the leave-class layout and replaces its title and button texts, so that layout
        // must keep the ids tv_title, cl_dingdan_bg, cancel and sure.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_sign_out_class, null);
        wxUnbundWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wxUnbundWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg));
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(context.getResources().getString(R.string.wx_unbind));
        RelativeLayout cl_dingdan_bg = contentView.findViewById(R.id.cl_dingdan_bg);
        cl_dingdan_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxUnbundWindow.dismiss();
            }
        });
        TextView bt_cancel = contentView.findViewById(R.id.cancel);
        // Only the label changes; this button still just closes the dialog, as does a tap on the
        // backdrop.
        bt_cancel.setText(context.getResources().getString(R.string.pop_dingdan_true));
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxUnbundWindow.dismiss();
            }
        });
        TextView sure = contentView.findViewById(R.id.sure);
        sure.setText(context.getResources().getString(R.string.sure_bind));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxUnbundWindow.dismiss();
                // Unbinding runs only from the confirm button, after the dialog has closed.
                activity.unBindWx();
            }
        });
        try {
            wxUnbundWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());

        }
    }
}
