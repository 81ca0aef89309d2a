/*
 * Represents one checkable label with an id. It is parcelled as id, label text and a 1-or-0 check
 * flag, and getData exposes the text alone.
 */
package com.renroro.wup.duokaib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Label extends CheckableItem {
    private long id;
    private String label;

    /**
     * Leaves id at 0 and label null until the setters run.
     */
    public Label(){}
    /**
     * Field order mirrors writeToParcel, and any flag value other than 1 reads back as unchecked.
     */
    private Label(Parcel in){
        setId(in.readLong());
        setLabel(in.readString());
        setCheck(in.readInt()==1);
    }
    public static final Parcelable.Creator<Label> CREATOR = new Parcelable.Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getLabel());
        dest.writeInt(isCheck()?1:0);
    }

    /**
     * Returns null if no label has been set.
     */
    @Override
    public String getData() {
        return label;
    }

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }
 }
