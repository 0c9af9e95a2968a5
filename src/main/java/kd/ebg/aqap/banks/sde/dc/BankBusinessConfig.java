/*
 * Business settings of this bank, read from the bank parameters of the current request.
 */
package kd.ebg.aqap.banks.sde.dc;

import kd.ebg.egf.common.context.RequestContextUtils;

public class BankBusinessConfig {
    /** Whether the KD flag goes into the remark: bank parameter addKDFlagToPay, off when unset. */
    public static boolean isAddKDFlagToPay() {
        return Boolean.parseBoolean(RequestContextUtils.getBankParameterValue("addKDFlagToPay"));
    }
}
