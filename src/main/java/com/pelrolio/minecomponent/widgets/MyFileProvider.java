/*
 * Reuses FileProvider unchanged under a class of its own.
 */
package com.pelrolio.minecomponent.widgets;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
