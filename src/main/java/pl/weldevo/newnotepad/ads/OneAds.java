/*
 * A mutable pair made of a link name and a package name, with an empty constructor and setters, or
 * a two-argument constructor.
 */
package pl.weldevo.newnotepad.ads;

public class OneAds {

    private String linkName;
    private String packageName;

    public OneAds() {
    }

    public String getLinkName() {
        return linkName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The link name comes first here, and the package name second.
     */
    public OneAds(String linkName, String packageName) {
        this.linkName = linkName;
        this.packageName = packageName;
    }
}
