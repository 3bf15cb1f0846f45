package com.selviren.mobile.sdk.hybrid

/**
 * A class for matching urls to a list of patterns. Uses regular expressions.
 */
internal class UrlBlacklistMatcher {

    private fun escapeRegexMetachars(input: String): String {
        var output = input
        // Backslash must be escaped first, or the backslashes added for later characters would be
        // doubled. '*' is left out so it can become a wildcard.
        listOf("\\", ".", "+", "?", "^", "$", "(", ")", "[", "]", "{", "}", "|")
            .forEach { regexChar ->
                output = output.replace(regexChar, "\\$regexChar")
            }
        return output
    }

    /**
     * Checks if your url matches any of the patterns
     */
    fun matchesAnyPattern(url: String, patterns: ArrayList<String>?): Boolean {
        if (patterns.isNullOrEmpty()) {
            return false
        }
        return patterns.any { pattern ->
            try {
                // For example, "*.example.com" becomes ".*\.example\.com". It must match the whole
                // url, ignoring case.
                val updated = escapeRegexMetachars(pattern).replace("*", ".*")
                Regex(updated, RegexOption.IGNORE_CASE).matches(url)
            } catch (e: Throwable) {
                // A pattern that fails counts as no match instead of failing the whole check.
                false
            }
        }
    }
}
