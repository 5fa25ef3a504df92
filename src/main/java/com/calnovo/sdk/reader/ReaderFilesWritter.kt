/*
 * Prepares the reader's bundled assets on disk and builds the HTML pages that stories are shown
 * in. uncompressReaderFiles checks the reader directory and extracts the zipped raw resource into
 * it when any required asset is missing. The page builders link reader.js and the reader
 * stylesheets through a relative reader path: the magazine path goes four directory levels up and
 * the featured path goes two. replaceFontsIn rewrites "fonts/" references in a font stylesheet so
 * they point into Reader/fonts, and replaceImagePathsIn shortens each img src to its bare file
 * name.
 */
package com.calnovo.sdk.reader

import android.content.Context
import android.util.Log
import android.util.Xml

import com.calnovo.sdk.R
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import org.xmlpull.v1.XmlPullParser

private const val TAG = "ReaderFilesWritter"
private const val FONTS_CSS_FILENAME = "font.css"
private const val LOCAL_CSS_FILENAME = "local.css"
private const val READER_JS_FILENAME = "reader.js"
private const val DEFAULT_FONT_CSS = "default_font.css"
private const val DEFAULT_STYLE_CSS = "default_style.css"
private const val FONTS_PATH_ABSOLUTE = "./../../../../Reader/fonts/"
private const val READER_PATH_MAGAZINES = "./../../../../Reader/"
private const val READER_PATH_FEATURED = "./../../Reader/"
private const val FONTS_PATH_RELATIVE = "fonts/"

/**
 * Returns false for a missing or empty directory, since listFiles is null when the path is not a
 * directory. Otherwise it returns true only when reader.js, local.css, default_font.css and
 * default_style.css all exist. One missing file is enough to start extraction again.
 */
private fun existsReaderFiles(readerDir: File): Boolean {
    if (readerDir.listFiles() == null || readerDir.listFiles()!!.isEmpty()) return false
    return readerFile(readerDir).exists() &&
      File(readerDir, LOCAL_CSS_FILENAME).exists() &&
      File(readerDir, DEFAULT_FONT_CSS).exists() &&
      File(readerDir, DEFAULT_STYLE_CSS).exists()
}

fun uncompressReaderFiles(context: Context) {
    FileSystemRepositoryImpl(context).readerDir.let { readerDir ->
        if (!existsReaderFiles(readerDir)) {
            if (readerDir.exists().not()) {
                readerDir.mkdirs()
            }
            uncompressRawFile(context, R.raw.reader_v1, readerDir)
        }
    }
}

/**
 * Streams each zip entry to outputDir/entryName, so entry names that contain "/" produce nested
 * paths. Directory entries are created. A file that already exists is left untouched, and an
 * IOException is logged for that file while the rest of the archive is still processed.
 */
private fun uncompressRawFile(context: Context, rawResourceId: Int, outputDir: File) {
    val inputStream: InputStream = context.resources.openRawResource(rawResourceId)
    val zipInputStream = ZipInputStream(inputStream)
    val buffer = ByteArray(1024)
    var ze: ZipEntry?
    do {
        ze = zipInputStream.nextEntry
        ze?.let {
            val path = "${outputDir.path}/${it.name}"
            if (it.isDirectory) {
                File(path).let { dir ->
                    if (!dir.exists()) dir.mkdirs()
                }
            } else {
                val file = File(path)
                if (!file.exists()) {
                    try {
                        file.createNewFile()
                        FileOutputStream(file, false).also { fos ->
                            var len: Int
                            // read returns only the current entry's bytes and gives -1 at the end
                            // of that entry, so this loop copies exactly one file.
                            do {
                                len = zipInputStream.read(buffer)
                                if (len > -1) fos.write(buffer, 0, len)
                            } while (len != -1)
                            fos.close()
                        }
                    } catch (ioex: IOException) {
                        Log.e(TAG, "Error creating ${file.name} e: ${ioex.message}")
                    }
                }
            }
            // Closing the entry moves the stream past any unread data before the next nextEntry
            // call.
            zipInputStream.closeEntry()
        }
    } while (ze != null)
    zipInputStream.closeEntry()
}

private fun readerFile(readerBaseDir: File): File = File(readerBaseDir, READER_JS_FILENAME)

