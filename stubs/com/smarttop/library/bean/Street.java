// Stand-in for the unserved address selector library (com.smarttop.library.bean.Street): one chosen 街道, by name.
package com.smarttop.library.bean;

public class Street {

    public String name;

    public Street(String name) {
        this.name = name;
    }
}
