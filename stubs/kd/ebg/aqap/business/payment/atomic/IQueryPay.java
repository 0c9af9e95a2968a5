// Framework stand-in.
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public interface IQueryPay {
    int getBatchSize();
    String pack(BankPayRequest request);
    EBBankPayResponse parse(BankPayRequest request, String responseStr);
    String getDeveloper();
    String getBizCode();
    String getBizDesc();
    void configFactory(ConnectionFactory factory);
}
