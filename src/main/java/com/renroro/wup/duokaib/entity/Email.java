/*
 * Represents one checkable email entry with an id. It is parcelled as id, address and a 1-or-0
 * check flag in that order, and it exposes the address as its display data.
 */
package com.renroro.wup.duokaib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Email extends CheckableItem {
    private long id;
    private String email;
    public Email(){
    }
    /**
     * Must read in the same order writeToParcel writes, or the id, address and flag would land in
     * the wrong fields.
     */
    private Email(Parcel in){
        setId(in.readLong());
        setEmail(in.readString());
        setCheck(in.readInt()==1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getEmail());
        dest.writeInt(isCheck()?1:0);
    }

    /**
     * Returns the bare address, which is null if setEmail was never called.
     */
    @Override
    public String getData() {
        return email;
    }

    public String getEmail() {
        return email;
    }

    public long getId() {
        return id;
    }

    @Override
    public void setCheck(boolean check) {
        super.setCheck(check);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(long id) {
        this.id = id;
    }

    public static final Parcelable.Creator<Email> CREATOR = new Parcelable.Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel in) {
            return new Email(in);
        }

        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };
 }
