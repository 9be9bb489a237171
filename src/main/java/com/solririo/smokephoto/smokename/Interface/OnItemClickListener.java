/*
 * Declares a callback that receives the clicked item's integer position.
 */
package com.solririo.smokephoto.smokename.Interface;

public interface OnItemClickListener {
    void onItemClick(int position);
}
