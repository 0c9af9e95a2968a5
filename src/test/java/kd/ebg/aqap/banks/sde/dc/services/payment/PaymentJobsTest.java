/*
 * Tests the transfer and result-query steps with no bank in between. Each test fills the one
 * PaymentInfo inside the one BankPayRequest, checks the packed XML by substring and feeds
 * hand-made replies to parse. setUp resets the bank parameters before every test, so a
 * signDate4Test or addKDFlagToPay value set in one test does not reach the next.
 */
package kd.ebg.aqap.banks.sde.dc.services.payment;

import static kd.ebg.aqap.common.entity.biz.status.PaymentState.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.function.BiConsumer;

import kd.ebg.aqap.banks.sde.dc.services.payment.outter.OutterPayImpl;
import kd.ebg.aqap.banks.sde.dc.services.payment.outter.OutterQueryPayImpl;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import org.junit.Before;
import org.junit.Test;

public class PaymentJobsTest {
    private final PaymentInfo payment = new PaymentInfo();
    /**
     * parse writes into this request's list, so the results are read back from payment.
     */
    private final BankPayRequest request = new BankPayRequest(List.of(payment));

    @Before
    public void setUp() {
        RequestContextUtils.setBankParameter("userPassword", "pw");
        // When unset, SubmitNo uses the payment's own date; with 20990101, 2026010112345678 goes
        // out as 2099010112345678.
        RequestContextUtils.setBankParameter("signDate4Test", null);
        // Unset reads as false, so the remark is just rent.
        RequestContextUtils.setBankParameter("addKDFlagToPay", null);
        payment.setBankDetailSeqID("2026010112345678");
        payment.setAccNo("100");
        payment.setAmount(new BigDecimal("7.5"));
        payment.setExplanation("rent");
    }

    /**
     * Surrounding each part with < pins the whole element text: Amount>7.50 matches <Amount>7.50<
     * but not <Amount>7.500<.
     */
    private static void assertHas(String xml, String... parts) {
        for (String part : parts) {
            assertTrue(xml.contains("<" + part + "<"));
        }
    }

    private PaymentState parsed(BiConsumer<BankPayRequest, String> parse, String head, String record) {
        // The state is cleared first, so a parse that sets no state shows null rather than the
        // last call's state.
        payment.setState(null);
        parse.accept(request, "<R><Head><ReturnCode>" + head + "</ReturnCode></Head>" + (record == null ? "" : "<Body><List><Map>" + record + "</Map></List></Body>") + "</R>");
        return payment.getState();
    }

    @Test
    public void bankDetailSeqIdIsTodayThenEightDigits() {
        String id = new SDE_DC_BankSeqIdCreator().getBankDetailSeqID();
        // The id is today's date as yyyyMMdd plus exactly eight digits, and two creators still
        // give different ids.
        assertTrue(id.matches(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "\\d{8}"));
        assertNotEquals(id, new SDE_DC_BankSeqIdCreator().getBankDetailSeqID());
    }

    @Test
    public void transferIsSentAndSubmitted() {
        OutterPayImpl pay = new OutterPayImpl();
        ConnectionFactory factory = new ConnectionFactory();
        pay.configFactory(factory);
        assertEquals("/eweb/B2ECrossBankTransfer.do?userPassword=pw&SIGDATA=1", factory.getUri());
        assertEquals("application/xml", factory.getHttpHeader("Content-Type"));
        assertHas(pay.pack(request), "SubmitNo>2026010112345678", "Amount>7.50", "Remark>rent", "Priority>N");
        // Code 000000 means the transfer was accepted, so the state is SUBMITED, not SUCCESS;
        // SUCCESS comes from the query's TrsState S.
        assertEquals(SUBMITED, parsed(pay::parse, "000000", "<ReturnCode>000000</ReturnCode>"));
        payment.setIs2SameBank(true);
        assertFalse(pay.match(payment));
    }

    @Test
    public void packsUnderTestDateWithKdFlagAndUrgency() {
        RequestContextUtils.setBankParameter("signDate4Test", "20990101");
        RequestContextUtils.setBankParameter("addKDFlagToPay", "true");
        payment.setIs2Urgent(true);
        // The remark keeps the real id 2026010112345678, while SubmitNo and VoucherJnlNo both take
        // the test date, so the query asks for the number the transfer went out under.
        assertHas(new OutterPayImpl().pack(request), "SubmitNo>2099010112345678", "Remark>2026010112345678KD@rent", "Priority>Y");
        assertHas(new OutterQueryPayImpl().pack(request), "VoucherJnlNo>2099010112345678");
    }

    @Test
    public void transferFailuresStayUnknown() {
        OutterPayImpl pay = new OutterPayImpl();
        // A bad head code, a bad record code and a missing Body all give UNKNOWN, not FAIL.
        assertEquals(UNKNOWN, parsed(pay::parse, "E1", null));
        assertEquals(UNKNOWN, parsed(pay::parse, "000000", "<ReturnCode>E2</ReturnCode>"));
        assertEquals(UNKNOWN, parsed(pay::parse, "000000", null));
        assertTrue(payment.getStateMessage().contains("Body"));
    }

    @Test
    public void queryFindsTheTransferAndReadsItsOutcome() {
        OutterQueryPayImpl query = new OutterQueryPayImpl();
        assertHas(query.pack(request), "VoucherJnlNo>2026010112345678", "AcNo>100");
        assertEquals(SUCCESS, parsed(query::parse, "000000", "<TrsState>S</TrsState>"));
        assertEquals(FAIL, parsed(query::parse, "000000", "<TrsState>F</TrsState><ReturnCode>E9</ReturnCode>"));
        // The bank code comes from the record's ReturnCode when the head is 000000, and from the
        // head's code otherwise.
        assertEquals("E9", payment.getBankCode());
        assertEquals(UNKNOWN, parsed(query::parse, "E1", null));
        assertEquals("E1", payment.getBankCode());
    }
}
