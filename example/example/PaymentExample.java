// Plays the payment framework's part against the bank stand-in.
package example;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import bankstub.SDEBankServer;
import kd.ebg.aqap.banks.sde.dc.services.payment.SDE_DC_BankSeqIdCreator;
import kd.ebg.aqap.banks.sde.dc.services.payment.outter.OutterPayImpl;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

public class PaymentExample {
    /**
     * BANK refuses with head code E00001 any URI whose userPassword differs, so this must match
     * the userPassword bank parameter set in main.
     */
    private static final SDEBankServer BANK = new SDEBankServer("pw123456");

    public static void main(String[] args) throws Exception {
        RequestContextUtils.setBankParameter("userPassword", "pw123456");
        // With the flag on, each remark goes out as the detail id, then KD@, then goods.
        RequestContextUtils.setBankParameter("addKDFlagToPay", "true");
        OutterPayImpl pay = new OutterPayImpl();
        List<PaymentInfo> payments = new ArrayList<>();
        for (String payee : new String[] {"6222000000000001", "", "6222000000000002"}) {
            PaymentInfo payment = new PaymentInfo();
            // The bank files a transfer under SubmitNo|PayerAcNo and the query looks it up by
            // VoucherJnlNo|AcNo, both built from this id and the shared payer account, so every
            // payment needs a different id.
            payment.setBankDetailSeqID(new SDE_DC_BankSeqIdCreator().getBankDetailSeqID());
            payment.setAccNo("6222000000000000");
            payment.setAmount(new BigDecimal("1024.5"));
            // An empty payee, if sent, is filed by the bank as E10001: it reads UNKNOWN after the
            // transfer and FAIL after the query, while the first payee reads SUBMITED, then
            // SUCCESS.
            payment.setIncomeAccNo(payee);
            payment.setExplanation("goods");
            // Only the third payee ends in 2, so it is marked same-bank, which match turns down,
            // as the test shows.
            payment.setIs2SameBank(payee.endsWith("2"));
            if (pay.match(payment)) {
                payments.add(payment);
            } else {
                System.out.println(payment.getBankDetailSeqID() + ": same-bank payment, not handled here");
            }
        }
        // The response object that parse returns is dropped here, and the states are read back
        // from the payments.
        send(pay.getBatchSize(), payments, pay::configFactory, pay::pack, pay::parse);
        // The query class needs a no-argument constructor, or getDeclaredConstructor throws
        // NoSuchMethodException.
        IQueryPay query = pay.defaultQueryClass().getDeclaredConstructor().newInstance();
        send(query.getBatchSize(), payments, query::configFactory, query::pack, query::parse);
    }

    private static void send(int batchSize, List<PaymentInfo> payments, Consumer<ConnectionFactory> configFactory,
            Function<BankPayRequest, String> pack, BiConsumer<BankPayRequest, String> parse) throws Exception {
        for (int i = 0; i < payments.size(); i += batchSize) {
            BankPayRequest request = new BankPayRequest(payments.subList(i, Math.min(i + batchSize, payments.size())));
            // configFactory must fill the URI before handle runs, since handle calls startsWith on
            // it.
            ConnectionFactory factory = new ConnectionFactory();
            configFactory.accept(factory);
            parse.accept(request, BANK.handle(factory.getUri(), pack.apply(request)));
            for (PaymentInfo payment : request.getPaymentInfos()) {
                System.out.println(payment.getBankDetailSeqID() + " " + factory.getUri() + " -> " + payment.getState());
            }
        }
    }
}
