/*
 * Base contract that every view interface here extends, so each implementation can supply an
 * Android Context.
 */
package com.galriria.life.interfaces;

import android.content.Context;

public interface IView {
    public Context getContext();
}
