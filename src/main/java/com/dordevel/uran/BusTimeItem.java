/*
 * Mutable holder for five strings describing a bus entry, read and written only through plain
 * getters and setters; nothing is parsed or checked.
 */
package com.dordevel.uran;

public class BusTimeItem {
    private String b_from;
    private String b_to;
    /**
     * Time is plain text, so any comparison of it is a string comparison unless a caller parses
     * it.
     */
    private String b_time;
    private String b_no;
    private String b_id;

    public String getB_from() {
        return b_from;
    }

    public void setB_from(String b_from) {
        this.b_from = b_from;
    }

    public String getB_to() {
        return b_to;
    }

    public void setB_to(String b_to) {
        this.b_to = b_to;
    }

    public String getB_time() {
        return b_time;
    }

    public void setB_time(String b_time) {
        this.b_time = b_time;
    }

    public String getB_no() {
        return b_no;
    }

    public void setB_no(String b_no) {
        this.b_no = b_no;
    }

    public String getB_id() {
        return b_id;
    }

    public void setB_id(String b_id) {
        this.b_id = b_id;
    }
}
