// Framework stand-in.
package kd.ebg.aqap.common.model;

import java.math.BigDecimal;

import kd.ebg.aqap.common.entity.biz.status.PaymentState;

public class PaymentInfo {
    private String accNo;
    private String accName;
    private String currency;
    private BigDecimal amount;
    private String incomeAccNo;
    private String incomeAccName;
    private String incomeCnaps;
    private String incomeBankName;
    private String explanation;
    private String bankDetailSeqID;
    private String kdFlagID;
    private boolean is2Urgent;
    private boolean is2SameBank;
    private PaymentState state;
    private String stateMessage;
    private String bankCode;
    private String bankMessage;

    public String getAccNo() { return accNo; }
    public void setAccNo(String accNo) { this.accNo = accNo; }
    public String getAccName() { return accName; }
    public String getCurrency() { return currency; }
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }
    public String getIncomeAccNo() { return incomeAccNo; }
    public void setIncomeAccNo(String incomeAccNo) { this.incomeAccNo = incomeAccNo; }
    public String getIncomeAccName() { return incomeAccName; }
    public String getIncomeCnaps() { return incomeCnaps; }
    public String getIncomeBankName() { return incomeBankName; }
    public String getExplanation() { return explanation; }
    public void setExplanation(String explanation) { this.explanation = explanation; }
    public String getBankDetailSeqID() { return bankDetailSeqID; }
    public void setBankDetailSeqID(String bankDetailSeqID) { this.bankDetailSeqID = bankDetailSeqID; }
    public String getKdFlagID() { return kdFlagID; }
    public void setKdFlagID(String kdFlagID) { this.kdFlagID = kdFlagID; }
    public boolean is2Urgent() { return is2Urgent; }
    public void setIs2Urgent(boolean is2Urgent) { this.is2Urgent = is2Urgent; }
    public boolean is2SameBank() { return is2SameBank; }
    public void setIs2SameBank(boolean is2SameBank) { this.is2SameBank = is2SameBank; }
    public PaymentState getState() { return state; }
    public void setState(PaymentState state) { this.state = state; }
    public String getStateMessage() { return stateMessage; }
    public void setStateMessage(String stateMessage) { this.stateMessage = stateMessage; }
    public String getBankCode() { return bankCode; }
    public void setBankCode(String bankCode) { this.bankCode = bankCode; }
    public void setBankMessage(String bankMessage) { this.bankMessage = bankMessage; }
}
