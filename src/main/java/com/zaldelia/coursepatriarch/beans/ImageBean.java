/*
 * Holds one picture link with its own id and a business_id; the snake_case field names carry over
 * into the accessors, such as getPicture_url.
 */
package com.zaldelia.coursepatriarch.beans;

public class ImageBean {

    private String picture_url;
    private int id;
    private int business_id;


    public String getPicture_url() {
        return picture_url;
    }

    public int getId() {
        return id;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }
}
