/*
 * Holds five long ids, one each for a label, mobile, email, third party and security question,
 * with plain getters and setters. Nothing here ties the ids together, and each setter changes only
 * its own field. It has no constructor logic, so any id never set reads as 0. It is not
 * Parcelable.
 */
package com.renroro.wup.duokaib.entity;

public class Relation {
    private long labelId;
    private long mobileId;
    private long emailId;
    private long thirdPartyId;
    private long securityQuestionId;

    public long getEmailId() {
        return emailId;
    }

    public long getLabelId() {
        return labelId;
    }

    public long getMobileId() {
        return mobileId;
    }

    public long getSecurityQuestionId() {
        return securityQuestionId;
    }

    public long getThirdPartyId() {
        return thirdPartyId;
    }

    public void setEmailId(long emailId) {
        this.emailId = emailId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public void setMobileId(long mobileId) {
        this.mobileId = mobileId;
    }

    public void setSecurityQuestionId(long securityQuestionId) {
        this.securityQuestionId = securityQuestionId;
    }

    public void setThirdPartyId(long thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }
}
