/*
 * Holds a province name and its list of cities, and both types are Serializable so a Province can
 * be serialized whole.
 */
package com.seldelin.welfare.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class Province implements Serializable {

    /**
     * citys : [{"citysName":"深圳"}]
     * provinceName : 广东
     */

    private String provinceName;
    /**
     * The list object is serialized along with its elements, so it needs a serializable
     * implementation.
     */
    private List<CitysBean> citys;

    public List<CitysBean> getCitys() {
        return citys;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCitys(List<CitysBean> citys) {
        this.citys = citys;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * CitysBean must stay Serializable, or serializing a Province with a non-empty citys list
     * throws NotSerializableException.
     */
    public static class CitysBean implements Serializable {
        /**
         * citysName : 深圳
         */

        private String citysName;

        public String getCitysName() {
            return citysName;
        }

        public void setCitysName(String citysName) {
            this.citysName = citysName;
        }
    }
}
