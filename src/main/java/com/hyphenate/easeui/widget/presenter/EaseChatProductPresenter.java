/*
 * Presents chat rows that show a product card. The row view is created here; a bubble click reads
 * product JSON from the message's extra attributes and passes its commodity id to the listener
 * given through setListener, if one is set; a received message gets either a ding acknowledgement
 * or a read receipt.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.beans.ProductDataBean;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowProduct;
import com.hyphenate.exceptions.HyphenateException;

/**
 * 商品信息展示处理类
 */
public class EaseChatProductPresenter extends EaseChatRowPresenter {

    private static final String TAG = "EaseChatRowProduct";

    @Override
    protected EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowProduct(context,message,position,adapter);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        //显示商品详情界面
        if(message.getBooleanAttribute("is_extra_product",false)){
            if(listener!=null){
                try {
                    String json=message.getStringAttribute("extra_product_data");
                    // A missing attribute, malformed JSON or a null parse result throws here or on
                    // the next line and is only logged, so the click is dropped.
                    ProductDataBean productData = JSON.parseObject(json, ProductDataBean.class);
                    // Concatenating with an empty string turns the id into the String the callback
                    // takes.
                    listener.clickProductRow(productData.getCommodityId()+"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!EaseDingMessageHelper.get().isDingMessage(message)) {
            return;
        }
    }


    @Override
    protected void handleReceiveMessage(final EMMessage message) {
        // Already-acked messages and group or room messages go through the ding helper; only
        // unacked one-to-one chats send a read receipt to the sender.
        if(message.isAcked() || message.getChatType() != EMMessage.ChatType.Chat) {
            EaseDingMessageHelper.get().sendAckMessage(message);
        }else{
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stays null until setListener is called.
     */
    private EaseChatRowProductRowListener listener;

    public void setListener(EaseChatRowProductRowListener listener) {
        this.listener = listener;
    }

    public interface EaseChatRowProductRowListener{
        void clickProductRow(String commodityId);
    }
}
