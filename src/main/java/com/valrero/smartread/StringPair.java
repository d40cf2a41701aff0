/*
 * Plain holder for two public, mutable strings, with no constructor or checks.
 */
package com.valrero.smartread;

public class StringPair {
    public String first;
    public String second;
}
