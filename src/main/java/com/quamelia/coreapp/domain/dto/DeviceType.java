/*
 * Data holder that pairs an int type code with a name. The type starts at 0 and the name at null
 * until set, and nothing ties the code to the name.
 */
package com.quamelia.coreapp.domain.dto;

/**
 * A console model, as in DeviceTypeEnum.
 */
public class DeviceType {

    private int type;
    private String name;

    public DeviceType() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
