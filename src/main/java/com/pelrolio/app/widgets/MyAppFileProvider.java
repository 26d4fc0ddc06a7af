/*
 * FileProvider subclass with no added behaviour; it inherits everything from FileProvider.
 */
package com.pelrolio.app.widgets;

import androidx.core.content.FileProvider;

public class MyAppFileProvider extends FileProvider {

}
