package com.gtdev5.geetolsdk.mylibrary.beans;

/** Stand-in for the SDK's result of a request: success flag, code and message. */
public class ResultBean {
    private boolean issucc;
    private String code;
    private String msg;

    public ResultBean(boolean issucc, String code, String msg) {
        this.issucc = issucc;
        this.code = code;
        this.msg = msg;
    }

    public boolean isIssucc() {
        return issucc;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
