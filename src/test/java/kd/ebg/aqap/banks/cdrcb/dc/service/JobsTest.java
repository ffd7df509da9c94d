/*
 * End-to-end tests that run each job (balance, payment with its follow-up query, paged statement
 * with KD flags, and a signature check) through the loaded plug-in services against a local
 * BankServer. start() opens the server with four account rows, points the settings at its two
 * ports, and loads the services once into the shared meta. The helpers balance() and pay() wrap
 * the balance service and the send-then-query round trip that the tests build on. The statement
 * test swaps meta for a reload with the KD-flag property on and restores it in its finally block.
 * The transfer and statement tests move money from A1, so expected balances are worked out from
 * values read first.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import kd.ebg.aqap.banks.cdrcb.dc.service.util.Packer;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.Parser;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.BankAcnt;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.BankServer;
import stubs.HostExample;

/** Each job through the plug-in's services, loaded as the host example loads them, against BankServer. */
class JobsTest {
    /**
     * Connection settings shared by every test; the statement test copies them into its own set
     * and reloads from these again when it ends.
     */
    private static final Properties settings = new Properties();
    /**
     * Loaded services shared by all tests; it is reassigned by the statement test, so every helper
     * reads the current value rather than a captured one.
     */
    private static CdrcbMetaDataImpl meta;

    @BeforeAll
    static void start() throws Exception {
        // The third field of each account row is its starting balance, which balance() reads back,
        // e.g. A4 at 77.70.
        BankServer bank = new BankServer(0, 0, "A1,Widget Co,1000.00", "A2,Jinjiang Trading,50.00", "A3,Shu Supplies,0.00", "A4,Ledger Ltd,77.70");
        settings.setProperty("ip", "localhost");
        // The plug-in's exchange traffic and its signing calls both go to this server, through the
        // two ports it reports.
        settings.setProperty("port", String.valueOf(bank.getBankPort()));
        settings.setProperty("signPort", String.valueOf(bank.getSignPort()));
        settings.setProperty("customerId", "C1");
        // The properties are all set before loading, since the loaded services take their values
        // from them.
        meta = HostExample.load(settings);
    }

    /**
     * Asks for one account's CNY balance and returns the current balance of the first entry; a
     * reply the bank rejects reaches the caller as EBServiceException.
     */
    private static BigDecimal balance(String accNo) throws Exception {
        BankBalanceRequest request = new BankBalanceRequest(new BankAcnt(accNo), "CNY");
        return HostExample.service(meta, IBalance.class).doBiz(request).getBalances().get(0).getCurrentBalance();
    }

    /**
     * Builds a "rent" payment, sends it, requires it to be SUBMITED, then runs a fresh instance of
     * the query class the pay service names, which sets the final state on the same info that is
     * returned.
     */
    private static PaymentInfo pay(String subBizType, String from, String to, String amount) throws Exception {
        PaymentInfo info = HostExample.payment(subBizType, from, to, "Payee", amount, "rent", true);
        IPay pay = HostExample.send(meta, info);
        assertEquals(PaymentState.SUBMITED, info.getState());
        HostExample.query(pay.defaultQueryClass().newInstance(), info);
        return info;
    }

    @Test
    void balance() throws Exception {
        // Only A4 is left untouched by every other test, so its starting 77.70 holds whatever
        // order the tests run in.
        assertEquals(new BigDecimal("77.70"), balance("A4"));
        EBServiceException e = assertThrows(EBServiceException.class, () -> balance("nope"));
        // The bank's error code E201 for the unknown account is carried in the exception message.
        assertTrue(e.getMessage().contains("E201"), e.getMessage());
    }

