/*
 * Collects a student's school and discount-certificate details as a mutable bean: every field is a
 * plain string with a matching getter and setter. Callers fill it one field at a time. Nothing
 * here validates values, checks that the start and end dates are ordered, or requires any field
 * before another.
 */
package com.caltevan.base.data.global;

public class SchoolRequest {

    private String school; //学校名

    private String classGrade;         //班级

    /**
     * Kept as text; no setter parses or range-checks the year.
     */
    private String inYear;           //入学年制

    private String studentNumber;      //学号

    private String schoolNo;       //学校编号

    /**
     * Stored as a string, and setSchoolSystem accepts any text, not only 3, 4 or 5.
     */
    private String schoolSystem;     //学制：3为3年 4为4年 5为5年

    /**
     * A string passed through unchanged; this class defines no allowed values for it.
     */
    private String needCheck;

    private String discountsNumber; //优惠证号

    private String discountsStart;     //优惠证开始时间

    private String discountsEnd;     //优惠证结束时间

    /**
     * Stored independently of discountsStart: setting one never updates the other, so callers must
     * keep both in step.
     */
    private String discountsStartName;     //优惠证开始时间

    /**
     * Likewise independent of discountsEnd; the two can disagree if only one is set.
     */
    private String discountsEndName;     //优惠证结束时间

    public String getClassGrade() {
        return classGrade;
    }

    public String getDiscountsEnd() {
        return discountsEnd;
    }

    public String getDiscountsEndName() {
        return discountsEndName;
    }

    public String getDiscountsNumber() {
        return discountsNumber;
    }

    public String getDiscountsStart() {
        return discountsStart;
    }

    public String getDiscountsStartName() {
        return discountsStartName;
    }

    public String getInYear() {
        return inYear;
    }

    public String getNeedCheck() {
        return needCheck;
    }

    public String getSchool() {
        return school;
    }

    public String getSchoolNo() {
        return schoolNo;
    }

    public String getSchoolSystem() {
        return schoolSystem;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setClassGrade(String classGrade) {
        this.classGrade = classGrade;
    }

    public void setDiscountsEnd(String discountsEnd) {
        this.discountsEnd = discountsEnd;
    }

    public void setDiscountsEndName(String discountsEndName) {
        this.discountsEndName = discountsEndName;
    }

    public void setDiscountsNumber(String discountsNumber) {
        this.discountsNumber = discountsNumber;
    }

    public void setDiscountsStart(String discountsStart) {
        this.discountsStart = discountsStart;
    }

    public void setDiscountsStartName(String discountsStartName) {
        this.discountsStartName = discountsStartName;
    }

    public void setInYear(String inYear) {
        this.inYear = inYear;
    }

    public void setNeedCheck(String needCheck) {
        this.needCheck = needCheck;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSchoolNo(String schoolNo) {
        this.schoolNo = schoolNo;
    }

    public void setSchoolSystem(String schoolSystem) {
        this.schoolSystem = schoolSystem;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }
}
