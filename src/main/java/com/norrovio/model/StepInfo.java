/*
 * Holds a step counter starting at 0 and the previous module id, which starts as an empty string
 * rather than null, so getPreviousModuleId only returns null after setPreviousModuleId(null).
 */
package com.norrovio.model;

public class StepInfo {
    private String previousModuleId = "";
    private int step = 0;

    public StepInfo() {
    }

    public String getPreviousModuleId() {
        return this.previousModuleId;
    }

    public int getStep() {
        return this.step;
    }

    public void setPreviousModuleId(String previousModuleId) {
        this.previousModuleId = previousModuleId;
    }

    public void setStep(int step) {
        this.step = step;
    }

    @Override
    public String toString() {
        return "StepInfo{step=" + this.step + ", previousModuleId='" + this.previousModuleId + '\'' + '}';
    }
}
