/*
 * Holds a note on a question with all-nullable fields; the secondary constructors set only the
 * question id and type, plus content in one of them, leaving the rest null.
 */
package com.pelrolio.communitycomponent.entity

open class QuestionNotesEntity {
    var content: String? = null
    var tId: String? = null
    var id: String? = null
    var chapterId: String? = null
    var lawId: String? = null
    var tType: String? = null
    var userId: String? = null
    var createDate: String? = null

    /**
     * The no-argument constructor leaves every field null.
     */
    constructor()
    constructor(tId: String?, tType: String?, content: String?) {
        this.tId = tId
        this.tType = tType;
        this.content = content;
    }

    constructor(tId: String?, tType: String?) {
        this.tId = tId
        this.tType = tType
    }
}
