/*
 * Holds three strings, from, to and time, each read and written through its own getter and setter;
 * values are stored unchecked, and each stays null until set.
 */
package com.dordevel.uran;

public class StItem {
    private String from;
    private String to;
    private String time;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
