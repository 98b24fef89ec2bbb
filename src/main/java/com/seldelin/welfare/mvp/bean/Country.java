package com.seldelin.welfare.mvp.bean;

import java.util.List;

/**
 * The bundled city file (raw/city) read by CityLoader.
 */
public class Country {

    private List<Province> provinces;

    public List<Province> getProvinces() {
        return provinces;
    }
}
