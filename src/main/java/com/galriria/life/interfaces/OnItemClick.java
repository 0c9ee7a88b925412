/*
 * Click callback that reports only the position of the clicked item as an int.
 */
package com.galriria.life.interfaces;

public interface OnItemClick {
    void onClick(int position);
}
