/*
 * Drives the live-course pages, the chat rooms beside them and the buying flow under Robolectric,
 * against the test server and the chat client. It covers the course list with its status labels
 * and countdown, watching a bought live and chatting in its room, paying with no payment app
 * installed, free courses, a visitor sent to login, an order's link to its live, and older pages
 * sharing one room. setUp starts a new process, logs the chat client out and registers the player
 * service. main() then logs a parent in and waits for the chat connection, and live() opens a
 * course and waits for its name. find walks view trees, say and lastRow send and read chat rows,
 * and next checks and starts the screen that a tap led to.
 */
package com.zaldelia.coursepatriarch.ui.activity.live_course;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowProduct;
import com.tencent.liteav.demo.play.SuperPlayerConst;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.service.MyService;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.utils.FragmentCustomManager;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.TestThreeActivity;
import com.zaldelia.coursepatriarch.ui.activity.TestTwoActivity;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.OrderDetailActivity;
import com.zaldelia.coursepatriarch.ui.activity.pay_result.PayResultActivity;
import com.zaldelia.coursepatriarch.ui.fragment.LiveCourseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stubserver.Data;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveCourseTest {
    /**
     * The Robolectric application, used as the context of every intent here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Data data;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        // Logged out so that the connection main() waits for comes from this test's own sign-in.
        EMClient.getInstance().logout(false);
        AppRunner.bindable(MyService.class);
        data = AppRunner.server().data();
    }

    /**
     * Fails unless an activity of the expected class starts within 5000 ms, then starts that
     * intent here, since Robolectric does not launch it on its own.
     */
    private static Activity next(Activity activity, Class<?> expected) throws Exception {
        Intent intent = AppRunner.nextStarted(activity, 5000);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity next = AppRunner.start(intent);
        // a user's pause before the next tap (the click guard lets taps through again)
        AppRunner.idle(300);
        return next;
    }

    /** The main screen as a logged-in parent opens it (it signs in to the chat). */
    private Activity main(String phone, String password) throws Exception {
        AppRunner.loginAs(phone, password);
        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        // Returns only once the chat client reports a connection, within 5000 ms.
        assertTrue(AppRunner.await(() -> EMClient.getInstance().isConnected(), 5000));
        return main;
    }

    /** The live course page as the course list and the order detail open it. */
    private Activity live(String courseId) throws Exception {
        // The extras are the same ones the list and the order detail pass. The wait is for a
        // non-empty course name, which shows that the detail has loaded.
        Activity live = AppRunner.start(new Intent(app, LiveCourseDetailActivity.class).putExtra("courseId", courseId)
                .putExtra("isSpecial", false));
        assertTrue(AppRunner.await(() -> !text(live, R.id.activity_live_course_detail_course_name_text).isEmpty(), 5000));
        return live;
    }

    /** The first view of the type in view's tree (showing the text, when one is given). */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row that the chat list shows last. */
    private static View lastRow(EaseChatMessageList list, int count) {
        // count must be the exact number of messages expected. getView builds a new row for the
        // last message rather than reading the row on screen, so this works even when the list has
        // not laid that row out.
        assertTrue(AppRunner.await(() -> list.getAdapter().getCount() == count, 3000));
        return list.getAdapter().getView(count - 1, null, list);
    }

    /** Types the words into the chat's input menu under root and sends them; returns the chat's row that shows them. */
    private static View say(View root, String words) {
        // the chat's answer to joining the room
        AppRunner.idle(200);
        // The first message list, input field and send-labelled button under root are used, so
        // root is expected to hold a single chat.
        EaseChatMessageList list = find(root, EaseChatMessageList.class, null);
        int before = list.getAdapter().getCount();
        find(root, EditText.class, null).setText(words);
        find(root, Button.class, "发送").performClick();
        // Exactly one new message must appear, and its row must show the words.
        View row = lastRow(list, before + 1);
        assertTrue(find(row, TextView.class, words) != null);
        return row;
    }

    @Test
    public void browseLivesWithCountdownAndOpenOne() throws Exception {
        Activity main = main("13800000001", "123456");
        // a lecture that starts in half an hour
        JSONObject soon = data.insert("lives", JSON.parseObject("{specialId:0,dataType:1,teachType:1,state:1,name:'睡前故事怎么讲',"
                + "typeName:'阅读',coverUrl:'',liveState:0,isFree:1,originalPrice:'0',chatRoomId:'live-room-9',lookNum:12}"));
        // The start time is now + 30 min + 40 s, i.e. 1,840,000 ms ahead and within the hour, so
        // this row shows the countdown; the extra 40 s keeps its minute field at 30 when it is
        // read a few seconds later.
        soon.put("liveStartTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 30 * 60_000 + 40_000)));
        // the older course tab, shown in the main frame as MainActivity shows its tabs
        Field tabs = MainActivity.class.getDeclaredField("mFragmentCustomManager");
        // The tab manager field is private, so it is read through reflection.
        tabs.setAccessible(true);
        // LiveCourseFragment is shown in the main frame the way MainActivity switches tabs.
        Fragment tab = ((FragmentCustomManager) tabs.get(main)).showFragment(R.id.frameLayoutMain, LiveCourseFragment.class);
        assertTrue(AppRunner.await(() -> tab.getView() != null, 3000));
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // Five lives: the seeded ones plus the one inserted above, which the list places second.
        assertTrue(AppRunner.await(() -> list.getAdapter().getItemCount() == 5, 5000));
        String[] names = {"如何读懂孩子的情绪", "睡前故事怎么讲", "幼小衔接家长必修课", "亲子共读入门", "艺术启蒙专题"};
        // Expected status labels by position; an empty string means the label is hidden.
        String[] labels = {"直播中", "即将开始", "", "往期直播", ""};
        for (int i = 0; i < names.length; i++) {
            // Each row is scrolled into view before it is read, since the list binds only rows
            // near the screen; position is a final copy of i for the lambda.
            list.scrollToPosition(i);
            int position = i;
            assertTrue(AppRunner.await(() -> list.findViewHolderForAdapterPosition(position) != null, 3000));
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) row.findViewById(R.id.live_course_list_item_name_text)).getText().toString());
            // The top label shows exactly when a label is expected, and it then carries that text.
            assertEquals(!labels[i].isEmpty(), row.findViewById(R.id.live_course_list_item_top_label).getVisibility() == View.VISIBLE);
            if (!labels[i].isEmpty()) {
                assertEquals(labels[i], ((TextView) row.findViewById(R.id.tvLiveStatus)).getText().toString());
            }
            // the countdown shows for the lecture within the hour only
            assertEquals(i == 1, row.findViewById(R.id.live_course_list_item_count_down_layout).getVisibility() == View.VISIBLE);
        }
        list.scrollToPosition(1);
        assertTrue(AppRunner.await(() -> list.findViewHolderForAdapterPosition(1) != null, 3000));
        // The countdown's minute field on the inserted lecture reads 30.
        assertEquals("30", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.timer_minute)).getText().toString());
        list.scrollToPosition(0);
        assertTrue(AppRunner.await(() -> list.findViewHolderForAdapterPosition(0) != null, 3000));
        // Tapping the first live opens its detail page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = AppRunner.nextStarted(main, 3000);
        assertEquals(LiveCourseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("courseId"));
        // The default of true makes a missing isSpecial fail; userId carries the live's chat room.
        assertFalse(open.getBooleanExtra("isSpecial", true));
        assertEquals("live-room-1", open.getStringExtra("userId"));
    }

    @Test
    public void watchBoughtLiveAndChatInItsRoom() throws Exception {
        // This parent owns paid order 1 for live 1 (see the order detail test), so the live plays
        // for them.
        main("13800000003", "654321");
        Activity live = live("1");
        // A bought live shows its viewer count, plays at once, hides the buy bar and shows the
        // chat.
        assertEquals("126人观看", text(live, R.id.activity_live_course_detail_appointment_person_num_text));
        assertEquals(SuperPlayerConst.PLAYSTATE_PLAY, ((SuperPlayerView) live.findViewById(R.id.superVodPlayerView)).getPlayState());
        assertEquals(View.GONE, live.findViewById(R.id.activity_live_course_detail_bottom_buy_container).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.activity_live_course_detail_chat_container).getVisibility());
        View menu = live.findViewById(R.id.input_menu);
        EaseChatMessageList list = live.findViewById(R.id.message_list);
        int before = list.getAdapter().getCount();
        // The first TextView of the sent row holds the sender's name, which must be this
        // account's.
        assertEquals("赵志强", find(say(live.getWindow().getDecorView(), "老师好，孩子爱发脾气怎么办？"), TextView.class, null).getText().toString());
        // a big expression from the emoji row
        find(menu, Button.class, "表情").performClick();
        // With the emoji panel open, the menu's first ImageView is a big expression; tapping it
        // sends the second new row, which shows an image.
        find(menu, ImageView.class, null).performClick();
        assertTrue(find(lastRow(list, before + 2), ImageView.class, null) != null);
        // the lecturer recommends a course in the room: a product row
        EMMessage product = EMMessage.createTxtSendMessage("推荐课程：幼小衔接家长必修课", "live-room-1");
        // The two attributes mark a product message and name commodity 2. Sent through the client
        // to the room, it becomes the third new row, drawn as a product row whose text adds the
        // commodity number on a second line.
        product.setAttribute("is_extra_product", true);
        product.setAttribute("extra_product_data", "{\"commodityId\":\"2\"}");
        product.setChatType(EMMessage.ChatType.ChatRoom);
        EMClient.getInstance().chatManager().sendMessage(product);
        View productRow = lastRow(list, before + 3);
        assertTrue(productRow instanceof EaseChatRowProduct);
        assertTrue(find(productRow, TextView.class, "推荐课程：幼小衔接家长必修课\n商品编号：2") != null);
    }

    private List<JSONObject> orders(int parentId) {
        return data.where("liveOrders", o -> o.getIntValue("parentId") == parentId);
    }

    /**
     * Waits up to 5000 ms for the latest toast to be message.
     */
    private static boolean toasted(String message) {
        return AppRunner.await(() -> message.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void buyLiveStaysUnpaidWithoutWeChatOrAlipay() throws Exception {
        // Parent 1 has not bought live 1, so the buy bar shows 29.9 and the chat is hidden.
        main("13800000001", "123456");
        Activity live = live("1");
        assertEquals(View.VISIBLE, live.findViewById(R.id.activity_live_course_detail_bottom_buy_container).getVisibility());
        assertEquals("29.9", text(live, R.id.common_pay_bottom_pay_price_text));
        assertEquals(View.GONE, live.findViewById(R.id.activity_live_course_detail_chat_container).getVisibility());
        live.findViewById(R.id.common_pay_bottom_pay_btn).performClick();
        // The price carries through from the detail page to the confirm page and on to the pay
        // center.
        Activity confirm = next(live, ConfirmOrderActivity.class);
        assertEquals("29.9", text(confirm, R.id.common_pay_bottom_pay_price_text));
        confirm.findViewById(R.id.common_pay_bottom_pay_btn).performClick();
        Activity pay = next(confirm, PayCenterActivity.class);
        assertEquals("29.9", text(pay, R.id.common_pay_bottom_pay_price_text));
        pay.findViewById(R.id.common_pay_bottom_pay_btn).performClick();
        // Paying with the preselected method ends in the not-installed toast, yet one order is
        // created at 29.9 with state 3.
        assertTrue(toasted("未安装微信客户端,请使用其他支付方式"));
        assertEquals(1, orders(1).size());
        // The three fields are joined with spaces so that one assertion checks them together.
        assertEquals("29.9 微信支付 3", orders(1).get(0).getString("payMoney") + " " + orders(1).get(0).getString("payStyle")
                + " " + orders(1).get(0).getIntValue("state"));
        // The test switches to the other method and pauses past the click guard. The second tap
        // opens the result page in its failure layout and adds a second order, at index 1, also
        // with state 3.
        pay.findViewById(R.id.activity_pay_center_ali_pay_btn).performClick();
        AppRunner.idle(300);
        pay.findViewById(R.id.common_pay_bottom_pay_btn).performClick();
        Activity result = next(pay, PayResultActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.activity_pay_result_pay_fail_layout).getVisibility());
        assertEquals("支付宝 3", orders(1).get(1).getString("payStyle") + " " + orders(1).get(1).getIntValue("state"));
        // The pay-again button closes the result page.
        result.findViewById(R.id.activity_pay_resule_re_pay_btn).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void visitorSeesTheCoverAndLogsInToBuy() throws Exception {
        // No login here: the visitor sees the cover and the buy bar, and paying starts the login
        // screen.
        Activity live = live("1");
        assertEquals(View.VISIBLE, live.findViewById(R.id.activity_live_course_detail_cover_img).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.activity_live_course_detail_bottom_buy_container).getVisibility());
        live.findViewById(R.id.common_pay_bottom_pay_btn).performClick();
        assertEquals(SecondLoginActivity.class.getName(), AppRunner.nextStarted(live, 3000).getComponent().getClassName());
    }

    @Test
    public void freeLiveIsHadAtOnceAndItsResultLeadsToTheCourses() throws Exception {
        main("13800000001", "123456");
        // Live 3 is free, so the pay tap goes straight to the result page, without the confirm and
        // pay-center steps.
        Activity live = live("3");
        assertEquals("免费", text(live, R.id.common_pay_bottom_pay_price_text));
        live.findViewById(R.id.common_pay_bottom_pay_btn).performClick();
        Activity result = next(live, PayResultActivity.class);
        // Parent 1's first live order is this one, with state 1; the result page shows its code
        // once loaded.
        JSONObject order = orders(1).get(0);
        assertEquals(1, order.getIntValue("state"));
        assertTrue(AppRunner.await(() -> text(result, R.id.activity_pay_result_pay_number_text).equals(order.getString("code")), 5000));
        assertEquals("亲子共读入门", text(result, R.id.activity_pay_result_course_title_text));
        assertEquals("免费 ￥0.0", text(result, R.id.activity_pay_result_pay_way_text) + " " + text(result, R.id.activity_pay_result_pay_money_text));
        result.findViewById(R.id.activity_pay_result_copy_btn).performClick();
        // The copy button puts exactly the order code on the clipboard.
        assertEquals(order.getString("code"), ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString());
        result.findViewById(R.id.mToolbarRightText).performClick();
        Intent courses = AppRunner.nextStarted(result, 3000);
        assertEquals(MainActivity.class.getName(), courses.getComponent().getClassName());
        // The toolbar's right text opens MainActivity on tab 2; the default of 0 makes a missing
        // extra fail.
        assertEquals(2, courses.getIntExtra("tabPosition", 0));
        // the course is the parent's now: no buy bar, its chat room open
        Activity again = live("3");
        assertEquals(View.GONE, again.findViewById(R.id.activity_live_course_detail_bottom_buy_container).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.activity_live_course_detail_chat_container).getVisibility());
    }

    @Test
    public void orderDetailOpensItsLive() throws Exception {
        // another parent's order is not shown
        AppRunner.loginAs("13800000001", "123456");
        // Order 1 belongs to another parent, so parent 1 gets only the not-found toast.
        AppRunner.start(new Intent(app, OrderDetailActivity.class).putExtra("orderId", "1"));
        assertTrue(toasted("订单不存在"));
        AppRunner.loginAs("13800000003", "654321");
        // The owner sees the order number, paid state, payment method and transaction number,
        // along with the product line and its price.
        Activity detail = AppRunner.start(new Intent(app, OrderDetailActivity.class).putExtra("orderId", "1"));
        assertTrue(AppRunner.await(() -> text(detail, R.id.order_detail_order_number_text).equals("L202405201850101"), 5000));
        assertEquals("已支付 微信支付 4200002024052018510211", text(detail, R.id.order_detail_order_state_text) + " "
                + text(detail, R.id.order_detail_pay_way_text) + " " + text(detail, R.id.order_detail_pay_number_text));
        assertEquals("如何读懂孩子的情绪 ￥29.9", text(detail, R.id.order_list_item_product_name_text) + " "
                + text(detail, R.id.order_list_item_product_price_text));
        // The study button opens the live that the order is for.
        detail.findViewById(R.id.order_list_item_go_study_btn).performClick();
        Intent open = AppRunner.nextStarted(detail, 3000);
        assertEquals(LiveCourseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("courseId"));
        assertFalse(open.getBooleanExtra("isSpecial", true));
    }

    @Test
    public void olderChatRoomsWhenAndroidStartsThem() throws Exception {
        main("13800000001", "123456");
        // the older live page: its chat part is EaseChatFragment on the room the extras name
        Activity bak = AppRunner.start(new Intent(app, LiveCourseDetailActivityBak.class).putExtra("playType", 1)
                .putExtra("chatType", 3).putExtra("userId", "live-room-1"));
        // The older page shows its course name even though no courseId extra is passed.
        assertEquals("第一课 我与你陪伴孩子共成长", text(bak, R.id.activity_live_course_detail_course_name_text));
        // say runs inside the page's chat container, so only that chat's list and input are
        // searched.
        say(bak.findViewById(R.id.activity_live_course_detail_chat_container), "旧版直播间");
        // the prototypes: their own room, and the room of the intent's userId
        say(AppRunner.start(new Intent(app, TestThreeActivity.class)).getWindow().getDecorView(), "原型聊天室");
        // This prototype's room comes from the userId extra, which names the same room as the
        // older page.
        View two = AppRunner.start(new Intent(app, TestTwoActivity.class).putExtra("userId", "live-room-1"))
                .findViewById(R.id.activity_test_two_chat_room_view);
        say(two, "控件聊天室");
        // one room: the older page lists what the prototype said there
        EaseChatMessageList bakList = find(bak.findViewById(R.id.activity_live_course_detail_chat_container), EaseChatMessageList.class, null);
        // lastRow gets the current count, so it only fetches the last row; that row must show the
        // message sent from the other page in the same room.
        assertTrue(find(lastRow(bakList, bakList.getAdapter().getCount()), TextView.class, "控件聊天室") != null);
    }
}
