/*
 * A mutable record of three package names, one shared link name and an integer version. Fields are
 * filled through setters after the empty constructor, or all at once through the five-argument
 * constructor.
 */
package pl.weldevo.newnotepad.ads;

public class ThreeAds {

    private String packageName1;
    private String packageName2;
    private String packageName3;
    private String linkName;
    /**
     * Defaults to 0 when built with the empty constructor and never set.
     */
    private int version;

    public ThreeAds() {
    }

    public String getLinkName() {
        return linkName;
    }

    public String getPackageName1() {
        return packageName1;
    }

    public String getPackageName2() {
        return packageName2;
    }

    public String getPackageName3() {
        return packageName3;
    }

    public int getVersion() {
        return version;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setPackageName1(String packageName1) {
        this.packageName1 = packageName1;
    }

    public void setPackageName2(String packageName2) {
        this.packageName2 = packageName2;
    }

    public void setPackageName3(String packageName3) {
        this.packageName3 = packageName3;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * The order puts the three package names before linkName, the reverse of OneAds, where the
     * link name comes first; all four are strings, so the compiler will not catch a wrong order.
     */
    public ThreeAds(String packageName1, String packageName2, String packageName3, String linkName, int version) {
        this.packageName1 = packageName1;
        this.packageName2 = packageName2;
        this.packageName3 = packageName3;
        this.linkName = linkName;
        this.version = version;
    }
}
