/*
 * Pairs one ReportSceneType with a checked flag so that a list of scenes can track which ones are
 * selected.
 */
package com.caltevan.client.data.bean;

import com.caltevan.client.data.enums.ReportSceneType;

/**
 * 用于选择的场景类
 **/
public class ChoiceBean {
    private boolean isCheck;

    private ReportSceneType sceneType;

    public ChoiceBean(ReportSceneType sceneType, boolean isCheck) {
        this.isCheck = isCheck;
        this.sceneType = sceneType;
    }

    public ReportSceneType getSceneType() {
        return sceneType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Selection changes only the flag; the scene stays bound to the same instance.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setSceneType(ReportSceneType sceneType) {
        this.sceneType = sceneType;
    }
}
