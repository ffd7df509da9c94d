/*
 * Checks the reply rules on strings built here, with no bank server: Parser on a header-only
 * reply, and DetailImpl.parse on record lists wrapped in a successful "code|message#body" reply.
 * The host is loaded once with no properties, so detail parsing runs on default settings.
 */
package kd.ebg.aqap.banks.cdrcb.dc.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.List;
import java.util.Properties;

import kd.ebg.aqap.banks.cdrcb.dc.service.detail.DetailImpl;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.BankResult;
import kd.ebg.aqap.banks.cdrcb.dc.service.util.Parser;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.BankAcnt;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.exception.EBServiceException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.HostExample;

/** The reply rules the jobs rest on, on replies built here. */
class RulesTest {
    /**
     * One credit record ("+") of 5.00 with serial S1; detailRows derives a debit by turning "+"
     * into "-" and S1 into S2.
     */
    private static final String ROW = "<RECORD><ACCT_NO>A1</ACCT_NO><TRAN_DATE>20261201</TRAN_DATE><TRAN_TIME>10:00:00</TRAN_TIME>"
            + "<AMT_FLAG>+</AMT_FLAG><TRAN_AMT>5.00</TRAN_AMT><BALANCE>9.00</BALANCE><TRAN_FLOW>F1</TRAN_FLOW>"
            + "<TRAN_SERIALNO>S1</TRAN_SERIALNO></RECORD>";

    @BeforeAll
    static void load() {
        HostExample.load(new Properties());
    }

    private static List<DetailInfo> parseDetail(String rows) {
        String reply = "0000|ok#<BCDL><CUR_NUM>3</CUR_NUM><LIST>" + rows + "</LIST></BCDL>";
        // The request dates are null, so parsing the reply does not rely on them.
        return new DetailImpl().parse(new BankDetailRequest(new BankAcnt("A1"), null, null), reply).getDetails();
    }

    @Test
    void parserHeaderAndBody() {
        // With no "|", the whole header "E1" becomes the code, the message is empty, and an empty
        // body gives no BCDL element.
        BankResult noPipe = Parser.parse("E1#");
        assertFalse(noPipe.success());
        assertEquals("E1", noPipe.getRetCode());
        assertEquals("", noPipe.getErrorMsg());
        assertNull(noPipe.getOpResult());
    }

    @Test
    void detailRows() {
        List<DetailInfo> rows = parseDetail(ROW + ROW + ROW.replace("+", "-").replace("S1", "S2"));
        // Two identical records share a base receipt number, and the second gets "-0001" appended
        // so the two stay distinct.
        assertEquals(rows.get(0).getReceiptNo() + "-0001", rows.get(1).getReceiptNo());
        assertEquals(new BigDecimal("5.00"), rows.get(0).getCreditAmount());
        // The side with no amount is 0.00 rather than null: a "+" record fills credit, a "-"
        // record fills debit.
        assertEquals(new BigDecimal("0.00"), rows.get(0).getDebitAmount());
        assertEquals(new BigDecimal("5.00"), rows.get(2).getDebitAmount());
        assertEquals(new BigDecimal("0.00"), rows.get(2).getCreditAmount());

        // A transaction date that is not in the yyyyMMdd form makes parsing fail with
        // EBServiceException.
        assertThrows(EBServiceException.class, () -> parseDetail(ROW.replace("20261201", "2026-12-01")));
    }
}
