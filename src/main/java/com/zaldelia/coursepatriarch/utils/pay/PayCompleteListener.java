package com.zaldelia.coursepatriarch.utils.pay;

/**
 * payType carries the PayUtils.PayType constants, for example 0 for WeChat or 1 for Alipay.
 */
public interface PayCompleteListener {

    /** @param payType   0wx;1ali
     * @param tips      提示
     */
    void PayFailure(int payType, PayResult tips);

    void PayValidate(int payType, String msg);

    /**
     * 支付成功
     */
    void PaySuccess(int payType);
    /**
     * 支付取消
     */
    void PayCancel(int payType, PayResult tips);

}
