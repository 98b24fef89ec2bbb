/*
 * Carries the parameters of a payment reversal: a new serial, the original serial it reverses, a
 * QR code string, a password and a remark. It implements Parcelable, writing the five strings in a
 * fixed order and reading them back in that same order through the protected constructor, which
 * CREATOR calls when a parcel is unpacked.
 */
package com.seldelin.welfare.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微薪付冲正参数实体
 */

public class PayReverserBean implements Parcelable {
    private String serial;
    private String originalSerial;
    private String qrcode;
    private String password;
    private String remark;

    public PayReverserBean() {
    }

    public String getOriginalSerial() {
        return originalSerial;
    }

    public String getPassword() {
        return password;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getRemark() {
        return remark;
    }

    public String getSerial() {
        return serial;
    }

    public void setOriginalSerial(String originalSerial) {
        this.originalSerial = originalSerial;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, since all five fields are plain
        // strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor; changing one side
        // alone would put values into the wrong fields after unparcelling.
        dest.writeString(this.serial);
        dest.writeString(this.originalSerial);
        dest.writeString(this.qrcode);
        dest.writeString(this.password);
        dest.writeString(this.remark);
    }

    protected PayReverserBean(Parcel in) {
        // readString gives back null wherever writeString was given null, so fields that were
        // never set stay null after the round trip.
        this.serial = in.readString();
        this.originalSerial = in.readString();
        this.qrcode = in.readString();
        this.password = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<PayReverserBean> CREATOR = new Creator<PayReverserBean>() {
        @Override
        public PayReverserBean createFromParcel(Parcel source) {
            return new PayReverserBean(source);
        }

        @Override
        public PayReverserBean[] newArray(int size) {
            return new PayReverserBean[size];
        }
    };
}
