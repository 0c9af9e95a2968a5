/*
 * Builds the common part of every request: a Request root whose Head carries the business code
 * (TransCode) and the request serial number (SerialNo). The caller adds the Body.
 */
package kd.ebg.aqap.banks.sde.dc.utils;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class SDEPackerUtils {
    public static Element createRootWithHead(String serialNo, String bizCode) {
        Element root = new Element("Request");
        Element head = JDomUtils.addChild(root, "Head");
        JDomUtils.addChild(head, "TransCode", bizCode);
        JDomUtils.addChild(head, "SerialNo", serialNo);
        return root;
    }
}
