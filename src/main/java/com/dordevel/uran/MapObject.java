/*
 * Mutable holder for one place: name, description, image url and coordinates, all kept as strings
 * with plain accessors and no checks.
 */
package com.dordevel.uran;

public class MapObject {
    private String place_desc;
    /**
     * Coordinates are text, so whoever places this on a map must parse them to numbers and decide
     * what to do when they don't parse.
     */
    private String place_longitude;
    private String place_latitude;
    private String place_name;
    private String imageurl;

    public String getPlace_desc() {
        return place_desc;
    }

    public void setPlace_desc(String place_desc) {
        this.place_desc = place_desc;
    }

    public String getPlace_longitude() {
        return place_longitude;
    }

    public void setPlace_longitude(String place_longitude) {
        this.place_longitude = place_longitude;
    }

    public String getPlace_latitude() {
        return place_latitude;
    }

    public void setPlace_latitude(String place_latitude) {
        this.place_latitude = place_latitude;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
