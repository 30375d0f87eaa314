/*
 * Case-sensitive checks on HTTP method names: whether a method may or must carry a request body,
 * and whether it is PROPFIND.
 */
package net.jalvovia

object HttpMethod {
    /**
     * Only GET and HEAD are excluded; "get" in lowercase permits a body.
     */
    @JvmStatic
    fun permitsRequestBody(method: String): Boolean = !method.equals("GET") && !method.equals("HEAD")

    @JvmStatic
    fun requiresRequestBody(method: String): Boolean {
        return method.equals("POST") ||
            method.equals("PUT") ||
            method.equals("PATCH") ||
            method.equals("PROPPATCH") ||
            method.equals("REPORT")
    }

    fun isNotPropfind(method: String): Boolean { return !method.equals("PROPFIND")}
    fun isPropfind(method: String): Boolean { return method.equals("PROPFIND")}
}
