package app.core3

/**
 * The delete-all action of a list header row; target is the screen the list belongs to (the
 * search screen, whose history the action deletes after a confirmation, ClickDispatcher kind 7).
 */
class DeleteAllClickHandler(val target: Any)
