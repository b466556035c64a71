/*
 * Callback for an item chosen by its int position.
 */
package com.melribex.voca.view.activities;

public interface PositionListener {

    public void onPositionSelected(int position);

}
