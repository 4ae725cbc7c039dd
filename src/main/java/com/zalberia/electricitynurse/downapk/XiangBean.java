/*
 * Plain data holder with four public fields; toString prints every field and quotes the two
 * strings.
 */
package com.zalberia.electricitynurse.downapk;

public class XiangBean {
    public boolean success;
    public int ShowWeb;
    public String PushKey;
    public String Url;

    @Override
    public String toString() {
        return "XiangBean{" +
                "success=" + success +
                ", ShowWeb=" + ShowWeb +
                ", PushKey='" + PushKey + '\'' +
                ", Url='" + Url + '\'' +
                '}';
    }
}
