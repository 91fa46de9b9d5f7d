package com.dordevel.uran;

/**
 * Element type of PlaceToVisit's list; it holds nothing.
 */
public class MyCustomModelClass {
}
