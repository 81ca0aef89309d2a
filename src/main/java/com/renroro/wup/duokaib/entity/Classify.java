/*
 * Represents a checkable category with a name and an optional icon resource, and supplies the
 * fixed category lists. Only the name and the check flag are parcelled. Each static list method
 * builds fresh objects on every call, so a caller may change the check state of its items without
 * affecting any other list.
 */
package com.renroro.wup.duokaib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.renroro.wup.duokaib.R;

import java.util.ArrayList;
import java.util.List;

public class Classify extends CheckableItem {
    private String classifyName;
    /**
     * Not parcelled, so it reads back as 0 after a round trip, and it also stays 0 for items made
     * by the one-argument constructor.
     */
    private int classifyIcon;

    /**
     * Reads the name before the check flag, matching writeToParcel. The flag travels as 1 for
     * checked and 0 otherwise.
     */
    private Classify(Parcel in){
        setClassifyName(in.readString());
        setCheck(in.readInt()==1);
    }

    public Classify(String classifyName){
        this.classifyName=classifyName;
    }

    private Classify(String classifyName,int classifyIcon){
        this.classifyName=classifyName;
        this.classifyIcon=classifyIcon;
    }

    public static List<Classify> getClassifies() {
        List<Classify> classifies=new ArrayList<>();
        classifies.add(new Classify("APP"));
        classifies.add(new Classify("网站"));
        classifies.add(new Classify("工作"));
        classifies.add(new Classify("邮箱"));
        classifies.add(new Classify("学习"));
        classifies.add(new Classify("游戏"));
        classifies.add(new Classify("其他"));
        return classifies;
    }

    /**
     * Returns six entries with icons, one fewer than getClassifies, because 其他 has no icon entry.
     * Items in the two lists therefore cannot be matched by index beyond the sixth.
     */
    public static List<Classify> getClassifiesIcon(){
        List<Classify> classifies=new ArrayList<>();
        classifies.add(new Classify("APP",R.mipmap.classify_app));
        classifies.add(new Classify("网站",R.mipmap.classify_web));
        classifies.add(new Classify("工作",R.mipmap.classify_work));
        classifies.add(new Classify("邮箱",R.mipmap.classify_email));
        classifies.add(new Classify("学习",R.mipmap.classify_study));
        classifies.add(new Classify("游戏",R.mipmap.classify_game));
        return classifies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClassifyName());
        dest.writeInt(isCheck()?1:0);
    }

    public int getClassifyIcon() {
        return classifyIcon;
    }

    public String getClassifyName() {
        return classifyName;
    }

    @Override
    public String getData() {
        return classifyName;
    }

    public void setClassifyIcon(int classifyIcon) {
        this.classifyIcon = classifyIcon;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public static final Parcelable.Creator<Classify> CREATOR = new Parcelable.Creator<Classify>() {
        @Override
        public Classify createFromParcel(Parcel in) {
            return new Classify(in);
        }

        @Override
        public Classify[] newArray(int size) {
            return new Classify[size];
        }
    };
 }
