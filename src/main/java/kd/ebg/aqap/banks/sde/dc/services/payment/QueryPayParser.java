/*
 * Reads a B2ETrsResultQryV1 reply. Under a head ReturnCode of "000000", the record's TrsState is
 * "S" succeeded, "F" failed, or else (such as "P" in process, "N" not found) UNKNOWN, so that the
 * framework asks again. Any other head code leaves the payments UNKNOWN.
 */
package kd.ebg.aqap.banks.sde.dc.services.payment;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.sde.dc.utils.SDEParserUtils;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class QueryPayParser {
    public static void parser(List<PaymentInfo> paymentInfos, String responseStr) {
        try {
            Element root = SDEParserUtils.parseRspToRoot(responseStr);
            BankResponse response = SDEParserUtils.parseResponse(root);
            if (!"000000".equalsIgnoreCase(response.getResponseCode())) {
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, response.getResponseMessage(), response.getResponseCode(), response.getResponseMessage());
                return;
            }
            Element body = JDomUtils.getChildElementNotNull(root, "Body");
            Element map = JDomUtils.getChildElementNotNull(JDomUtils.getChildElementNotNull(body, "List"), "Map");
            String trsState = JDomUtils.getChildTextNotNull(map, "TrsState", ResManager.loadKDString("交易状态", "QueryPayParser_0", "ebg-aqap-banks-sde-dc"));
            PaymentState state = "S".equals(trsState) ? PaymentState.SUCCESS : "F".equals(trsState) ? PaymentState.FAIL : PaymentState.UNKNOWN;
            String returnMsg = JDomUtils.getChildTextNullAsBlank(map, "ReturnMsg");
            EBGBusinessUtils.setPaymentState(paymentInfos, state, returnMsg, JDomUtils.getChildTextNullAsBlank(map, "ReturnCode"), returnMsg);
        } catch (Exception e) {
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, String.format(ResManager.loadKDString("解析银行返回数据异常:%1$s。", "QueryPayParser_1", "ebg-aqap-banks-sde-dc"), e.getMessage()), "", "");
        }
    }
}
