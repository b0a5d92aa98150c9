/*
 * Subclasses FileProvider without changes, giving this package its own provider class.
 */
package com.ralsatia.preschoolrobtp2p.ui.checkversion;

import android.support.v4.content.FileProvider;

public class VersionFileProvider extends FileProvider {
}
