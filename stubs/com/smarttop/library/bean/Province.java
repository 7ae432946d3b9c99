// Stand-in for the unserved address selector library (com.smarttop.library.bean.Province): one chosen 省, by name.
package com.smarttop.library.bean;

public class Province {

    public String name;

    public Province(String name) {
        this.name = name;
    }
}
