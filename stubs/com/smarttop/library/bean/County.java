// Stand-in for the unserved address selector library (com.smarttop.library.bean.County): one chosen 区县, by name.
package com.smarttop.library.bean;

public class County {

    public String name;

    public County(String name) {
        this.name = name;
    }
}
