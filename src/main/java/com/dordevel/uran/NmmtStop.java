/*
 * Mutable holder of three strings for a stop, id, name and no, with plain accessors; each reads
 * null until its setter runs.
 */
package com.dordevel.uran;

public class NmmtStop {
    private String id;
    private String name;
    private String no;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
