/*
 * Fetches a token from the source and returns capture group 1 of the match that PatternMatcher
 * reports for TokenPatterns.pattern, or null when either is absent.
 */
package unnamed

object TokenResolver {

    init {
        // Makes sure TokenSource is initialised together with this object.
        val state = TokenSource.state
    }

    @JvmStatic
    suspend fun resolveToken(source: TokenSource): String? {
        val token = source.fetchToken() as String?
        if (token != null) {
            val match = PatternMatcher.find(TokenPatterns.pattern, token)
            if (match != null) return (match.groups() as GroupList).get(1) as String
        }
        return null
    }
}
