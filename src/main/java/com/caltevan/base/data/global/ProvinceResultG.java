/*
 * Holds one province-level region and is Serializable. The constructor sets only name and
 * regionNo, and the other seven fields have no setter, so an instance built this way reports null
 * for all of them.
 */
package com.caltevan.base.data.global;

import java.io.Serializable;

public class ProvinceResultG implements Serializable{
    private String fullName;
    private String name;
    private String haveChild;
    private String regionNo;
    private String level;
    private String parentNo;
    private String enName;
    private String shortName;
    private String alias;
    /**
     * Leaves fullName, haveChild, level, parentNo, enName, shortName and alias null, so, for
     * example, getShortName returns null on such an instance.
     */
    public ProvinceResultG(String name,String regionNo){
        this.name = name;
        this.regionNo = regionNo;
    }

    public String getAlias() {
        return alias;
    }

    public String getEnName() {
        return enName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHaveChild() {
        return haveChild;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getParentNo() {
        return parentNo;
    }

    public String getRegionNo() {
        return regionNo;
    }

    public String getShortName() {
        return shortName;
    }
}
