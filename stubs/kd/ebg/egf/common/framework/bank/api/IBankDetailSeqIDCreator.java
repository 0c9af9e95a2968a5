// Framework stand-in.
package kd.ebg.egf.common.framework.bank.api;

public interface IBankDetailSeqIDCreator {
    String getBankDetailSeqID();

    String getDeveloper();

    String getBizCode();

    String getBizDesc();
}
