/*
 * Immutable value holding a page name, an optional parent element id, an element index and a
 * relation type; withValues derives copies with a new index and parent.
 */
package com.zenvatix.axp.sqldelight

data class ContentPagePersistenceScopeImpl(
    val pageName: String,
    val parentContentElementId: Long?,
    val currentElementIndex: Int,
    val childRelationType: String
) {

    /**
     * Keeps pageName and childRelationType as they are; a null parent argument clears the parent
     * instead of keeping the old one.
     */
    fun withValues(
        currentElementIndex: Int,
        parentContentElementId: Long?
    ): ContentPagePersistenceScopeImpl {
        return copy(
            currentElementIndex = currentElementIndex,
            parentContentElementId = parentContentElementId
        )
    }

}
