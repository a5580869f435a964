/*
 * Holds the five String fields of a publish request (class id, content, picture, label and video),
 * filled through setters. Unlike the payload beans in this package, it extends nothing.
 */
package com.zaldelia.coursepatriarch.beans;

public class PublishDynamicRequest {

    /**
     * classId is held as a String, not an int.
     */
    private String classId;
    private String content;
    private String picture;
    private String label;
    private String video;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
