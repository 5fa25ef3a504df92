/*
 * Holds a replaceable list of table-of-contents entries, which stays empty until setItems assigns
 * one.
 */
package app.issue.model

class IssueTocList : BaseDto() {
	private var tocListDto: List<IssueTocInformation2> = mutableListOf()

	fun getItems(): List<IssueTocInformation2> {
		return tocListDto
	}

	fun setItems(tocListDto: List<IssueTocInformation2>) {
		this.tocListDto = tocListDto
	}
}
