// Framework stand-in.
package kd.ebg.aqap.business.payment.utils;

import kd.ebg.aqap.common.model.PaymentInfo;

public class PaymentUtil {
    public static void setKdFlagIDByBankDetailSeqID(PaymentInfo payment) {
        payment.setKdFlagID(payment.getBankDetailSeqID());
    }
}