/**
 * Uses a substring match, so a name such as "myfont.css" also counts as a font stylesheet.
 */
fun isFontCssFile(filename: String): Boolean = filename.contains(FONTS_CSS_FILENAME)

/**
 * Builds a magazine story page. Image srcs are reduced to file names, and each stylesheet is
 * linked as "./name" next to the story.
 */
fun createStoryHtmlFileData(
  storyContent: String,
  cssList: List<String>
): String = createStoryHtmlFileData(
  readerPath = READER_PATH_MAGAZINES,
  storyContent = storyContent,
  replaceImages = true,
  defaultStyles = false,
  cssList = cssList
)

/**
 * Builds a migrated story page. It always links the reader's default font and style stylesheets,
 * and no story stylesheets are linked.
 */
fun createMigratedStoryHtmlFileData(
  storyContent: String
): String = createStoryHtmlFileData(
  readerPath = READER_PATH_MAGAZINES,
  storyContent = storyContent,
  replaceImages = true,
  defaultStyles = true
)

/**
 * Builds a featured story page with the shallower reader path. The content is kept as given and
 * the stylesheet hrefs are used unchanged.
 */
fun createFeaturedStoryHtmlFileData(
  storyContent: String,
  cssList: List<String>
): String = createStoryHtmlFileData(
  readerPath = READER_PATH_FEATURED,
  storyContent = storyContent,
  replaceImages = false,
  defaultStyles = false,
  cssList = cssList,
  flattenCssList = false
)

fun createPreviewStoryHtmlFileData(
  previewTitle: String,
  previewAuthor: String,
  previewContent: String,
  previewImagePath: String
): String = createPreviewHtmlFileData(
  readerPath = READER_PATH_FEATURED,
  title = previewTitle,
  author = previewAuthor,
  content = previewContent,
  imagePath = previewImagePath
)

/**
 * Links all three reader stylesheets. The byline is written only for a non-empty author and the
 * image block only for a non-empty image path, while the title and content are inserted as given.
 */
private fun createPreviewHtmlFileData(
  readerPath: String,
  title: String,
  author: String,
  content: String,
  imagePath: String
): String = StringBuilder().apply {
  append("<DOCTYPE HTML>")
  append("<html>")
  append("<head>")
  append("<meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\"/>")
  append("<script src=\"$readerPath$READER_JS_FILENAME\"></script>")
  append("<link rel=\"stylesheet\" type=\"text/css\" href=\"$readerPath$LOCAL_CSS_FILENAME\">")
  append("<link rel=\"stylesheet\" type=\"text/css\" href=\"$readerPath$DEFAULT_FONT_CSS\">")
  append("<link rel=\"stylesheet\" type=\"text/css\" href=\"$readerPath$DEFAULT_STYLE_CSS\">")
  append("</head>")
  append("<body class=\"body\">")
  append("<articleBody>")
  append("<div id=\"article-body\">")
  append("<h1 class=\"title\">")
  append(title)
  append("</h1>")
  if (author.isNotEmpty()) {
    append("<div class=\"byline\">")
    append("<b>")
    append(author)
    append("</b>")
    append("</div>")
  }

  if (imagePath.isNotEmpty()) {
    append("<div class=\"image-block \">")
    append("<img src=\"")
    append(imagePath)
    append("\"></img></div>")
  }

  append("<div class=\"body\">")
  append("<p>")
  append(content)
  append("</p>")
  append("</div>")
  append("</div>")
  append("</articleBody>")
  append("</body>")
  append("</html>")
}.toString()

