/*
 * Builds a fixed, read-only lookup from bracketed emotion names to drawable ids.
 */
package com.zaldelia.coursepatriarch.utils;

import com.zaldelia.coursepatriarch.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表情表：文本里的 "[名字]" 对应一张图片，表情面板按这里的顺序排列
 */
public class EmotionUtils {
    public static final Map<String, Integer> EMOTION_MAP;

    static {
        // names[i] pairs with icons[i], so both arrays must stay in the same order.
        String[] names = {"微笑", "大笑", "害羞", "得意", "可爱", "亲亲", "惊讶", "流泪",
                "大哭", "生气", "委屈", "困", "酷", "鼓掌", "点赞", "再见"};
        int[] icons = {R.drawable.icon_002, R.drawable.icon_007, R.drawable.icon_010, R.drawable.icon_012,
                R.drawable.icon_013, R.drawable.icon_018, R.drawable.icon_019, R.drawable.icon_020,
                R.drawable.icon_021, R.drawable.icon_022, R.drawable.icon_024, R.drawable.icon_027,
                R.drawable.icon_029, R.drawable.icon_030, R.drawable.icon_035, R.drawable.icon_040};
        // LinkedHashMap keeps insertion order, and the emotion panel reads keys in that order.
        Map<String, Integer> map = new LinkedHashMap<>();
        // The loop runs over names.length: an extra icon is ignored, while an extra name throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            map.put("[" + names[i] + "]", icons[i]);
        }
        // The map is wrapped read-only, so callers cannot add or remove emotions at runtime.
        EMOTION_MAP = Collections.unmodifiableMap(map);
    }

    /**
     * name 带方括号，例如 "[微笑]"；不在表里的返回 null
     */
    public static Integer getImgByName(String name) {
        return EMOTION_MAP.get(name);
    }
}
