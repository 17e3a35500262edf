/*
 * Mutable holder for one installed map app.
 */
package com.zh.carbyticket.data.bean;

/**
 * 已安装的地图应用：名称、图标和包名
 */
public class MapChoice {
    private String name;
    /**
     * Stored as an int rather than a path; whatever setLogo receives is returned unchanged.
     */
    private int logo;
    private String packageName;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public int getLogo() { return logo; }

    public void setLogo(int logo) { this.logo = logo; }

    public String getPackageName() { return packageName; }

    public void setPackageName(String packageName) { this.packageName = packageName; }
}
