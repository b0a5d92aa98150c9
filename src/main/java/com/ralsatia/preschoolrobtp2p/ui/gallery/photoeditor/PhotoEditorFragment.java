/*
 * Declares PhotoEditorFragment, a class with no members or behaviour.
 */
package com.ralsatia.preschoolrobtp2p.ui.gallery.photoeditor;

public class PhotoEditorFragment {
}
