/*
 * Models a response with a code, a message and a success flag around one order record, whose
 * nested entries list the rights products it covers with a name, count and market price. All three
 * levels implement Serializable, so a whole instance, list included, can be written by Java
 * serialization, for example into an Intent or Bundle extra. Amounts and times stay as strings,
 * and nothing here parses or checks them.
 */
package com.seldelin.welfare.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field makes earlier serialized copies fail to read back.
 */
public class WriteOffInfo implements Serializable{

    private String code;
    /**
     * Null when no data was set; callers must check it before reading order fields.
     */
    private DataDTO data;
    private String msg;
    /**
     * Boxed Boolean, so it can be null; unboxing it directly in a condition would throw a
     * NullPointerException.
     */
    private Boolean success;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }


    /**
     * Must stay Serializable because it is reached from the outer object's data field; a
     * non-serializable member anywhere in the graph makes writing the outer object throw
     * NotSerializableException.
     */
    public static class DataDTO implements Serializable{

        private String expiryEndTime;
        private String expiryStartTime;
        private String orderCreateTime;
        private String orderNo;
        private String payTime;
        private String phone;
        private String productCode;
        private String productName;
        /**
         * Integer rather than int, so a missing count stays null instead of 0.
         */
        private Integer productNum;
        /**
         * Serialization succeeds only if the runtime List implementation is itself serializable,
         * as ArrayList is; the list may also be null or empty.
         */
        private List<RightsProductDetailDTOListDTO> rightsProductDetailDTOList;
        private String settleAmount;

        public String getExpiryEndTime() {
            return expiryEndTime;
        }

        public String getExpiryStartTime() {
            return expiryStartTime;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPhone() {
            return phone;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public Integer getProductNum() {
            return productNum;
        }

        public List<RightsProductDetailDTOListDTO> getRightsProductDetailDTOList() {
            return rightsProductDetailDTOList;
        }

        public String getSettleAmount() {
            return settleAmount;
        }

        public void setExpiryEndTime(String expiryEndTime) {
            this.expiryEndTime = expiryEndTime;
        }

        public void setExpiryStartTime(String expiryStartTime) {
            this.expiryStartTime = expiryStartTime;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductNum(Integer productNum) {
            this.productNum = productNum;
        }

        public void setRightsProductDetailDTOList(List<RightsProductDetailDTOListDTO> rightsProductDetailDTOList) {
            this.rightsProductDetailDTOList = rightsProductDetailDTOList;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        public static class RightsProductDetailDTOListDTO  implements Serializable{

            private String marketPrice;
            private String name;
            private Integer num;

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getName() {
                return name;
            }

            public Integer getNum() {
                return num;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum(Integer num) {
                this.num = num;
            }
        }
    }
}
