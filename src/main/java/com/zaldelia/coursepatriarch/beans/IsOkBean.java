/*
 * Binds BaseBean's payload type to a plain String and declares nothing of its own.
 */
package com.zaldelia.coursepatriarch.beans;

public class IsOkBean extends BaseBean<String> {
}
