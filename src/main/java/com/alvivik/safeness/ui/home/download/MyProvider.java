/*
 * An empty FileProvider subclass that inherits all its behaviour unchanged.
 */
package com.alvivik.safeness.ui.home.download;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {
}
