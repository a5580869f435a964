// Stand-in for the EaseUI chat module (not in the first commit): a product message row, the text over the
// product's id on a tinted card.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.beans.ProductDataBean;

public class EaseChatRowProduct extends EaseChatRow {

    public EaseChatRowProduct(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected View onCreateContent(Context context) {
        TextView card = new TextView(context);
        card.setBackgroundColor(Color.rgb(0xFF, 0xF3, 0xE0));
        card.setTextColor(Color.BLACK);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        card.setPadding(padding, padding, padding, padding);
        String text = getText();
        try {
            ProductDataBean product = JSON.parseObject(message.getStringAttribute("extra_product_data", null), ProductDataBean.class);
            if (product != null && product.getCommodityId() != null) {
                text = text + "\n商品编号：" + product.getCommodityId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        card.setText(text);
        return card;
    }
}
