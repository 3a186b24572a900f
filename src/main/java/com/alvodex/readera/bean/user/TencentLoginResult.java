/*
 * Plain bean of eleven public fields, five ints and six strings, covering a result code and
 * message, tokens, openid, expiry and several cost figures; toString is its only method.
 */
package com.alvodex.readera.bean.user;

/**
 * 腾讯开放平台-QQ互联登录结果
 */

public class TencentLoginResult {

    public int ret;
    public String pay_token;
    public String pf;
    public int query_authority_cost;
    public int authority_cost;
    public String openid;
    public int expires_in;
    public String pfkey;
    public String msg;
    public String access_token;
    public int login_cost;


    /**
     * Prints all eleven fields in declaration order, quoting each string and leaving ints bare.
     */
    @Override
    public String toString() {
        return "TencentLoginResult{" +
                "ret=" + ret +
                ", pay_token='" + pay_token + '\'' +
                ", pf='" + pf + '\'' +
                ", query_authority_cost=" + query_authority_cost +
                ", authority_cost=" + authority_cost +
                ", openid='" + openid + '\'' +
                ", expires_in=" + expires_in +
                ", pfkey='" + pfkey + '\'' +
                ", msg='" + msg + '\'' +
                ", access_token='" + access_token + '\'' +
                ", login_cost=" + login_cost +
                '}';
    }
}
