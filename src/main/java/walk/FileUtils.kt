package walk

import java.io.File

fun File.nameWithoutExtension(): String {
    return name.substringBeforeLast(".")
}

/**
 * A rooted relative path (leading separator, drive prefix, or a bare "C:") is returned unchanged
 * instead of joined.
 */
fun File.resolve(relative: String): File {
    val relativePath = File(relative)
    val rPath = relativePath.path
    val separator = File.separatorChar

    // 1. Check for Absolute Path Semantics
    val rootLength = when {
        // Standard Unix Absolute
        rPath.indexOf(separator) == 0 -> {
            if (rPath.length > 1 && rPath[1] == separator) {
                // UNC / Double Slash logic
                val serverEnd = rPath.indexOf(separator, 2)
                // A lone "//server" with no further separator counts as rooted and is returned
                // unchanged.
                if (serverEnd < 0) return relativePath
                else {
                    // Find end of server share root (//Server/Share/)
                    val shareEnd = rPath.indexOf(separator, serverEnd + 1)
                    if (shareEnd >= 0) shareEnd + 1 else rPath.length
                }
            } else 1
        }

        // Windows Drive letter (C:\...)
        rPath.indexOf(separator) > 0 && rPath[rPath.indexOf(separator) - 1] == ':' ->
            rPath.indexOf(separator) + 1

        // Drive root without a separator, such as "C:"
        rPath.indexOf(separator) == -1 && rPath.endsWith(':') -> rPath.length

        else -> -1
    }

    if (rootLength > 0) return relativePath

    // 2. Path Joining Logic
    val base = this.toString()

    // If base is empty OR base already ends with separator, DO NOT add another.
    val prefix = if (base.isEmpty() || base.endsWith(separator)) {
        base
    } else {
        "$base$separator"
    }

    return File(prefix + relativePath)
}
