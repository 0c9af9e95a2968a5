/*
 * Sends one cross-bank transfer per request to the bank as a GBK-encoded XML message and reads the
 * bank's reply into payment states. The framework calls configFactory to set the endpoint, pack to
 * build the body and parse to handle the response. A successful reply only marks the payment
 * SUBMITED, and every failure is left UNKNOWN, so the final result always comes from
 * OutterQueryPayImpl, named by defaultQueryClass. Both this class and the query class derive the
 * same submit number from the payment's bank detail sequence ID, and that shared number is what
 * lets the query find the transfer.
 */
package kd.ebg.aqap.banks.sde.dc.services.payment.outter;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.sde.dc.BankBusinessConfig;
import kd.ebg.aqap.banks.sde.dc.utils.SDEPackerUtils;
import kd.ebg.aqap.banks.sde.dc.utils.SDEParserUtils;
import kd.ebg.aqap.business.payment.atomic.AbstractPayImpl;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.business.payment.utils.PaymentUtil;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.aqap.common.utils.BigDecimalHelper;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * Handles only payments to another bank; match sends same-bank payments elsewhere.
 */
public class OutterPayImpl extends AbstractPayImpl implements IPay {

    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(OutterPayImpl.class);

    @Override
    public int getBatchSize() {
        // pack reads only the first PaymentInfo, so batches must hold exactly one payment.
        return 1;
    }

    @Override
    public Class<? extends IQueryPay> defaultQueryClass() {
        return OutterQueryPayImpl.class;
    }

    @Override
    public String pack(BankPayRequest request) {
        PaymentInfo paymentInfo = request.getPaymentInfos().get(0);
        // 仅用于对接调试时使用 请勿生产使用
        String testDate = RequestContextUtils.getBankParameterValue("signDate4Test");

        Element root = SDEPackerUtils.createRootWithHead(Sequence.genSequence(), "B2ECrossBankTransfer");
        Element body = JDomUtils.addChild(root, "Body");
        String submitNo = paymentInfo.getBankDetailSeqID();
        // With a test date set, the first eight characters of the ID, which are the yyyyMMdd date
        // in IDs from SDE_DC_BankSeqIdCreator, are replaced. For example, a test date T and an ID
        // D plus S become T plus S. The query packer applies the same rule, so both messages carry
        // the same number.
        if (!StringUtils.isEmpty(testDate)) {
            submitNo = testDate + submitNo.substring(8);
        }
        JDomUtils.addChild(body, "SubmitNo", submitNo);

        Element list = JDomUtils.addChild(body, "List");
        Element map = JDomUtils.addChild(list, "Map");
        JDomUtils.addChild(map, "PayerAcNo", paymentInfo.getAccNo());
        JDomUtils.addChild(map, "PayerAcName", paymentInfo.getAccName());
        JDomUtils.addChild(map, "TrsPassword", RequestContextUtils.getParameter().getBankParameter("userPassword"));
        JDomUtils.addChild(map, "Currency", paymentInfo.getCurrency());
        JDomUtils.addChild(map, "Amount", BigDecimalHelper.plain2(paymentInfo.getAmount()));
        JDomUtils.addChild(map, "PayeeAcNo", paymentInfo.getIncomeAccNo());
        JDomUtils.addChild(map, "PayeeAcName", paymentInfo.getIncomeAccName());
        // The payee CNAPS code fills both PayeeBankId and UnionDeptId.
        JDomUtils.addChild(map, "PayeeBankId", paymentInfo.getIncomeCnaps());
        JDomUtils.addChild(map, "PayeeBankName", paymentInfo.getIncomeBankName());
        JDomUtils.addChild(map, "UnionDeptId", paymentInfo.getIncomeCnaps());
        String exp = paymentInfo.getExplanation();
        // setKdFlagIDByBankDetailSeqID must run before the remark is built, because the remark is
        // then rebuilt as the KD flag ID that it sets, then "KD@", then the original explanation.
        // When the flag is off, the plain explanation is sent.
        if (BankBusinessConfig.isAddKDFlagToPay()) {
            PaymentUtil.setKdFlagIDByBankDetailSeqID(paymentInfo);
            exp = paymentInfo.getKdFlagID() + "KD@" + paymentInfo.getExplanation();
        }
        JDomUtils.addChild(map, "Remark", exp);
        JDomUtils.addChild(map, "TransferType", "0");
        JDomUtils.addChild(map, "PayeeTel", "");
        // Urgent payments are sent with priority "Y" and all others with "N".
        JDomUtils.addChild(map, "Priority", paymentInfo.is2Urgent() ? "Y" : "N");
        return JDomUtils.root2String(root, "GBK");
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest request, String responseStr) {
        logger.info("顺德农商银行付款接口响应日志=======>" + responseStr);
        List<PaymentInfo> paymentInfos = request.getPaymentInfos();
        try {
            // Two checks must both return "000000", compared case-insensitively: the code in the
            // response head and the ReturnCode of the single record under Body/List/Map.
            Element root = SDEParserUtils.parseRspToRoot(responseStr);
            BankResponse response = SDEParserUtils.parseResponse(root);
            if (!"000000".equalsIgnoreCase(response.getResponseCode())) {
                // A failure is stored as UNKNOWN rather than failed, so the query step still
                // decides the outcome. The head's code and message are kept as the bank's status
                // details.
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, ResManager.loadKDString("银行端支付处理发生异常。", "OutterPayImpl_0", "ebg-aqap-banks-sde-dc"), response.getResponseCode(), response.getResponseMessage());
            } else {
                Element body = JDomUtils.getChildElementNotNull(root, "Body");
                Element list = JDomUtils.getChildElementNotNull(body, "List");
                Element map = JDomUtils.getChildElementNotNull(list, "Map");
                String returnCode = JDomUtils.getChildTextNotNull(map, "ReturnCode", ResManager.loadKDString("返回状态码", "OutterPayImpl_1", "ebg-aqap-banks-sde-dc"));
                JDomUtils.getChildTextNullAsBlank(map, "ReturnMsg");
                if (!"000000".equalsIgnoreCase(returnCode)) {
                    EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, ResManager.loadKDString("银行端支付处理发生异常。", "OutterPayImpl_0", "ebg-aqap-banks-sde-dc"), response.getResponseCode(), response.getResponseMessage());
                } else {
                    // Acceptance only means submitted; the final state is left to the query.
                    EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.SUBMITED, "", response.getResponseCode(), response.getResponseMessage());
                }
            }
        } catch (Exception e) {
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, String.format(ResManager.loadKDString("解析银行返回数据异常:%1$s。", "OutterPayImpl_4", "ebg-aqap-banks-sde-dc"), e.getMessage()), "", "");
        }
        return new EBBankPayResponse(paymentInfos);
    }

    @Override
    public String getDeveloper() {
        return "dev";
    }

    @Override
    public String getBizCode() {
        return "B2ECrossBankTransfer";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("跨行转账", "OutterPayImpl_3", "ebg-aqap-banks-sde-dc");
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return !paymentInfo.is2SameBank();
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        // The request URI has the form /eweb/B2ECrossBankTransfer.do?userPassword=<userPassword
        // bank parameter>&SIGDATA=1, and the path segment matches getBizCode.
        factory.setHttpHeader("Content-Type", "application/xml");
        StringBuilder sb = new StringBuilder();
        sb.append("/eweb/").append("B2ECrossBankTransfer").append(".do?");
        sb.append("userPassword=").append(RequestContextUtils.getBankParameterValue("userPassword"));
        sb.append("&SIGDATA=1");
        factory.setUri(sb.toString());
    }
}
