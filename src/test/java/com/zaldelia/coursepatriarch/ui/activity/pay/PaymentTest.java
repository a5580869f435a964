/*
 * Covers buying a package and handling its orders against the stub server. checkout() opens the
 * package page, taps buy, and rebuilds the checkout with the catalog extras. It keeps the
 * ActivityController so a test can pause and resume the checkout later. WeChat's answer is fed in
 * by calling onResp on WXPayEntryActivity. The tests then check the orders, addresses and order
 * states in the server's store, along with the screens each step opens: the pay result, the
 * address list and form, and the order list, detail and payment pages.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyBuyActivity;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Data;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Data data;
    /**
     * The controller is set by checkout() so that the cancel test can drive the checkout's
     * lifecycle after WeChat answers.
     */
    private ActivityController<PaymentClassActivity> checkout;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        // The store is fetched after newProcess, so each test reads the server of its own process.
        data = AppRunner.server().data();
    }

    private static boolean toasted(String message) {
        // This returns rather than asserts, so each caller's assertTrue marks the failing step.
        return AppRunner.await(() -> message.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Waits for the list to show the row and returns its view. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The holder stays null until the list has bound that position. Waiting first keeps the
        // lookup below from throwing.
        assertTrue(AppRunner.await(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Activity next(Activity activity, Class<?> expected) throws Exception {
        Intent intent = AppRunner.nextStarted(activity, 3000);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The expected class is checked before the intent is started, so a wrong navigation fails
        // here instead of in later lookups.
        return AppRunner.start(intent);
    }

    /** The package's page, as the pay result opens it, then its buy button; the checkout with the package's price list. */
    private Activity checkout(String packageId, String title, String price, int enclosure) throws Exception {
        // The same id goes into both specialColumnId and packageId, and the buy intent must carry
        // that packageId forward.
        Activity video = AppRunner.start(new Intent(app, SchoolVideoActivity.class).putExtra("courseType", 2)
                .putExtra("isAudio", false).putExtra("specialColumnId", packageId).putExtra("packageId", packageId));
        video.findViewById(R.id.tv_buy).performClick();
        Intent buy = AppRunner.nextStarted(video, 3000);
        assertEquals(PaymentClassActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(packageId, buy.getStringExtra("packageId"));
        // the catalog's fields (title, price, material), which SchoolVideoActivity passes once its catalog has loaded
        checkout = Robolectric.buildActivity(PaymentClassActivity.class, buy.putExtra("packageTitle", title).putExtra("price", price)
                .putExtra("realPrice", price).putExtra("enclosure", enclosure).putExtra("packageCover", "")).setup();
        Activity checkout = this.checkout.get();
        // Waiting for the first term row means the price list has loaded before the caller taps
        // anything.
        row(checkout, R.id.rlv_long_time, 0);
        return checkout;
    }

    private List<JSONObject> orders(int parentId) {
        return data.where("orders", o -> o.getIntValue("parentId") == parentId);
    }

    private JSONObject newest(int parentId) {
        List<JSONObject> orders = orders(parentId);
        // The last matching row is taken as the newest. An empty list throws here.
        return orders.get(orders.size() - 1);
    }

    /** WeChat's answer to the pay request, as the WeChat app hands it to WXPayEntryActivity. */
    private static Activity weChatAnswers(int errCode) {
        // Only create() is run, because onResp is called directly and the entry screen never needs
        // to resume.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        // In the WeChat SDK, 0 means paid and -2 means the user cancelled; these two values drive
        // the tests below.
        resp.errCode = errCode;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void buyTermLeavesOrderUnpaidWithoutWeChat() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        Activity checkout = checkout("3", "钢琴进阶课程", "199", 2);
        RecyclerView terms = checkout.findViewById(R.id.rlv_long_time);
        assertEquals(3, terms.getAdapter().getItemCount());
        // Picking the second term, 12 months, changes the shown price to 599.
        row(checkout, R.id.rlv_long_time, 1).performClick();
        assertEquals("价格：￥599/12个月", text(checkout, R.id.tv_school_video_price));
        int before = orders(1).size();
        checkout.findViewById(R.id.tv_buy).performClick();
        // The test environment has no WeChat, so paying stops with this toast. The order is still
        // created first, with state 3, a prepayId starting with "wx", and the chosen price and
        // unit, and no screen opens.
        assertTrue(toasted("请先安装微信"));
        assertEquals(before + 1, orders(1).size());
        JSONObject order = newest(1);
        assertEquals("599", order.getString("realPrice"));
        assertEquals("12个月", order.getString("buyUnit"));
        assertEquals(3, order.getIntValue("state"));
        assertTrue(order.getString("prepayId").startsWith("wx"));
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }

    @Test
    public void weChatPaidShowsResultAndBackToPackage() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        checkout("3", "钢琴进阶课程", "199", 2);
        // On success the entry activity itself starts the result screen. The shown amount matches
        // the 199 price the checkout was given.
        Activity result = next(weChatAnswers(0), PayResultSecondActivity.class);
        assertEquals("支付成功", text(result, R.id.tv_pay_text));
        assertEquals("199元", text(result, R.id.tv_money));
        // Confirming leads back to the package page for the same packageId.
        result.findViewById(R.id.tv_true).performClick();
        Intent video = AppRunner.nextStarted(result, 3000);
        assertEquals(SchoolVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("3", video.getStringExtra("packageId"));
    }

    @Test
    public void weChatCancelledShowsPayFailed() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        Activity checkout = checkout("3", "钢琴进阶课程", "199", 2);
        // On cancel the entry screen starts nothing. The checkout shows the failed result only
        // once it is paused and resumed.
        weChatAnswers(-2);
        this.checkout.pause().resume();
        Activity result = next(checkout, PayResultSecondActivity.class);
        assertEquals("支付失败", text(result, R.id.tv_pay_text));
        assertEquals("请重新支付", text(result, R.id.tv_money));
    }

    @Test
    public void refusedOrders() throws Exception {
        // physical material needs an address, and this parent has none
        AppRunner.loginAs("13800000002", "123456");
        // Enclosure 1 marks physical material, so buying requires an address, and no order may be
        // stored for parent 2.
        Activity checkout = checkout("3", "钢琴进阶课程", "199", 1);
        checkout.findViewById(R.id.tv_buy).performClick();
        assertTrue(toasted("请选择收货地址"));
        assertTrue(orders(2).isEmpty());
        // a package already paid for
        AppRunner.loginAs("13800000003", "654321");
        // Parent 3 already owns package 2, so buying it is refused.
        checkout("2", "英语绘本试听", "129", 2).findViewById(R.id.tv_buy).performClick();
        assertTrue(toasted("您已购买该课程"));
        // an unpaid order lapses after 15 minutes
        AppRunner.start(new Intent(app, OrderPaymentActivity.class).putExtra("orderId", "2"));
        // Order 2 is an unpaid order past the limit, so its payment page only toasts that the
        // order has lapsed.
        assertTrue(toasted("订单已失效"));
    }

    @Test
    public void pickedAddressShowsOnCheckoutAndIsChecked() throws Exception {
        AppRunner.loginAs("13800000003", "654321");
        Activity checkout = checkout("3", "钢琴进阶课程", "199", 1);
        checkout.findViewById(R.id.ctl_dress_layout).performClick();
        Activity list = next(checkout, PayDressListActivity.class);
        // The second row is picked so that the result differs from any address that was already
        // shown by default.
        View second = row(list, R.id.rlv_dress_list, 1);
        String picked = ((TextView) second.findViewById(R.id.tv_dress_name)).getText().toString();
        second.performClick();
        assertTrue(list.isFinishing());
        // The checkout's address line must match the picked row's text once the list has finished.
        assertTrue(AppRunner.await(() -> text(checkout, R.id.tv_dress_name).equals(picked), 3000));
        // Picking marks the address as checked on the server. The shown text is the receiver name
        // and phone joined by one space.
        JSONObject checked = data.where("addresses", a -> a.getBooleanValue("checked") && a.getIntValue("parentId") == 3).get(0);
        assertEquals(picked, checked.getString("receiverName") + " " + checked.getString("phone"));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Drags the region column one row down the list, then confirms the dialog. */
    private static void pickSecondRegion(Activity form) {
        form.findViewById(R.id.ll_select_diqu).performClick();
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.big_region_picker_view);
        // One picker row is taken as 40 dp and scaled to pixels; at density 1.5 that is 60 px. The
        // finger goes down at y = 180 and moves up to 120, which scrolls the column by one row.
        float row = 40 * picker.getResources().getDisplayMetrics().density;
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 3 * row, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 2 * row, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.select_region_pop_dialog_confirm_btn).performClick();
        // The idle lets the dialog's confirm result reach the form before the region text is read.
        AppRunner.idle(100);
    }

    @Test
    public void addAddressWithRegion() throws Exception {
        AppRunner.loginAs("13800000003", "654321");
        Activity list = AppRunner.start(new Intent(app, PayDressListActivity.class));
        list.findViewById(R.id.tv_add_dress).performClick();
        Activity form = next(list, AddHarvestDressActivity.class);
        AppRunner.idle(1000);
        type(form, R.id.et_people_name, "赵小乐");
        // With only the name filled in, the completeness check fails first.
        form.findViewById(R.id.tv_add_dress).performClick();
        assertTrue(toasted("请填写完整的收货信息"));
        type(form, R.id.et_people_phone, "12345");
        type(form, R.id.et_address_menpai, "汉中路8号");
        type(form, R.id.et_address_mail, "210009");
        pickSecondRegion(form);
        assertEquals("江苏省 南京市 鼓楼区", text(form, R.id.tv_diqu_text));
        // The phone check runs only once every field and the region are filled, so "12345" now
        // gets the invalid-phone toast.
        form.findViewById(R.id.tv_add_dress).performClick();
        assertTrue(toasted("请填写正确的手机号"));
        type(form, R.id.et_people_phone, "13900000066");
        form.findViewById(R.id.tv_add_dress).performClick();
        assertTrue(toasted("添加成功"));
        assertTrue(form.isFinishing());
        JSONObject added = data.find("addresses", "receiverName", "赵小乐");
        // The region is stored as area, province and city ids next to the phone.
        assertEquals("13900000066 2 21 211", added.getString("phone") + " " + added.getString("area") + " "
                + added.getString("provinceId") + " " + added.getString("cityId"));
    }

    @Test
    public void editAddressKeepsItsRegion() throws Exception {
        AppRunner.loginAs("13800000003", "654321");
        Activity list = AppRunner.start(new Intent(app, PayDressListActivity.class));
        row(list, R.id.rlv_dress_list, 0).findViewById(R.id.iv_change_dress).performClick();
        Activity form = next(list, AddHarvestDressActivity.class);
        String phone = ((EditText) form.findViewById(R.id.et_people_phone)).getText().toString();
        // The store row is found by the phone the form was filled with, so it is the address being
        // edited.
        JSONObject address = data.find("addresses", "phone", phone);
        String province = address.getString("provinceId");
        type(form, R.id.et_address_menpai, "中山路1号");
        form.findViewById(R.id.tv_add_dress).performClick();
        assertTrue(toasted("修改成功"));
        // address is the row object held by the store, so these checks see the server's edit
        // without a new query. The province id must survive an edit that leaves the region alone.
        assertEquals("中山路1号", address.getString("address"));
        assertEquals(province, address.getString("provinceId"));
    }

    @Test
    public void myOrdersFromMyCenterOpenDetail() throws Exception {
        AppRunner.loginAs("13800000003", "654321");
        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.menu_person_center_layout).performClick();
        // The center page's views are created only once its tab has loaded, so the test waits for
        // the orders entry to exist.
        assertTrue(AppRunner.await(() -> main.findViewById(R.id.ll_my_center_dingdan) != null, 5000));
        main.findViewById(R.id.ll_my_center_dingdan).performClick();
        Activity orders = next(main, MyBuyActivity.class);
        // the newest first: the unpaid order of 2024 has lapsed
        assertEquals("已失效", ((TextView) row(orders, R.id.common_recycler_view, 0).findViewById(R.id.tv_order_to_paid)).getText());
        View paid = row(orders, R.id.common_recycler_view, 1);
        assertEquals("已支付", ((TextView) paid.findViewById(R.id.tv_order_to_paid)).getText());
        paid.performClick();
        Activity detail = next(orders, OrderListDetailActivity.class);
        assertTrue(AppRunner.await(() -> text(detail, R.id.tv_order_detail_num).equals("订单编号：202404281030151"), 5000));
        assertEquals("课程名称：英语绘本试听", text(detail, R.id.tv_video_name));
        assertEquals("订单状态：已支付", text(detail, R.id.tv_order_detail_zhuangtai));
        assertEquals("支付方式：微信支付", text(detail, R.id.tv_order_detail_pay_type));
        // The expected service text keeps its trailing space.
        assertEquals("晨星英语培训中心 (025-80000002) ", text(detail, R.id.tv_order_detail_kefu_name));
        // A paid order offers no go-to-pay button.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_order_detail_go_pay).getVisibility());
    }

    private Activity detail(JSONObject order, String state) throws Exception {
        Activity detail = AppRunner.start(new Intent(app, OrderListDetailActivity.class).putExtra("orderId", order.getString("id")));
        // A prefix is matched because the pending state ends with a countdown that changes while
        // the test runs.
        assertTrue(AppRunner.await(() -> text(detail, R.id.tv_order_detail_zhuangtai).startsWith("订单状态：" + state), 5000));
        return detail;
    }

    @Test
    public void unpaidOrderStaysUnpaidThenIsCancelled() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        JSONObject order = data.insert("orders", JSON.parseObject("{parentId:1,packageId:3,orderCode:'202406011200009',price:'199',"
                + "realPrice:'199',buyUnit:'3个月',months:3,days:0,payType:'2',state:3,payTime:''}"));
        // A createTime of now puts the order at the start of its 15-minute window, so the
        // countdown reads 14 minutes and some seconds.
        order.put("createTime", Data.now());
        Activity detail = detail(order, "待支付（剩余14:");
        detail.findViewById(R.id.tv_order_detail_go_pay).performClick();
        Activity pay = next(detail, OrderPaymentActivity.class);
        assertTrue(AppRunner.await(() -> text(pay, R.id.tv_order_detail_num).equals("订单编号：202406011200009"), 5000));
        assertEquals("199", text(pay, R.id.tv_money));
        pay.findViewById(R.id.tv_pay_true).performClick();
        assertTrue(toasted("请先安装微信"));
        // The failed WeChat launch leaves the order unpaid with state 3.
        assertEquals(3, order.getIntValue("state"));
        pay.findViewById(R.id.tv_buy_cancel).performClick();
        // Cancelling asks for confirmation in a popup window, whose sure button is tapped here.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sure).performClick();
        assertTrue(toasted("取消成功"));
        assertTrue(pay.isFinishing());
        // A cancelled order then shows as lapsed on its detail page.
        detail(order, "已失效");
    }
}
