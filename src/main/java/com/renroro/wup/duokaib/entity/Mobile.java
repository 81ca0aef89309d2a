/*
 * Represents one checkable mobile entry with an id. It is parcelled as id, mobile string and a
 * 1-or-0 check flag in that order, and getData returns the mobile string itself.
 */
package com.renroro.wup.duokaib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Mobile extends CheckableItem {
    private long id;
    private String mobile;
    public Mobile(){
    }
    /**
     * Reads id, mobile and flag in the order writeToParcel writes them; a mismatch would corrupt
     * every field after the first difference.
     */
    private Mobile(Parcel in){
        setId(in.readLong());
        setMobile(in.readString());
        setCheck(in.readInt()==1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getMobile());
        dest.writeInt(isCheck()?1:0);
    }

    @Override
    public String getData() {
        return mobile;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Only delegates to the parent, so the check behaviour is whatever CheckableItem provides.
     */
    @Override
    public void setCheck(boolean check) {
        super.setCheck(check);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public static final Parcelable.Creator<Mobile> CREATOR = new Parcelable.Creator<Mobile>() {
        @Override
        public Mobile createFromParcel(Parcel in) {
            return new Mobile(in);
        }

        @Override
        public Mobile[] newArray(int size) {
            return new Mobile[size];
        }
    };
 }
