/*
 * Single-method contract through which a fragment refreshes its list data.
 */
package com.melribex.voca.view.fragments;

public interface Reloadable {
    void reload();
}
