/*
 * Builds bank detail sequence IDs as today's date in yyyyMMdd form followed by the value of
 * Sequence.gen8Sequence; the descriptor methods return null.
 */
package kd.ebg.aqap.banks.sde.dc.services.payment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.utils.Sequence;

public class SDE_DC_BankSeqIdCreator implements IBankDetailSeqIDCreator {
    @Override
    public String getBankDetailSeqID() {
        // BASIC_ISO_DATE on a LocalDate gives exactly eight digits, which the payment packers rely
        // on when they cut the ID with substring(8).
        String date = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        return date + Sequence.gen8Sequence();
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return null;
    }

    @Override
    public String getBizDesc() {
        return null;
    }
}
