/*
 * Callback that receives one untyped result object.
 */
package com.melribex.voca.view.activities;

public interface ResultCallback {

    public void onResult(Object result);
}
