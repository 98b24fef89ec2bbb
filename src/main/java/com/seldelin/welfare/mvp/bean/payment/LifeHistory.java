/*
 * Serializable record of one past bill payment, filled by Gson from the billkey, money, remark,
 * status and create_time keys. The getters and setters drop the m prefix and do no conversion.
 */
package com.seldelin.welfare.mvp.bean.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LifeHistory implements Serializable {

    @SerializedName("billkey")
    String mCardNum;
    @SerializedName("money")
    float mMoney;
    @SerializedName("remark")
    String mName;
    /**
     * The comment between this annotation and the field does not break the binding, so status
     * still maps to mStatus.
     */
    @SerializedName("status")
    /*0:正在处理，1支行，3 待扣款 4确认中     -1失败*/
    int mStatus;
    /**
     * create_time arrives as a raw long, and no time unit or formatting is applied here.
     */
    @SerializedName("create_time")
    long mTime;

    public String getCardNum() {
        return mCardNum;
    }

    public float getMoney() {
        return mMoney;
    }

    public String getName() {
        return mName;
    }

    public int getStatus() {
        return mStatus;
    }

    public long getTime() {
        return mTime;
    }

    public void setCardNum(String mCardNum) {
        this.mCardNum = mCardNum;
    }

    public void setMoney(float mMoney) {
        this.mMoney = mMoney;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public void setTime(long mTime) {
        this.mTime = mTime;
    }
}
