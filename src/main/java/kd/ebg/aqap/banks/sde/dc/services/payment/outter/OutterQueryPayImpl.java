/*
 * Asks the bank for the result of one earlier cross-bank transfer and updates that payment's
 * state. pack finds the transfer by the same submit number that OutterPayImpl sent and by the
 * payer account. parse hands the reply to the shared QueryPayParser.
 */
package kd.ebg.aqap.banks.sde.dc.services.payment.outter;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.sde.dc.services.payment.QueryPayParser;
import kd.ebg.aqap.banks.sde.dc.utils.SDEPackerUtils;
import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImpl;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class OutterQueryPayImpl extends AbstractQueryPayImpl implements IQueryPay {

    @Override
    public int getBatchSize() {
        // pack reads only the first PaymentInfo, so batches must hold exactly one payment.
        return 1;
    }

    @Override
    public String pack(BankPayRequest request) {
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        // 仅用于对接调试时使用 请勿生产使用
        String testDate = RequestContextUtils.getBankParameterValue("signDate4Test");

        Element root = SDEPackerUtils.createRootWithHead(Sequence.genSequence(), "B2ETrsResultQryV1");
        Element body = JDomUtils.addChild(root, "Body");
        Element list = JDomUtils.addChild(body, "List");
        Element map = JDomUtils.addChild(list, "Map");
        // The voucher date is always sent empty; the record is found by journal number and account
        // only.
        JDomUtils.addChild(map, "VoucherDate", "");
        String voucherJnlNo = paymentInfos.get(0).getBankDetailSeqID();
        // This must match the submit number rule in OutterPayImpl.pack, because the query finds
        // the transfer by that number. If the two rules differ, the query cannot find the
        // transfer.
        if (!StringUtils.isEmpty(testDate)) {
            voucherJnlNo = testDate + voucherJnlNo.substring(8);
        }
        JDomUtils.addChild(map, "VoucherJnlNo", voucherJnlNo);
        JDomUtils.addChild(map, "AcNo", paymentInfos.get(0).getAccNo());
        return JDomUtils.root2String(root, "GBK");
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest request, String responseStr) {
        // QueryPayParser.parser receives the request's own PaymentInfo list, and that same list is
        // returned afterwards, so any state it sets lands on the request's payments.
        QueryPayParser.parser(request.getPaymentInfos(), responseStr);
        return new EBBankPayResponse(request.getPaymentInfos());
    }

    @Override
    public String getDeveloper() {
        return "dev";
    }

    @Override
    public String getBizCode() {
        return "B2ETrsResultQryV1";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("查询付款状态", "OutterQueryPayImpl_0", "ebg-aqap-banks-sde-dc");
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        factory.setHttpHeader("Content-Type", "application/xml");
        StringBuilder sb = new StringBuilder();
        // The endpoint is built the same way as the payment's, with the business code
        // B2ETrsResultQryV1 as the path segment.
        sb.append("/eweb/").append("B2ETrsResultQryV1").append(".do?");
        sb.append("userPassword=").append(RequestContextUtils.getBankParameterValue("userPassword"));
        sb.append("&SIGDATA=1");
        factory.setUri(sb.toString());
    }
}
