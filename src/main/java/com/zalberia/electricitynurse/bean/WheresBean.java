/*
 * Holds a single string whose getter turns null into an empty string and whose toString returns
 * the raw value.
 */
package com.zalberia.electricitynurse.bean;

public class WheresBean {
    public WheresBean(String coverTitle_like){
        this.coverTitle_like = coverTitle_like;
    }

    private String coverTitle_like;

    public String getCoverTitle_like() {
        if (coverTitle_like == null) {
            coverTitle_like = "";
        }
        return coverTitle_like;
    }

    public void setCoverTitle_like(String coverTitle_like) {
        this.coverTitle_like = coverTitle_like;
    }

    @Override
    public String toString() {
        // Reads the field directly rather than through the getter, so it returns null if the value
        // is unset and the getter has not yet run.
        return coverTitle_like;
    }

}
