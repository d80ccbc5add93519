package pl.weldevo.newnotepad.model;

import pl.weldevo.newnotepad.ads.OneAds;

/**
 * One entry of assets/moreapps.json: its packageName names the app and its tile image.
 */
public class MoreAppsModel extends OneAds {
}