private fun createStoryHtmlFileData(
  readerPath: String,
  storyContent: String,
  replaceImages: Boolean = true,
  defaultStyles: Boolean = false,
  cssList: List<String> = emptyList(),
  flattenCssList: Boolean = true
): String = StringBuilder().apply {
  append("<DOCTYPE HTML>")
  append("<html>")
  append("<head>")
  append("<meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\"/>")
  append("<script src=\"$readerPath$READER_JS_FILENAME\"></script>")
  append("<link rel=\"stylesheet\" type=\"text/css\" href=\"$readerPath$LOCAL_CSS_FILENAME\">")

  // defaultStyles replaces cssList completely, so the two lists are never combined.
  if (defaultStyles) {
    append("<link rel=\"stylesheet\" type=\"text/css\" href=\"$readerPath$DEFAULT_FONT_CSS\">")
    append("<link rel=\"stylesheet\" type=\"text/css\" href=\"$readerPath$DEFAULT_STYLE_CSS\">")
  } else {
    cssList.forEach { source ->
      // When flattening, only the file name of the stylesheet is kept, relative to the story
      val link = if (flattenCssList) {
        // For example, "styles/story.css" becomes "./story.css" and "css/" becomes "./css". An
        // empty source yields null and therefore no link.
        source.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().lastOrNull()?.let { "./$it" }
      } else {
        source
      }

      link?.let {
        append("<link rel=\"stylesheet\" type=\"text/css\" href=\"$link\"/>")
      }
    }
  }

  append("</head>")
  append("<body>")
  append("<articleBody>")
  if (replaceImages) append(replaceImagePathsIn(storyContent)) else append(storyContent)
  append("</articleBody>")
  append("</body>")
  append("</html>")
}.toString()

/**
 * Rewrites the file in place. Nothing happens when the file does not exist.
 */
fun replaceFontsIn(fontCssFile: File) {
  if (fontCssFile.exists()) {
    saveContentInFile(fontCssFile, replaceFontRelativeByAbsolutePath(fontCssFile))
  }
}

/**
 * Replaces every "fonts/" on each line, so "url(fonts/a.ttf)" becomes
 * "url(./../../../../Reader/fonts/a.ttf)". Lines are joined again with "\n", which means the
 * result always ends with a newline.
 */
private fun replaceFontRelativeByAbsolutePath(file: File): String {
  with(BufferedReader(InputStreamReader(FileInputStream(file)))) {
    var currentLine: String?
    val stringBuilder = StringBuilder()
    do {
      currentLine = readLine()

      currentLine?.let {
        if (it.contains(FONTS_PATH_RELATIVE)) {
          stringBuilder.append(it.replace(FONTS_PATH_RELATIVE, FONTS_PATH_ABSOLUTE))
        } else {
          stringBuilder.append(it)
        }
        stringBuilder.append("\n")
      }
    } while (currentLine != null)
    close()
    return stringBuilder.toString()
  }
}

// Replaces every img src path in the content with its bare file name
fun replaceImagePathsIn(storyContent: String): String {
  // Keys are the full src values, so an image that is repeated adds only one entry.
  val imagesMap = mutableMapOf<String, String>()
  val pullParser = Xml.newPullParser()
  pullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
  // Passing a null encoding lets the parser detect it from the UTF-8 bytes.
  pullParser.setInput(ByteArrayInputStream(storyContent.toByteArray(StandardCharsets.UTF_8)), null)
  var event = pullParser.next()
  while (event != XmlPullParser.END_DOCUMENT) {
    try {
      event = pullParser.next()
    } catch (exception: Exception) {
      continue
    }

    // eventType is read after next() has advanced, and only img start tags are checked.
    if (pullParser.eventType == XmlPullParser.START_TAG && pullParser.name == "img") {
      val totalAttributes = pullParser.attributeCount
      for (count in 0..totalAttributes) {
        // The lookup is by attribute name rather than by index, so the first non-null src is
        // recorded and the loop stops.
        val src = pullParser.getAttributeValue(null, "src")
        if (src != null) {
          // For example, "images/a/pic.jpg" splits into three parts and maps to "pic.jpg".
          val imageNameList = src.split("/")
          val lastIndex = imageNameList.size
          if (lastIndex > 0) {
            val imageName = imageNameList[lastIndex - 1]
            imagesMap[src] = imageName
            break
          }
        }
      }
    }
  }

  var replacedContent: String = storyContent
  // String replace works on the whole content, so every occurrence of a src is changed, including
  // text outside img tags.
  imagesMap.forEach {
    replacedContent = replacedContent.replace(it.key, it.value)
  }
  return replacedContent
}

private fun saveContentInFile(file: File, content: String) {
  // Truncates the file and writes the content in the platform default charset.
  FileOutputStream(file).let {
    it.write(content.toByteArray())
    it.close()
  }
}
