// EaseUI's CommonUtil joined to the common module's CommonUtil (same helpers, one implementation).
package com.hyphenate.easeui.utils;

public class CommonUtil extends com.zaldelia.coursepatriarch.common.utils.CommonUtil {
}
