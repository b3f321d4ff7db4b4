/* Stand-in for the Baidu location SDK (not served by any registry): only the members this app calls. No fix is ever delivered. */
package com.baidu.location;

public class BDLocation {
    public String getCity() { return null; }
    public String getCountry() { return null; }
    public String getDistrict() { return null; }
    public String getProvince() { return null; }
    public double getLatitude() { return 0d; }
    public double getLongitude() { return 0d; }
}
