/*
 * Holds a list of MoreAppsItem entries. The setter and constructor store the caller's list itself,
 * and the field stays null until one is given.
 */
package pl.weldevo.newnotepad.ads;

import java.util.List;

public class MoreApps {

    private List<MoreAppsItem> moreApps;

    public MoreApps() {
    }

    public List<MoreAppsItem> getMoreApps() {
        return moreApps;
    }

    public void setMoreApps(List<MoreAppsItem> moreApps) {
        this.moreApps = moreApps;
    }

    public MoreApps(List<MoreAppsItem> moreApps) {
        this.moreApps = moreApps;
    }
}
