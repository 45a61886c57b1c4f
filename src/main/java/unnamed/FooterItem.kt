/*
 * Value object for a footer with a title: two footers are equal exactly when their titles match,
 * and the hash comes from the title alone.
 */
package unnamed

class FooterItem(
        val title: String = "取消"
) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        return other is FooterItem && title == other.title
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }


    override fun toString(): String {
        return "Footer(title=$title)"
    }
}
