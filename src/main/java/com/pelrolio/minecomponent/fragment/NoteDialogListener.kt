/*
 * Receives callbacks from the note dialog, ignores text changes and hands saved text to the
 * fragment held by the given InitClick5.
 */
package com.pelrolio.minecomponent.fragment

import com.pelrolio.library.widgets.Dialog2023
import org.jetbrains.annotations.NotNull

class NoteDialogListener(private val listener: InitClick5) : Dialog2023.DialogNoteListener {
    override fun noteStrChange(@NotNull str: CharSequence) {
    }

    override fun save(@NotNull str: String) {
        this.listener.fragment.saveNote(str)
    }
}
