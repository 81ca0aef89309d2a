/*
 * Represents one checkable security question with an id, question and answer. It parcels these
 * three values and the check flag in a fixed order, and shows question and answer joined as its
 * display data.
 */
package com.renroro.wup.duokaib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityQuestion extends CheckableItem {
    private long id;
    private String question;
    private String answer;

    /**
     * Leaves both strings null and the id at 0.
     */
    public SecurityQuestion(){}

    /**
     * Reads id, question, answer and the 1-or-0 flag in the same order writeToParcel writes them.
     */
    private SecurityQuestion(Parcel in){
        setId(in.readLong());
        setQuestion(in.readString());
        setAnswer(in.readString());
        setCheck(in.readInt()==1);
    }

    public static final Parcelable.Creator<SecurityQuestion> CREATOR = new Parcelable.Creator<SecurityQuestion>() {
        @Override
        public SecurityQuestion createFromParcel(Parcel in) {
            return new SecurityQuestion(in);
        }

        @Override
        public SecurityQuestion[] newArray(int size) {
            return new SecurityQuestion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getQuestion());
        dest.writeString(getAnswer());
        dest.writeInt(isCheck()?1:0);
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Joins the two parts with a full-width colon, so question Pet and answer Tom give Pet：Tom. A
     * null part appears as the text null through string concatenation.
     */
    @Override
    public String getData() {
        return question+"："+answer;
    }

    public long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public void setCheck(boolean check) {
        super.setCheck(check);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

 }
