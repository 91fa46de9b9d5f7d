/*
 * Mutable holder of four strings for a ferry entry, from, to, time and type, with plain accessors;
 * fields are null until set and any text is stored as given.
 */
package com.dordevel.uran;

public class FerryItem {
    private String from;
    private String to;
    private String time;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
