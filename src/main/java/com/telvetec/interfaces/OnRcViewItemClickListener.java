/*
 * Single callback that reports the clicked row by its int position.
 */
package com.telvetec.interfaces;

public interface OnRcViewItemClickListener {
    void onItemClick(int position);
}
