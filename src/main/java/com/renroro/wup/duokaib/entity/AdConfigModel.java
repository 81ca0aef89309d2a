/*
 * Holds one server reply as a status code, a message and a string-to-string map in obj, with named
 * constants for the code values 0, 1 and 200.
 */
package com.renroro.wup.duokaib.entity;

import java.util.Map;

public class AdConfigModel {
    /*code	状态码	integer(int32)*/
    private int code;
    /*msg	提示	string*/
    private String msg;
    /**
     * Stays null until setObj supplies a map.
     */
    private Map<String,String> obj;
    public final static int   ERRORCODE=0;
    public final static int   USEREXISTCODE=1;
    public final static int   SUCCESSCODE=200;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }
}
