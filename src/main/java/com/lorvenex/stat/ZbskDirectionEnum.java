/*
 * Directions of scroll and drag events, each with a one-letter code; createEnum maps a code back
 * and gives UP for null or unknown codes.
 */
package com.lorvenex.stat;

public enum ZbskDirectionEnum {
    UP("u"),
    DOWN("d"),
    LEFT("l"),
    RIGHT("r");

    private String desc;

    private ZbskDirectionEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public static ZbskDirectionEnum createEnum(String s){
        return UP.desc.equals(s)?UP:(DOWN.desc.equals(s)?DOWN:(LEFT.desc.equals(s)?LEFT:(RIGHT.desc.equals(s)?RIGHT:UP)));
    }
}
