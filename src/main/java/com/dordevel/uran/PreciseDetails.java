/*
 * Mutable holder of four strings, busno, stopA, stopB and id, with plain accessors; nothing links
 * the two stops or checks that they differ, and unset fields read null.
 */
package com.dordevel.uran;

public class PreciseDetails {
    private String busno;
    private String stopA;
    private String stopB;
    private String id;

    public String getBusno() {
        return busno;
    }

    public void setBusno(String busno) {
        this.busno = busno;
    }

    public String getStopA() {
        return stopA;
    }

    public void setStopA(String stopA) {
        this.stopA = stopA;
    }

    public String getStopB() {
        return stopB;
    }

    public void setStopB(String stopB) {
        this.stopB = stopB;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
