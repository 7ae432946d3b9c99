// Stand-in for the unserved address selector library (com.smarttop.library.widget.OnAddressSelectedListener): told the chosen address.
package com.smarttop.library.widget;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

public interface OnAddressSelectedListener {

    /** Levels that were not offered are null; the street level is never offered here. */
    void onAddressSelected(Province province, City city, County county, Street street);
}
