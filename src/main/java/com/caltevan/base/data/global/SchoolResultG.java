/*
 * Holds one school entry and is Serializable. The constructor sets provinceNo, schoolName and
 * schoolNo. fullName, shortName, schoolAlias and provinceName have no setter and stay null on
 * instances built this way.
 */
package com.caltevan.base.data.global;

import java.io.Serializable;

public class SchoolResultG implements Serializable {

    /**
     * "provinceNo": "010",
     * "schoolNo": "13805",
     * "shortName": "TMD",
     * "schoolAlias": "tianmd",
     * "fullName": "",
     * "provinceName": "北京",
     * "schoolName": "天门大学"
     */

    private String provinceNo;
    private String schoolName;
    private String schoolNo;
    private String fullName;
    private String shortName;
    private String schoolAlias;
    private String provinceName;

    /**
     * The arguments are all strings in the order provinceNo, schoolName, schoolNo, so swapping
     * them still compiles; the sample would pass "010" first and "13805" last.
     */
    public SchoolResultG(String provinceNo, String schoolName, String schoolNo){
        this.provinceNo = provinceNo;
        this.schoolName = schoolName;
        this.schoolNo = schoolNo;
    }
    public String getFullName() {
        return fullName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceNo() {
        return provinceNo;
    }

    public String getSchoolAlias() {
        return schoolAlias;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolNo() {
        return schoolNo;
    }

    public String getShortName() {
        return shortName;
    }
}
