// Stand-in for the unserved address selector library (com.smarttop.library.bean.City): one chosen 市, by name.
package com.smarttop.library.bean;

public class City {

    public String name;

    public City(String name) {
        this.name = name;
    }
}
