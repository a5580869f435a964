/*
 * Builds a fixed table of 16 large-expression emojicons, pairing each identity code with a
 * drawable by array index. It exposes the table both as an array and as a map keyed by identity
 * code.
 */
package com.hyphenate.easeui.model;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.HashMap;
import java.util.Map;

/**
 * 大表情数据
 */
public class EaseEmojBigExpressionDatas {
	/**
	 * Entry i pairs with icons[i]; for example "em1001" pairs with icon_002.
	 */
	private static String[] emojis = new String[]{
		 "em1001","em1003","em1005","em1007",
		 "em1002","em1004","em1006","em1008",
		 "em1009","em1011","em1013","em1015",
		 "em1010","em1012","em1014","em1016"
	};
	private static int[] icons = new int[]{
		 R.drawable.icon_002,R.drawable.icon_010,R.drawable.icon_013,R.drawable.icon_019,R.drawable.icon_007,R.drawable.icon_012,R.drawable.icon_018,R.drawable.icon_020,
		    R.drawable.icon_021,R.drawable.icon_024,R.drawable.icon_029,R.drawable.icon_035,R.drawable.icon_022,R.drawable.icon_027,R.drawable.icon_030,R.drawable.icon_040

	};
    
	
	/**
	 * Must stay below emojis and icons, because static fields are initialized in text order;
	 * placed above them, createData would see null arrays.
	 */
	private static final EaseEmojicon[] DATA = createData();

	private static EaseEmojicon[] createData(){
	    EaseEmojicon[] datas = new EaseEmojicon[icons.length];
		// The loop runs over icons.length, so emojis must be at least that long; both hold 16.
		for(int i = 0; i < icons.length; i++){
		    datas[i] = new EaseEmojicon();
		    datas[i].setIdentityCode(emojis[i]);
		    datas[i].setBigIcon(icons[i]);
		    datas[i].setType(EaseEmojicon.Type.BIG_EXPRESSION);
		}
		return datas;
	}
	
	public static EaseEmojicon[] getData(){
		// Returns the shared array itself, so a caller's changes are seen by every caller.
		return DATA;
	}
	
	
    /**
     * 返回整个表情表
     */
    public static Map<String, Object> getTextEmojiconMapping() {
        EaseEmojicon[] datas = getData();
        if (datas != null && datas.length > 0) {
            Map<String, Object> mapping = new HashMap<String, Object>();
            for (int i = 0; i < datas.length; i++) {
                EaseEmojicon emojicon = datas[i];
                if (emojicon != null) {
                    // A repeated code would replace the earlier entry; the 16 codes here are
                    // distinct.
                    mapping.put(emojicon.getIdentityCode(), emojicon);
                }

            }
            return mapping;
        }
        // Reached only when the array is null or empty.
        return null;
    }
}
