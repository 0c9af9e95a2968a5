// Stand-in of the bank's server, in process; keeps each transfer's ReturnCode and ReturnMsg.
package bankstub;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public class SDEBankServer {
    private final String userPassword;
    private final Map<String, String[]> transfers = new HashMap<>();

    public SDEBankServer(String userPassword) {
        this.userPassword = userPassword;
    }

    public String handle(String uri, String body) throws Exception {
        boolean transfer = uri.startsWith("/eweb/B2ECrossBankTransfer.do?");
        if (!transfer && !uri.startsWith("/eweb/B2ETrsResultQryV1.do?") || !uri.contains("?userPassword=" + userPassword + "&")) {
            return reply("E00001", "refused: " + uri, null);
        }
        Element requestBody = new SAXBuilder().build(new StringReader(body)).getRootElement().getChild("Body");
        Element map = requestBody.getChild("List").getChild("Map");
        Element record = new Element("Map");
        String[] outcome;
        if (transfer) {
            outcome = map.getChildText("PayeeAcNo").isEmpty() ? new String[] {"E10001", "payee account is empty"} : new String[] {"000000", "accepted"};
            transfers.put(requestBody.getChildText("SubmitNo") + "|" + map.getChildText("PayerAcNo"), outcome);
        } else {
            outcome = transfers.getOrDefault(map.getChildText("VoucherJnlNo") + "|" + map.getChildText("AcNo"), new String[] {"", "transfer not found"});
            JDomUtils.addChild(record, "TrsState", outcome[0].isEmpty() ? "N" : outcome[0].equals("000000") ? "S" : "F");
        }
        JDomUtils.addChild(record, "ReturnCode", outcome[0]);
        JDomUtils.addChild(record, "ReturnMsg", outcome[1]);
        return reply("000000", "ok", record);
    }

    private static String reply(String code, String message, Element record) {
        Element root = new Element("Response");
        Element head = JDomUtils.addChild(root, "Head");
        JDomUtils.addChild(head, "ReturnCode", code);
        JDomUtils.addChild(head, "ReturnMsg", message);
        if (record != null) {
            JDomUtils.addChild(JDomUtils.addChild(root, "Body"), "List").addContent(record);
        }
        return JDomUtils.root2String(root, "GBK");
    }
}
