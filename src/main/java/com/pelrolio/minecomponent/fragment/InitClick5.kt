/*
 * Opens the note dialog for fragment.optionParent with the fragment's noteStr, and passes this
 * handler to NoteDialogListener so a save reaches the fragment.
 */
package com.pelrolio.minecomponent.fragment

import android.view.View
import com.pelrolio.library.widgets.Dialog2023

class InitClick5(val fragment: MineObjectQuestion2023Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        Dialog2023.showNoteDialogHeightEqualsView(fragment.optionParent, fragment.noteStr, NoteDialogListener(this))
    }
}
