package app.issue.model

/**
 * Equality and hashing use all six properties, including excerpt and both image values.
 */
data class IssueTocInformation2 (
	val id: Int,
	/**
*  Name of the article
**/
	val name: String,
	/**
*  Article excerpt
**/
	val excerpt: String,
	/**
*  Landscape article image type
**/
	val imageLandscape: String,
	/**
*  Portrait article image type
**/
	val imagePortrait: String,
	/**
*  Article reading time.
**/
	val readingTime: Int
	){
	override fun toString(): String {
		// The printed class name omits the "2" suffix, so log lines read as IssueTocInformation.
		return "IssueTocInformation(id=$id, name=$name, excerpt=$excerpt, imageLandscape=$imageLandscape, imagePortrait=$imagePortrait, readingTime=$readingTime)"
	}
}
