/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

/** Source and destination files of an edit. */
public class PLVideoEditSetting {

    private String sourceFilepath;
    private String destFilepath;

    public PLVideoEditSetting() {
    }

    public void setSourceFilepath(String path) {
        this.sourceFilepath = path;
    }

    public String getSourceFilepath() {
        return sourceFilepath;
    }

    public void setDestFilepath(String path) {
        this.destFilepath = path;
    }

    public String getDestFilepath() {
        return destFilepath;
    }
}
