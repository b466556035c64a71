/*
 * Callback contract for passing on an activity result's request code, result code and returned
 * intent.
 */
package com.melribex.voca.view.activities.specific;

import android.content.Intent;

public interface FacebookLoginListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
