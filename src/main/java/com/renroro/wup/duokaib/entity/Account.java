/*
 * Models one saved account entry with id, account, password, web and a comma-separated classify
 * string, plus typed lists of labels, mobiles, emails, third parties and security questions. It
 * travels between components as a Parcelable, so writeToParcel and the private Parcel constructor
 * must keep the same field order. The classifies list is not parcelled; getToClassifies rebuilds
 * it from classify instead.
 */
package com.renroro.wup.duokaib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class Account implements Parcelable {
    private long id;
    private String account;
    private String password;
    private String web;
    private String classify;
    /**
     * Never written to a parcel, so an unparcelled Account keeps this empty initial list until
     * getToClassifies fills it.
     */
    private ArrayList<Classify> classifies = new ArrayList<>();
    private ArrayList<Label> labels = new ArrayList<>();
    private ArrayList<Mobile> mobiles = new ArrayList<>();
    private ArrayList<Email> emails = new ArrayList<>();
    private ArrayList<ThirdParty> thirdParties = new ArrayList<>();
    private ArrayList<SecurityQuestion> questions = new ArrayList<>();

    public Account()
    {}

    /**
     * Reads in exactly the order writeToParcel writes: id, four strings, then five typed lists.
     * Reordering either side without the other would shift every later value into the wrong field.
     */
    private Account(Parcel in) {
        id = in.readLong();
        account = in.readString();
        password = in.readString();
        web = in.readString();
        classify = in.readString();
        labels = in.createTypedArrayList(Label.CREATOR);
        mobiles = in.createTypedArrayList(Mobile.CREATOR);
        emails = in.createTypedArrayList(Email.CREATOR);
        thirdParties = in.createTypedArrayList(ThirdParty.CREATOR);
        questions = in.createTypedArrayList(SecurityQuestion.CREATOR);
     }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    public String getAccount() {
        return account;
    }

    public ArrayList<Classify> getClassifies() {
        return classifies;
    }

    public String getClassify() {
        return classify;
    }

    public ArrayList<Email> getEmails() {
        return emails;
    }

    public long getId() {
        return id;
    }

    public ArrayList<Label> getLabels() {
        return labels;
    }

    public ArrayList<Mobile> getMobiles() {
        return mobiles;
    }

    public String getPassword() {
        return password;
    }

    public ArrayList<SecurityQuestion> getQuestions() {
        return questions;
    }

    public ArrayList<ThirdParty> getThirdParties() {
        return thirdParties;
    }

    /**
     * Rebuilds the shared classifies list in place from classify and returns that same list, so a
     * caller holding an earlier result sees it cleared and refilled. For example, APP,工作 yields
     * two items, and a null or empty string yields an empty list. String.split drops trailing
     * empties, so APP, yields one item, but APP,,x keeps an empty name in the middle.
     */
    public ArrayList<Classify> getToClassifies() {
        if (classifies == null) {
            classifies = new ArrayList<>();
        }
        if (classifies.size() > 0) {
            classifies.clear();
        }
        if (!TextUtils.isEmpty(classify)) {
            String[] s = classify.split(",");
            for (String s1 : s) {
                classifies.add(new Classify(s1));
            }
        }
        return classifies;
    }

    public String getWeb() {
        return web;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setClassifies(ArrayList<Classify> classifies) {
        this.classifies = classifies;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setEmails(ArrayList<Email> emails) {
        this.emails = emails;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabels(ArrayList<Label> labels) {
        this.labels = labels;
    }

    public void setMobiles(ArrayList<Mobile> mobiles) {
        this.mobiles = mobiles;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQuestions(ArrayList<SecurityQuestion> questions) {
        this.questions = questions;
    }

    public void setThirdParties(ArrayList<ThirdParty> thirdParties) {
        this.thirdParties = thirdParties;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract the Parcel constructor reads back. Classifies is left out because
     * getToClassifies derives it from classify.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(account);
        dest.writeString(password);
        dest.writeString(web);
        dest.writeString(classify);
        dest.writeTypedList(labels);
        dest.writeTypedList(mobiles);
        dest.writeTypedList(emails);
        dest.writeTypedList(thirdParties);
        dest.writeTypedList(questions);
    }
 }
