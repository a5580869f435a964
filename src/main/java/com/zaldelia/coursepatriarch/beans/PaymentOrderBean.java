/*
 * Fixes BaseBean's type argument to String and adds no members.
 */
package com.zaldelia.coursepatriarch.beans;

public class PaymentOrderBean extends BaseBean<String> {
}