    @Test
    void transferAndItsResult() throws Exception {
        // The balances are read first because the statement test also takes money from A1, so only
        // the change can be checked.
        BigDecimal payer = balance("A1");
        BigDecimal payee = balance("A2");
        assertEquals(PaymentState.SUCCESS, pay("pay", "A1", "A2", "100.00").getState());
        assertEquals(payer.subtract(new BigDecimal("100.00")), balance("A1"));
        assertEquals(payee.add(new BigDecimal("100.00")), balance("A2"));

        // A2 holds at most 150.00 (50.00 plus the 100.00 just received), so this 100000.00 is
        // accepted when sent and only fails at the query, which carries the bank's message.
        PaymentInfo tooMuch = pay("PAY", "A2", "A1", "100000.00");
        assertEquals(PaymentState.FAIL, tooMuch.getState());
        assertEquals("insufficient balance", tooMuch.getBankMsg());

        // A "refund" sub-type is refused when sending, and the message names it.
        EBServiceException refused = assertThrows(EBServiceException.class, () -> pay("refund", "A1", "A2", "1.00"));
        assertTrue(refused.getMessage().contains("refund"), refused.getMessage());

        // A batch the bank has no record of comes back UNKNOWN rather than FAIL.
        PaymentInfo unknown = new PaymentInfo();
        unknown.setBankBatchSeqID("no-such-batch");
        HostExample.query(HostExample.service(meta, IQueryPay.class), unknown);
        assertEquals(PaymentState.UNKNOWN, unknown.getState());
    }

    @Test
    void statementOverTwoPagesWithKdFlag() throws Exception {
        Properties kdFlagOn = new Properties();
        kdFlagOn.putAll(settings);
        kdFlagOn.setProperty("CDRCB_DC_isAddKDFlagToPay", "true");
        // The reload makes the flag take effect; the other tests get the plain settings back from
        // the finally block.
        meta = HostExample.load(kdFlagOn);
        try {
            List<PaymentInfo> sent = new ArrayList<>();
            // Eleven payments make the statement run over more than one page, as the test name
            // states.
            for (int i = 0; i < 11; i++) {
                sent.add(pay("pay", "A1", "A3", "1.00"));
            }
            LocalDate today = LocalDate.now();
            // A window from yesterday to tomorrow takes in the payments made today.
            BankDetailRequest request = new BankDetailRequest(new BankAcnt("A3"), today.minusDays(1), today.plusDays(1));
            List<DetailInfo> rows = HostExample.service(meta, IDetail.class).doBiz(request).getDetails();
            // A3 starts at 0.00 and only this test pays into it, so its statement holds exactly
            // these eleven rows.
            assertEquals(11, rows.size());
            for (int i = 0; i < rows.size(); i++) {
                // Rows come back in sending order across the page break, each carrying its
                // payment's KD flag and the "rent" explanation.
                assertEquals(sent.get(i).getKdFlagID(), rows.get(i).getKdFlag());
                assertEquals("rent", rows.get(i).getExplanation());
                // Each payment adds 1.00 to A3's 0.00, so row i's balance is i+1: 1.00 for the
                // first row and 11.00 for the eleventh.
                assertEquals(new BigDecimal(i + 1 + ".00"), rows.get(i).getBalance());
            }
        } finally {
            meta = HostExample.load(settings);
        }
    }

    @Test
    void alteredSignatureIsRefused() {
        Element param = JDomUtils.createRoot("BCDL");
        JDomUtils.addChild(param, "ACCT_NO", "A4");
        String packed = Packer.pack("001002", param);
        ConnectionFactory factory = new ConnectionFactory("port");
        // The exchange URI comes from the bank parameters that the loaded host set.
        factory.setUri(RequestContextUtils.getBankParameterValue("exchangeUri"));
        // The unaltered message must be accepted first, so the refusal below can come only from
        // the change.
        assertTrue(Parser.parse(factory.send(packed)).success());

        // The character right after the closing BCDL tag is swapped (A becomes B, anything else
        // becomes A), so the body stays intact and only what follows it differs.
        int at = packed.indexOf("</BCDL>") + "</BCDL>".length();
        String altered = packed.substring(0, at) + (packed.charAt(at) == 'A' ? 'B' : 'A') + packed.substring(at + 1);
        assertFalse(Parser.parse(factory.send(altered)).success());
    }
}
