/*
 * Read-only holder for a status code and a nested result of three strings. With no setters or
 * value constructors, every field stays null or 0 unless it is set from outside the class.
 */
package com.company.zjsos.navi;

/**
 * description: 启动开关返回；status 为 0 时 result.vs "4" 打开网页 url，"5" 下载新版本 ud
 */
public class WebBean {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Static nested class, so it can be created without an enclosing WebBean.
     */
    public static class ResultBean {
        private String vs;
        private String url;
        private String ud;

        public String getVs() {
            return vs;
        }

        public String getUrl() {
            return url;
        }

        public String getUd() {
            return ud;
        }
    }
}
