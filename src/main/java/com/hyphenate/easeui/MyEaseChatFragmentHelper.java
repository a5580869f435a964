/*
 * Supplies the EaseChatFragment callbacks for one chat screen: just before a message goes out it
 * stamps it with attributes and hides the keyboard, and its row provider sends flagged text
 * messages to product or chat-room presenters. The setters fill the shared state that these
 * callbacks read. setContext gives the activity passed to hideSoftKeyboard, setLoginUserNmae gives
 * the "name" attribute, setListener reaches each product presenter, and setCusstomRoom decides
 * whether plain text rows become chat-room rows. The click and menu callbacks do nothing, and the
 * two that return a boolean return false.
 */
package com.hyphenate.easeui;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.CommonUtil;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatProductPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRoomPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class MyEaseChatFragmentHelper implements EaseChatFragment.EaseChatFragmentHelper{
    
   
    
    //扩展按钮
    private final static int ITEM_VIDEO = 11;
    private final static int ITEM_FILE = 12;
    private final static int ITEM_VOICE_CALL = 13;
    private final static int ITEM_VIDEO_CALL = 14;
    private final static int ITEM_CONFERENCE_CALL = 15;
    private final static int ITEM_LIVE = 16;
    
    private final static int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private final static int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    private final static int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private final static int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;
    private final static int MESSAGE_TYPE_CONFERENCE_INVITE = 5;
    private final static int MESSAGE_TYPE_LIVE_INVITE = 6;
    
    private final static int MESSAGE_TYPE_RECALL = 9;
    
    private final static int REQUEST_CODE_SELECT_VIDEO = 11;
    private final static int REQUEST_CODE_SELECT_FILE = 12;
    private final static int REQUEST_CODE_GROUP_DETAIL = 13;
    private final static int REQUEST_CODE_CONTEXT_MENU = 14;
    private final static int REQUEST_CODE_SELECT_AT_USER = 15;
    
    /**
     * Row type ids 10 to 13 are the only values getCustomChatRowType returns besides 0.
     */
    private final static int MESSAGE_TYPE_SEND_PRODUCT_DATA = 10;
    private final static int MESSAGE_TYPE_RECEIVE_PRODUCT_DATA = 11;
    
    private final static int MESSAGE_TYPE_RECEIVE_CHAT_ROOM_DATA = 12;
    private final static int MESSAGE_TYPE_SEND_CHAT_ROOM_DATA = 13;
    /**
     * 是否是机器人
     */
    private boolean isRobot;
    
    private EaseChatProductPresenter.EaseChatRowProductRowListener listener;
    private AppCompatActivity context;
    
    
    /**
     * Read by getCustomChatRow when it builds a row for a text message that has no product flag.
     */
    private boolean isCusstomRoom;
    
    public MyEaseChatFragmentHelper(){
    }
    
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // The robot key is added only when the flag is true, so ordinary chats carry no such key.
        if (isRobot) {
            //设置消息extension
            message.setAttribute("em_robot_message", isRobot);
        }
        message.setAttribute("deviceType","Android");
        // Sends whatever setLoginUserNmae last stored.
        message.setAttribute("name",nickNmae);
        // Runs on every outgoing message and uses the activity stored by setContext.
        CommonUtil.hideSoftKeyboard(context);
    }
    
    @Override
    public void onEnterToChatDetails() {
    }
    
    @Override
    public void onAvatarClick(String username) {
        // 头像点击事件
    }
    
    @Override
    public void onAvatarLongClick(String username) {
        // 头像长按事件
    }
    
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // 消息框点击事件，demo这里不做覆盖，如需覆盖，return true
        return false;
    }
    
    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        // 消息框长按
    }
    
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        //设置自定义chatrow提供者
        return new CustomChatRowProvider();
    }
   
    private String nickNmae;
    
    /**
     * Its type ids and its presenters must agree: a message that gets a product type id must also
     * get the product presenter.
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        
        
        /**
         * 14 is at least the largest id (13) that getCustomChatRowType returns.
         */
        @Override
        public int getCustomChatRowTypeCount() {
            //自定义chatrow类型个数
            return 14;
        }
        
        @Override
        public int getCustomChatRowType(EMMessage message) {
            //自定义chatrow type
            if(message.getType()== EMMessage.Type.TXT){
                // The product flag is checked first, so a message with both flags is a product
                // row; for example, a received one gives 11.
                if(message.getBooleanAttribute("is_extra_product",false)){
                    return message.direct()== EMMessage.Direct.RECEIVE?MESSAGE_TYPE_RECEIVE_PRODUCT_DATA:MESSAGE_TYPE_SEND_PRODUCT_DATA;
                }else if(message.getBooleanAttribute("cusstom_chat_room",false)){
                    
                    // The chat-room flag is either on the incoming message or written by
                    // getCustomChatRow when isCusstomRoom is true.
                    return  message.direct()== EMMessage.Direct.RECEIVE?MESSAGE_TYPE_RECEIVE_CHAT_ROOM_DATA :MESSAGE_TYPE_SEND_CHAT_ROOM_DATA ;
                }
            }
            
            // Non-text messages and unflagged text messages get 0.
            return 0;
        }
        
        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            //自定义chatroe presenter
            if(message.getType()== EMMessage.Type.TXT){
                if(message.getBooleanAttribute("is_extra_product",false)){
                    // A new presenter is made for each call, and it takes whichever listener is
                    // set at that moment.
                    EaseChatProductPresenter presenter=new EaseChatProductPresenter();
                    presenter.setListener(listener);
                    return presenter;
                }else {
                    if(isCusstomRoom){
                        // Tags the message so that getCustomChatRowType gives it a chat-room type
                        // id on later calls.
                        message.setAttribute("cusstom_chat_room",true);
                        return new EaseChatRoomPresenter();
                    }
                }
            }
            // Null for non-text messages, and for plain text when isCusstomRoom is false.
            return null;
        }
    }
    
    
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Every case only breaks, so each item falls through to the return of false below.
        switch (itemId) {
            case ITEM_VIDEO:
                break;
            case ITEM_FILE: //按钮选择要发送的文件
                break;
            case ITEM_VOICE_CALL:
                break;
            case ITEM_VIDEO_CALL:
                break;
            case ITEM_CONFERENCE_CALL:
                break;
            default:
                break;
        }
        //不覆盖已有的点击事件
        return false;
    }
    
    /**
     * The listener is read only when a product presenter is created, so set it before rows are
     * built.
     */
    public void setListener(EaseChatProductPresenter.EaseChatRowProductRowListener listener) {
        this.listener = listener;
    }
    
    
    
    /**
     * Affects only rows built after the call.
     */
    public void setCusstomRoom(boolean cusstomRoom) {
        isCusstomRoom = cusstomRoom;
    }
    
   
    
    public void setLoginUserNmae(String nickName) {
        this.nickNmae=nickName;
    }
    
    public void setContext(AppCompatActivity context) {
        this.context=context;
    }
}
