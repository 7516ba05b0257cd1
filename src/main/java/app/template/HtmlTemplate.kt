package app.template

import org.stringtemplate.v4.ST

/**
 * An HTML page with $NAME$ placeholders (StringTemplate): values are added by name, then the page
 * is rendered. The news article (as SessionType) and the MGID ad row fill their pages with it.
 */
class HtmlTemplate(template: String) {
    private val template = ST(template, '$', '$')

    fun add(value: Any?, name: String): HtmlTemplate {
        template.add(name, value)
        return this
    }

    fun put(value: Any?, name: String): HtmlTemplate = add(value, name)

    fun render(): String = template.render()
}

/** The news article's name for the same template. */
typealias SessionType = HtmlTemplate
