/*
 * Drawer entries; DrawerListAdapter maps each ordinal, shifted when ADD_CATEGORY is absent, to a
 * row.
 */
package com.melribex.voca.view.adapters;

public enum DrawerItem {
    ADD_VIDEO,
    ADD_CATEGORY,
    INVITE,
    POST_FACEBOOK,
    POST_TWITTER,
    POST_GOOGLE,
    RATE,
    LIKE_ON_FACEBOOK,
    TERM_OF_USE

}
