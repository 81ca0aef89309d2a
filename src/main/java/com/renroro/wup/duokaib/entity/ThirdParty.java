/*
 * Represents one checkable entry pairing a thirdParty string with an account string, plus an id.
 * It parcels id, thirdParty, account and the check flag in that order.
 */
package com.renroro.wup.duokaib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdParty extends CheckableItem {
    private long id;
    private String thirdParty;
    private String account;

    public ThirdParty(){}

    /**
     * Mirrors the order in writeToParcel. Because both values are strings, swapping the two string
     * reads would silently exchange thirdParty and account.
     */
    private ThirdParty(Parcel in){
        setId(in.readLong());
        setThirdParty(in.readString());
        setAccount(in.readString());
        setCheck(in.readInt()==1);
    }

    public static final Parcelable.Creator<ThirdParty> CREATOR = new Parcelable.Creator<ThirdParty>() {
        @Override
        public ThirdParty createFromParcel(Parcel in) {
            return new ThirdParty(in);
        }

        @Override
        public ThirdParty[] newArray(int size) {
            return new ThirdParty[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getThirdParty());
        dest.writeString(getAccount());
        dest.writeInt(isCheck()?1:0);
    }

    public String getAccount() {
        return account;
    }

    /**
     * Joins thirdParty and account with a full-width colon, so Site and bob give Site：bob. A null
     * part prints as null.
     */
    @Override
    public String getData() {
        return thirdParty+"："+account;
    }

    public long getId() {
        return id;
    }

    public String getThirdParty() {
        return thirdParty;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setThirdParty(String thirdParty) {
        this.thirdParty = thirdParty;
    }

 }
