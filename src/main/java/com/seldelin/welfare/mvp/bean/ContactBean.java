/*
 * Stores a contact whose identity is its mobile number alone: equals and hashCode both use
 * mMobileNum and ignore name, so a HashSet or HashMap keeps one entry per number.
 */
package com.seldelin.welfare.mvp.bean;

import java.io.Serializable;

public class ContactBean implements Serializable{

    private String mMobileNum;

    private String name;

    public ContactBean(){

    }

    /**
     * Returns false whenever the classes differ, so a subclass instance is not equal to a plain
     * ContactBean here. Two beans with null numbers are equal. Example: name A with 123 and name B
     * with 123 are equal, so adding both to a HashSet keeps only the first.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            ContactBean bean = (ContactBean) obj;

            return this.mMobileNum == null ? bean.mMobileNum == null
                    : this.mMobileNum.equals(bean.mMobileNum);// 以号码为比较项

        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null number, which stays consistent with equals treating two null
        // numbers as equal.
        return mMobileNum == null ? 0 : mMobileNum.hashCode();
    }

    public String getMobileNum() {
        return mMobileNum;
    }

    public String getName() {
        return name;
    }

    public void setMobileNum(String mMobileNum) {
        this.mMobileNum = mMobileNum;
    }

    public void setName(String name) {
        this.name = name;
    }
}
