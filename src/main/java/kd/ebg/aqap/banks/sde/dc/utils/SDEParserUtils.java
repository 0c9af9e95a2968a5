/*
 * Reads the common part of every reply: a root whose Head carries the return code (ReturnCode)
 * and message (ReturnMsg) of the request as a whole.
 */
package kd.ebg.aqap.banks.sde.dc.utils;

import java.io.StringReader;

import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public class SDEParserUtils {
    public static Element parseRspToRoot(String responseStr) throws Exception {
        return new SAXBuilder().build(new StringReader(responseStr)).getRootElement();
    }

    public static BankResponse parseResponse(Element root) {
        Element head = JDomUtils.getChildElementNotNull(root, "Head");
        return new BankResponse(JDomUtils.getChildTextNotNull(head, "ReturnCode", "head return code"), JDomUtils.getChildTextNullAsBlank(head, "ReturnMsg"));
    }
}
