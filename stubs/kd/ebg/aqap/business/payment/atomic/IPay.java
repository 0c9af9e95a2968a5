// Framework stand-in.
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public interface IPay {
    int getBatchSize();
    Class<? extends IQueryPay> defaultQueryClass();
    String pack(BankPayRequest request);
    EBBankPayResponse parse(BankPayRequest request, String responseStr);
    String getDeveloper();
    String getBizCode();
    String getBizDesc();
    boolean match(PaymentInfo paymentInfo);
    void configFactory(ConnectionFactory factory);
}
